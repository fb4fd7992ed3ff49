/*
 * Shows a conversation's file messages as a list in which title rows break up file rows, and lets
 * the user open a file or the sender's profile from a row. setItems hands over the list,
 * getItemViewType reads each item's sfType, and onCreateViewHolder and onBindViewHolder use that
 * type to build and fill either a title row or a file row. Each ViewHolder sends taps back to the
 * adapter. A tap on the sender's avatar goes through openUserProfile, which may wait for a network
 * reply. The fields clickedUserId and hasNavigated, shared with those replies, make sure only the
 * latest tap leads to a screen.
 */
package meldaria.aye_aye_paste_android.im.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.im.bean.ConversationBean;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.bean.GroupMemberBean;
import meldaria.aye_aye_paste_android.im.bean.SearchFriendBean;
import meldaria.aye_aye_paste_android.im.bean.item.FriendInItem;
import meldaria.aye_aye_paste_android.im.bean.item.SearchFileItem;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.constants.OperateLogType;
import meldaria.aye_aye_paste_android.im.utils.im.ImDatabaseOperator;
import meldaria.aye_aye_paste_android.im.utils.im.ImLogger;
import meldaria.aye_aye_paste_android.im.utils.im.ImRequestUtils;

import dev.utils.app.ViewUtils;
import dev.utils.common.FileUtils;
import dev.utils.common.DevStringUtils;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;

import java.util.ArrayList;
import java.util.List;

public class SearchFileAdapter extends RecyclerView.Adapter<SearchFileAdapter.ViewHolder>{

    static final String TAG = "SearchFileAdapter";

    /**
     * Starts empty so getItemCount is 0 before setItems is called. setItems then replaces it with
     * the caller's own list object.
     */
    List<SearchFileItem> items = new ArrayList<>();

    Activity activity;
    String groupId;
    Conversation.ConversationType conversationType;
    String defaultAvatarUrl;

    public SearchFileAdapter(Activity activity, String groupId, Conversation.ConversationType conversationType) {
        this.activity = activity;
        this.groupId = groupId;
        this.conversationType = conversationType;
        // Chosen once in the constructor: a private chat falls back to the single-user image, and
        // any other conversation type falls back to the group image.
        defaultAvatarUrl = (conversationType == Conversation.ConversationType.PRIVATE)
                ? "http://img.chatfiles.example/APPFiles/DefaultImg/UserImage.png"
                : "https://file.chatfiles.example/APPFiles/GroupImg/Group5x.png";
        // Built once from the group id and conversation type. Every profile intent that
        // openUserProfile opens is given this bean.
        conversationBean = ConversationBean.get(groupId, conversationType);
    }

    public void setItems(List<SearchFileItem> items) {
        // Holds on to the caller's list without copying it, then redraws every row.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        // Only TITLE and FILE get a layout. The holder keeps the view type so that binding and
        // clicks can tell which fields were looked up.
        if(viewType == SearchFileItem.TITLE) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_search_title, parent, false);
            viewHolder = new ViewHolder(view, viewType);
        } else if(viewType == SearchFileItem.FILE) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_search_file, parent, false);
            viewHolder = new ViewHolder(view, viewType);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's sfType decides the row kind. It must be one of the two types that
        // onCreateViewHolder handles.
        return items.get(position).sfType;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SearchFileItem item = items.get(position);
        if(holder.viewType == SearchFileItem.TITLE) {
            // A title row shows only the item's spTime turned into text.
            holder.titleView.setText(item.spTime + "");
        } else if(holder.viewType == SearchFileItem.FILE) {
            boolean showLine;
            // The divider is shown when the next row is also a file. It is hidden before a title,
            // and shown on the last row because the out-of-range get throws. Example: for [TITLE,
            // FILE, FILE, TITLE, FILE], position 1 shows the line, position 2 hides it, and
            // position 4 shows it.
            try {
                showLine = (items.get(position + 1).sfType == SearchFileItem.FILE);
            } catch (Exception e) {
                showLine = true;
            }
            ViewUtils.setVisibility(showLine, holder.lineView);
            holder.timeView.setText(item.spTime);
            final Message mMessage = item.sfMessage;
            final FileMessage fileMessage = item.sfFileMessage;

            setFileIcon(holder.fileIconView, fileMessage.getType());
            holder.contentView.setText(fileMessage.getName());
            // Turns the raw byte count from the file message into readable size text.
            holder.hintView.setText(FileUtils.formatFileSize(fileMessage.getSize()));

            // Sender details come from the IM library's user info cache, which can return null.
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(mMessage.getSenderUserId());
            if(userInfo != null) {
                // The portrait URI is turned into a string, or null when missing, and passed to
                // toCheckValue with the default avatar URL as the fallback.
                PreDealUtils.loadDefaultUserImage(activity, holder.headView,
                        DevStringUtils.toCheckValue(defaultAvatarUrl, userInfo.getPortraitUri() == null ? null : userInfo.getPortraitUri().toString()));
                holder.nameView.setText(DevStringUtils.toCheckValue(userInfo.getName()));
            } else {
                // With no cached user info, the row shows the default avatar and the raw sender id
                // in place of a name.
                PreDealUtils.loadDefaultUserImage(activity, holder.headView, defaultAvatarUrl);
                holder.nameView.setText(DevStringUtils.toCheckValue(mMessage.getSenderUserId()));
            }
        }
    }

    /**
     * Shared with the network callbacks in openUserProfile. clickedUserId is the sender of the
     * latest avatar tap, and hasNavigated records that a callback has already opened a screen for
     * it.
     */
    String clickedUserId = "";
    boolean hasNavigated = false;
    ConversationBean conversationBean;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        int viewType;
        TextView titleView;
        CircularImageView headView;
        TextView nameView;
        TextView timeView;
        RelativeLayout fileLayout;
        ImageView fileIconView;
        TextView contentView;
        TextView hintView;
        View lineView;
        /**
         * Only the views that belong to the row's type are looked up, so the other type's fields
         * stay null. Click listeners are set up for file rows only.
         */
        public ViewHolder(View view, int viewType) {
            super(view);
            this.viewType = viewType;
            if(viewType == SearchFileItem.TITLE) {
                titleView = view.findViewById(R.id.ist_title_tv);
            } else if(viewType == SearchFileItem.FILE) {
                headView = view.findViewById(R.id.isf_head_igview);
                nameView = view.findViewById(R.id.isf_name_tv);
                timeView = view.findViewById(R.id.isf_time_tv);
                fileLayout = view.findViewById(R.id.isf_file_rela);
                fileIconView = view.findViewById(R.id.isf_file_igview);
                contentView = view.findViewById(R.id.isf_content_tv);
                hintView = view.findViewById(R.id.isf_hint_tv);
                lineView = view.findViewById(R.id.isf_line_tv);

                headView.setOnClickListener(this);
                fileLayout.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if(this.viewType == SearchFileItem.FILE) {
                // The layout position picks the item at the moment of the tap.
                final int position = getLayoutPosition();
                final SearchFileItem item = items.get(position);
                switch (v.getId()) {
                    case R.id.isf_head_igview://头像点击
                        // A new avatar tap clears hasNavigated and records its sender. A late
                        // reply for an earlier sender then fails the userId check in the callbacks
                        // and is ignored.
                        hasNavigated = false;
                        clickedUserId = item.sfMessage.getSenderUserId();
                        openUserProfile(clickedUserId);
                        break;
                    case R.id.isf_file_rela:
                        // Sends the file and message as extras, with progress 0. Setting the
                        // package limits the intent to components inside this app.
                        Intent intent = new Intent("io.rong.imkit.intent.action.openfile");
                        intent.setPackage(activity.getPackageName());
                        intent.putExtra("FileMessage", item.sfFileMessage);
                        intent.putExtra("Message", item.sfMessage);
                        intent.putExtra("Progress", 0);
                        ActivityNavigator.openIntent(activity, intent);
                        break;
                }
            }
        }
    }

    private void setFileIcon(ImageView fileIconView, String type) {

        // A null or empty type gets the generic icon. The switch then matches exact strings only,
        // so "PDF" or "xls" also fall to the generic icon. "rar" and "zip" share one icon, as do
        // "ppt" and "pptx", and "doc" and "docx".
        if(TextUtils.isEmpty(type)) {
            fileIconView.setImageResource(R.drawable.rc_file_icon_else);
        } else {
            switch (type) {
                case "pdf":
                    fileIconView.setImageResource(R.drawable.rc_ad_list_pdf_icon);
                    break;
                case "mp3":
                    fileIconView.setImageResource(R.drawable.rc_file_icon_audio);
                    break;
                case "mp4":
                    fileIconView.setImageResource(R.drawable.rc_file_icon_video);
                    break;
                case "rar":
                case "zip":
                    fileIconView.setImageResource(R.drawable.rc_file_icon_file);
                    break;
                case "xlsx":
                    fileIconView.setImageResource(R.drawable.rc_file_icon_excel);
                    break;
                case "ppt":
                case "pptx":
                    fileIconView.setImageResource(R.drawable.rc_ad_list_ppt_icon);
                    break;
                case "doc":
                case "docx":
                    fileIconView.setImageResource(R.drawable.rc_file_icon_word);
                    break;
                default:
                    fileIconView.setImageResource(R.drawable.rc_file_icon_else);
                    break;
            }

        }

    }

    void openUserProfile(final String userId) {
        // The id is checked with "-1" as the default, and a result of "-1" ends the method before
        // any lookup.
        String laiaiNumber = DevStringUtils.toCheckValue("-1", userId);
        if(laiaiNumber.equals("-1")) {
            return;
        }
        // The logged-in account number, compared with the tapped id to detect a tap on one's own
        // avatar.
        String logUserId = PreDealUtils.withAccountNumber("");
        if(laiaiNumber.equals(logUserId)) {//判断是否是自己
            //点击的是自己
            ActivityNavigator.openIntent(activity, FriendInItem.getIntent(activity, conversationBean));
            return;
        }
        // Lookup order: the local friend table first. Then, for a private chat, a network request.
        // For any other chat type, the local group-member table, then a network request. Any
        // exception thrown along this path is caught, and nothing is opened.
        try {
            FriendBean friendData = ImDatabaseOperator.selectFriend(laiaiNumber);
            if (friendData != null) {
                ActivityNavigator.openIntent(activity, FriendInItem.getIntent(activity, friendData, conversationBean));
            } else {
                if(conversationType == Conversation.ConversationType.PRIVATE) {
                    ImLogger.log(OperateLogType.IM_CLICK_OPERATE, "clickUserHead - 获取点击的用户数据 -> 获取的 laiaiNumber: "
                            + laiaiNumber + ", 当前登录的 logUserId: " + logUserId);
                    ImRequestUtils.getFriendBottom(logUserId, laiaiNumber, new AbsCallback<SearchFriendBean.AllBean>() {
                        @Override
                        public void onSuccess(HttpRequest2 request, SearchFriendBean.AllBean bean) {
                            // The reply only navigates if the activity is still alive, nothing has
                            // been opened for this tap yet, and this id is still the most recently
                            // tapped one.
                            if(!PreDealUtils.isActivityFinishing(activity) && !hasNavigated && userId.equals(clickedUserId)) {
                                hasNavigated = true;
                                ActivityNavigator.openIntent(activity, FriendInItem.getIntent(activity, bean));
                            }
                        }

                        @Override
                        public void onFailure(HttpRequest2 request, Exception e) {
                        }
                    });
                } else {
                    // A member found in the local table is opened with fixed "0" and "4" arguments
                    // and the member's own account number.
                    GroupMemberBean bean = ImDatabaseOperator.selectGroupMember(groupId, laiaiNumber);
                    if(bean != null) {
                        ActivityNavigator.openIntent(activity, FriendInItem.getIntent(activity, "0", "4",
                                bean.getLaiaiNumber(), conversationBean));
                    } else {
                        ImLogger.log(OperateLogType.IM_CLICK_OPERATE, "clickUserHead - 获取点击的群成员数据 -> 获取的 userId: "
                                + laiaiNumber + ", 当前登录的 logUserId: " + logUserId + ", 所属的群 groupId: " + groupId );
                        ImRequestUtils.getGroupMemberBottom(logUserId, groupId, laiaiNumber, new AbsCallback<GroupMemberBean>() {
                                    @Override
                                    public void onSuccess(HttpRequest2 request, GroupMemberBean bean) {
                                        // Uses the same three checks as the private-chat callback.
                                        // The member's state, taken from the reply, is passed
                                        // where the local path passes "0".
                                        if(!PreDealUtils.isActivityFinishing(activity) && !hasNavigated && userId.equals(clickedUserId)) {
                                            hasNavigated = true;
                                            ActivityNavigator.openIntent(activity, FriendInItem.getIntent(activity, bean.getState() + "", "4",
                                                    bean.getLaiaiNumber(), conversationBean));
                                        }
                                    }

                                    @Override
                                    public void onFailure(HttpRequest2 request, Exception e) {
                                    }
                                });
                    }
                }
            }
        } catch (Exception e) {
        }
    }

}
