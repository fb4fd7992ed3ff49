/*
 * Shows a list of date title rows and shared-link message rows found in one conversation, and
 * opens the right screen when a link row is tapped. setItems supplies the rows; getItemViewType
 * passes each row's slType to onCreateViewHolder, which inflates a title or link layout, and
 * onBindViewHolder fills it. Tapping the avatar or a business-card link goes through
 * openUserProfile. That method tries local lookups in a fixed order and only then falls back to a
 * network request. The fields lastClickedUserId and profileOpened are shared between the tap
 * handler and the asynchronous network callback, so a late response can tell whether it is stale.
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
import meldaria.aye_aye_paste_android.app.base.BaseWebActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.circle.activity.NewBaikeDetailActivity;
import meldaria.aye_aye_paste_android.im.bean.ConversationBean;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.bean.GroupMemberBean;
import meldaria.aye_aye_paste_android.im.bean.SearchFriendBean;
import meldaria.aye_aye_paste_android.im.bean.item.FriendInItem;
import meldaria.aye_aye_paste_android.im.bean.item.SearchLinkItem;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.constants.OperateLogType;
import meldaria.aye_aye_paste_android.im.utils.im.IMQuickUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImDatabaseOperator;
import meldaria.aye_aye_paste_android.im.utils.im.ImLogger;
import meldaria.aye_aye_paste_android.im.utils.im.ImRequestUtils;

import dev.utils.app.ViewUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.common.ThrowableUtils;
import dev.utils.common.DevCommonUtils;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RichContentMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * detail: 搜索链接数据源
 */
public class SearchLinkAdapter extends RecyclerView.Adapter<SearchLinkAdapter.ViewHolder> {

    static final String TAG = "SearchLinkAdapter";

    /**
     * Used for inflating, image loading and starting activities, and checked for finishing before
     * a late network result opens anything.
     */
    Activity context;
    /**
     * In a group conversation this is the group id used to look up the tapped user among that
     * group's members.
     */
    String conversationTargetId;
    Conversation.ConversationType conversationType;
    /**
     * Starts empty so getItemCount returns 0 before setItems is called; afterwards it is the
     * caller's own list, not a copy.
     */
    List<SearchLinkItem> items = new ArrayList<>();

    /**
     * Fallback avatar for senders with no cached portrait: private conversations get one fixed
     * image and every other conversation type gets the other.
     */
    String defaultAvatarUrl;

    /**
     * Looked up once in the constructor and passed to every profile screen this adapter opens.
     */
    ConversationBean conversationBean;
    /**
     * Id from the most recent avatar or business-card tap; a network result for any other id is
     * dropped.
     */
    String lastClickedUserId = "";
    /**
     * Set true whenever a profile screen is opened and reset to false at the start of each tap, so
     * an earlier request that finishes late does not open a second screen.
     */
    boolean profileOpened = false;

    public SearchLinkAdapter(Activity context, String conversationTargetId, Conversation.ConversationType conversationType) {
        this.context = context;
        this.conversationTargetId = conversationTargetId;
        this.conversationType = conversationType;
        defaultAvatarUrl = (conversationType == Conversation.ConversationType.PRIVATE ? "http://img.vendor.example/APPFiles/DefaultImg/UserImage.png" : "https://file.vendor.example/APPFiles/GroupImg/Group5x.png");
        conversationBean = ConversationBean.get(conversationTargetId, conversationType);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Fixed at creation from the view type; onClick and onBindViewHolder use it to know which
         * of the view fields below were looked up.
         */
        int itemType;
        // 标题
        TextView titleText;
        // 链接
        CircularImageView headImage;
        TextView nameText;
        TextView timeText;
        RelativeLayout linkLayout;
        ImageView linkImage;
        TextView contentText;
        TextView hintText;
        View dividerView;

        public ViewHolder(View view, int type) {
            super(view);
            itemType = type;
            // A title holder only finds its title view, so the link fields stay null for it, and
            // the reverse is true for link holders.
            if (type == SearchLinkItem.TITLE) {
                titleText = (TextView) view.findViewById(R.id.ist_title_tv);
            } else if (type == SearchLinkItem.LINK) {
                headImage = (CircularImageView) view.findViewById(R.id.isl_head_igview);
                nameText = (TextView) view.findViewById(R.id.isl_name_tv);
                timeText = (TextView) view.findViewById(R.id.isl_time_tv);
                linkLayout = (RelativeLayout) view.findViewById(R.id.isl_link_rela);
                linkImage = (ImageView) view.findViewById(R.id.isl_link_igview);
                contentText = (TextView) view.findViewById(R.id.isl_content_tv);
                hintText = (TextView) view.findViewById(R.id.isl_hint_tv);
                dividerView = view.findViewById(R.id.isl_line_tv);

                // Only the avatar and the link area react to taps; the holder's switch in onClick
                // tells them apart by view id.
                headImage.setOnClickListener(this);
                linkLayout.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (itemType == SearchLinkItem.LINK) {
                // Reads the adapter position at the moment of the tap, so the item matches the
                // current contents of items.
                final int position = this.getLayoutPosition();
                final SearchLinkItem item = items.get(position);
                switch (v.getId()) {
                    case R.id.isl_head_igview:
                        // Cleared before the lookup so that only results belonging to this new tap
                        // can open a screen.
                        profileOpened = false;
                        lastClickedUserId = items.get(position).slMessage.getSenderUserId();
                        openUserProfile(lastClickedUserId);
                        break;
                    case R.id.isl_link_rela:
                        try {
                            RichContentMessage slRCMessage = item.slRCMessage;

                            // The message kinds are checked in this order: plain web link,
                            // business card, knowledge article; a message matching none of them
                            // does nothing.
                            if (IMQuickUtils.isPlainRichMessage(slRCMessage)) {
                                // 打开网页
                                try {
                                    String link = slRCMessage.getUrl();

                                    ImLogger.log(
                                            OperateLogType.IM_CLICK_OPERATE,
                                            "RichContentMessage - IM 点击链接消息"
                                                    + " -> "
                                                    + "link: " + link
                                    );

                                    // The lowercase prefix test accepts "http" and "https" in any
                                    // letter case; empty links and other schemes are logged but
                                    // not opened.
                                    if (!TextUtils.isEmpty(link) && link.toLowerCase().startsWith("http".toLowerCase())) {
                                        Intent intent = new Intent(context, BaseWebActivity.class);
                                        intent.putExtra("url", link);
                                        context.startActivity(intent);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (IMQuickUtils.isBusinessCardMessage(slRCMessage)) {
                                // 名片分享
                                String extra = slRCMessage.getExtra();
                                // Only the part before the first "-" is kept: "123-abc" becomes
                                // "123". For an extra of just "-", split returns an empty array,
                                // the index throws, the catch ignores it, and the whole extra is
                                // passed on unchanged.
                                if (!TextUtils.isEmpty(extra) && extra.indexOf("-") != -1) {
                                    try {
                                        extra = extra.split("-")[0];
                                    } catch (Exception e) {
                                    }
                                }

                                profileOpened = false;
                                ImLogger.log(
                                        OperateLogType.IM_CLICK_OPERATE,
                                        "SearchLinkAdapter - IM 名片"
                                                + " -> "
                                                + "点击的 userId: " + extra
                                );

                                lastClickedUserId = extra;
                                openUserProfile(extra);

                            } else if (IMQuickUtils.isKnowledgeRichMessage(slRCMessage)) {
                                // 区分穴位
                                if (DevCommonUtils.isEquals(slRCMessage.getImgUrl(), "http://img.vendor.example/APPFiles/Acupuncture_pic/acupoint_share.png")) {
                                    ImLogger.log(
                                            OperateLogType.IM_CLICK_OPERATE,
                                            "SearchLinkAdapter - IM 艾百科(穴位)"
                                                    + " -> "
                                                    + "extra: " + slRCMessage.getExtra() + ", content: " + slRCMessage.getContent() + ", imgUrl: " + slRCMessage.getImgUrl()
                                    );
                                    // 穴位
                                    Intent intent = new Intent(context, BaseWebActivity.class);
                                    // The page address is the base URL with the extra appended,
                                    // and the same extra is also sent as the article id.
                                    intent.putExtra("url", ApiEndpoints.BAIKE_INDEX_URL + slRCMessage.getExtra());
                                    intent.putExtra("title", "");
                                    intent.putExtra("articleId", slRCMessage.getExtra());
                                    intent.putExtra("pic", slRCMessage.getImgUrl());
                                    intent.putExtra("share", true);
                                    intent.putExtra("type", 916);
                                    ActivityNavigator.openIntent(context, intent);
                                } else {
                                    // 艾百科
                                    ImLogger.log(
                                            OperateLogType.IM_CLICK_OPERATE,
                                            "SearchLinkAdapter - IM 艾百科"
                                                    + " -> "
                                                    + "extra: " + slRCMessage.getExtra() + ", content: " + slRCMessage.getContent() + ", imgUrl: " + slRCMessage.getImgUrl()
                                    );
                                    // A non-null extra of at most 7 characters opens the native
                                    // detail screen; a longer or null extra goes to
                                    // openBaikeArticle along with the content text.
                                    if (slRCMessage.getExtra() != null && DevCommonUtils.length(slRCMessage.getExtra()) <= 7) {
                                        Intent intent = new Intent(context, NewBaikeDetailActivity.class);
                                        intent.putExtra("article_id", slRCMessage.getExtra() + "");
                                        intent.putExtra("article_pic", slRCMessage.getImgUrl());
                                        intent.putExtra("refer_page", "艾百科-聊天");
                                        ActivityNavigator.openIntent(context, intent);
                                    } else {
                                        ActivityNavigator.openBaikeArticle(context, slRCMessage.getExtra(), slRCMessage.getContent());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any exception thrown while handling the link tap is logged here with
                            // its stack trace, and the tap is then ignored.
                            DevLogger.eTag(TAG, e, TAG + " - " + "RichContentMessage");

                            ImLogger.log(
                                    OperateLogType.IM_CLICK_OPERATE,
                                    TAG + " - " + "RichContentMessage"
                                            + " -> "
                                            + "异常: " + ThrowableUtils.getThrowableStackTrace(e)
                            );
                        }
                        break;
                }
            }
        }
    }

    /**
     * Opens a profile for toId by trying, in order: the signed-in user's own entry, the local
     * friend table, a member of this group, any stored group-member record, and finally a network
     * request. The first local match wins. Each local success sets profileOpened before starting
     * the activity.
     */
    void openUserProfile(final String toId) {
        // A null or empty id is replaced by "-1" here, and "-1" means there is no user to open, so
        // the method then does nothing.
        String laiaiNumber = DevCommonUtils.toCheckValue("-1", toId);
        if (!laiaiNumber.equals("-1")) {
            // Compares against the signed-in account's number; tapping your own avatar opens the
            // screen built only from conversationBean.
            if (laiaiNumber.equals(PreDealUtils.withAccountNumber(""))) {
                profileOpened = true;
                ActivityNavigator.openIntent(
                        context,
                        FriendInItem.getIntent(
                                context,
                                conversationBean
                        )
                );
            } else {
                // 判断是否为好友, 转到详情界面
                FriendBean item = ImDatabaseOperator.selectFriend(laiaiNumber);

                if (item != null) {
                    ImLogger.log(
                            OperateLogType.IM_CLICK_OPERATE,
                            "clickUserHead - FriendBean - 获取点击的用户数据"
                                    + " -> "
                                    + "获取的 laiaiNumber: " + laiaiNumber + ", 当前登录的 logLaiaiNumber: " + PreDealUtils.withAccountNumber("")
                    );

                    profileOpened = true;
                    ActivityNavigator.openIntent(
                            context,
                            FriendInItem.getIntent(
                                    context,
                                    item,
                                    conversationBean
                            )
                    );
                } else {
                    // 如果是群渠道 判断是否在当前的群里面, 转到详情页面
                    GroupMemberBean groupMemberBean = ImDatabaseOperator.selectGroupMember(conversationTargetId, laiaiNumber);

                    if (groupMemberBean != null) {
                        ImLogger.log(
                                OperateLogType.IM_CLICK_OPERATE,
                                "clickUserHead - selectGroupMembers 获取点击的群成员数据"
                                        + " -> "
                                        + "获取的 laiaiNumber: " + laiaiNumber + ", 当前登录的 logLaiaiNumber: " + PreDealUtils.withAccountNumber("")
                                        + ", "
                                        + "所属的群 groupId: " + conversationTargetId
                        );

                        profileOpened = true;
                        ActivityNavigator.openIntent(
                                context,
                                FriendInItem.getIntent(
                                        context,
                                        "0",
                                        "4",
                                        groupMemberBean.getLaiaiNumber(),
                                        conversationBean
                                )
                        );
                    } else {
                        // 在不是好友的前提下, 从群成员信息里面获取记录并进入
                        boolean is_error = false;

                        // Looks up the id across all stored group members, not just this group;
                        // only the first record is used.
                        ArrayList<GroupMemberBean> members = ImDatabaseOperator.selectGroupMemberList(laiaiNumber);
                        if (DevCommonUtils.length(members) != 0) {
                            try {
                                GroupMemberBean member = members.get(0);
                                ImLogger.log(
                                        OperateLogType.IM_CLICK_OPERATE,
                                        "clickUserHead - selectGroupMembers 获取点击的群成员数据"
                                                + " -> "
                                                + "获取的 laiaiNumber: " + laiaiNumber + ", 当前登录的 logLaiaiNumber: " + PreDealUtils.withAccountNumber("")
                                );

                                profileOpened = true;
                                ActivityNavigator.openIntent(
                                        context,
                                        FriendInItem.getIntent(
                                                context,
                                                "0",
                                                "4",
                                                member.getLaiaiNumber(),
                                                conversationBean
                                        )
                                );
                            } catch (Exception e) {
                                // Any failure while using the stored record also falls back to the
                                // network request below, the same as when no record exists.
                                is_error = true;
                            }
                        } else {
                            is_error = true;
                        }

                        // 如果出现异常, 再进行走网络请求
                        if (is_error) {
                            ImLogger.log(
                                    OperateLogType.IM_CLICK_OPERATE,
                                    "clickUserHead - reqFriend - 获取点击的用户数据"
                                            + " -> "
                                            + "获取的 laiaiNumber: " + laiaiNumber + ", 当前登录的 logLaiaiNumber: " + PreDealUtils.withAccountNumber("")
                            );

                            // 好友信息请求
                            ImRequestUtils.getFriendBottom(
                                    PreDealUtils.withAccountNumber(""),
                                    laiaiNumber,
                                    new AbsCallback<SearchFriendBean.AllBean>() {
                                        @Override
                                        public void onSuccess(HttpRequest2 request, SearchFriendBean.AllBean allBean) {
                                            // The response arrives asynchronously, so it first
                                            // makes sure the activity is still alive.
                                            if (PreDealUtils.isContextFinishing(context)) {
                                                return;
                                            }

                                            // Skips opening if a profile was already opened since
                                            // the last tap reset the flag.
                                            if (profileOpened) {
                                                return;
                                            }

                                            // Example: tap user A, then user B before A's response
                                            // returns; lastClickedUserId is now B, so A's response
                                            // is dropped here.
                                            if (!toId.equals(lastClickedUserId)) {
                                                return;
                                            }

                                            profileOpened = true;
                                            ActivityNavigator.openIntent(
                                                    context,
                                                    FriendInItem.getIntent(
                                                            context,
                                                            "" + allBean.getState(),
                                                            "4",
                                                            allBean.getLaiaiNumber(),
                                                            conversationBean
                                                    )
                                            );
                                        }

                                        @Override
                                        public void onFailure(HttpRequest2 request, Exception e) {
                                        }
                                    }
                            );
                        }
                    }
                }
            }
        }
    }

    // 创建新View，被LayoutManager所调用
    @Override
    public SearchLinkAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two handled, so slType must be TITLE or
        // LINK.
        SearchLinkAdapter.ViewHolder holder = null;

        if (viewType == SearchLinkItem.TITLE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_search_title, parent, false);
            holder = new SearchLinkAdapter.ViewHolder(view, viewType);
        } else if (viewType == SearchLinkItem.LINK) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_search_link, parent, false);
            holder = new SearchLinkAdapter.ViewHolder(view, viewType);
        }

        return holder;
    }

    // 将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(final SearchLinkAdapter.ViewHolder holder, final int position) {
        SearchLinkItem item = items.get(position);
        if (holder.itemType == SearchLinkItem.TITLE) {
            // Appending "" turns spTime into a string for the title row.
            holder.titleText.setText(item.spTime + "");
        } else if (holder.itemType == SearchLinkItem.LINK) {
            // The divider under a link row is shown unless the next row is a title. Example with
            // rows [TITLE, LINK, LINK, TITLE, LINK]: row 1 shows it, row 2 hides it, and row 4
            // keeps it because there is no next row.
            boolean isListVisible = true;
            // 下一个 item 不是链接时, 分割线状态为 false
            try {
                // For the last row, get(position + 1) throws, the empty catch ignores it, and the
                // divider stays visible.
                SearchLinkItem mainItem = items.get(position + 1);
                if (mainItem.slType != SearchLinkItem.LINK) {
                    isListVisible = false;
                }
            } catch (Exception e) {

            }
            ViewUtils.setVisibility(isListVisible, holder.dividerView);

            holder.timeText.setText(item.spTime);

            final Message message = item.slMessage;

            final RichContentMessage richContentMessage = item.slRCMessage;

            // A link row is expected to carry both slMessage and slRCMessage; the link preview
            // image comes from the rich message's image URL.
            PreDealUtils.loadDefaultUserImage(context, holder.linkImage, richContentMessage.getImgUrl());

            holder.contentText.setText(richContentMessage.getContent());
            holder.hintText.setText(richContentMessage.getTitle());

            // Sender name and portrait come from the cached user info; if the cache has nothing,
            // the default avatar is used and the raw sender id is shown after passing through
            // converHideMobile.
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
            if (userInfo != null) {
                // A null portrait URI becomes null, and toCheckValue then swaps in
                // defaultAvatarUrl.
                PreDealUtils.loadDefaultUserImage(context, holder.headImage, DevCommonUtils.toCheckValue(defaultAvatarUrl, userInfo.getPortraitUri() == null ? null : userInfo.getPortraitUri().toString()));
                holder.nameText.setText(DevCommonUtils.toCheckValue(userInfo.getName()));
            } else {
                PreDealUtils.loadDefaultUserImage(context, holder.headImage, defaultAvatarUrl);
                holder.nameText.setText(DevCommonUtils.converHideMobile(message.getSenderUserId()));
            }
        }
    }

    /**
     * Replaces the whole list and redraws every row. Later changes to the passed list show up only
     * after another notify call.
     */
    public void setItems(List<SearchLinkItem> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row's own slType is used directly as the view type, which onCreateViewHolder and the
        // ViewHolder constructor both switch on.
        return items.get(position).slType;
    }

}
