/*
 * Lists FriendBean contacts as rows, each with a name, a head image, an optional checkbox and an
 * alphabet section header. The adapter does not hold selection state itself; that lives in the
 * static map RecentChatSelection.selectedPrivate, keyed by getLaiaiNumber, so it is shared with
 * other users of that map and survives view recycling. getView reads the map to set each checkbox.
 * A row click toggles the entry through setSelected and reports the friend to the ChatListener as
 * a RecentChatEditItem. Section headers appear only after a ContactSideBarHelper is set and the
 * rows are rebound.
 */
package meldaria.aye_aye_paste_android.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.bean.item.RecentChatEditItem;
import meldaria.aye_aye_paste_android.im.controller.ContactSideBarHelper;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.able.ChatListener;
import meldaria.aye_aye_paste_android.im.utils.im.RecentChatSelection;
import meldaria.aye_aye_paste_android.im.widget.SideBar;

import dev.utils.app.ViewUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevCommonUtils;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class FriendCheckAdapter extends BaseAdapter {

    List<FriendBean> friends = new ArrayList<>();
    Context context;
    ChatListener listener;
    /**
     * When false, the checkbox is hidden and a click only forwards the friend to the listener.
     */
    boolean selectable = false;


    public List<FriendBean> getFriends() {
        return friends;
    }

    @Override
    public FriendBean getItem(int position) {
        return friends.get(position);
    }

    public void setFriends(List<FriendBean> items) {
        replaceFriends(items, true);
    }

    /**
     * Copies the items into the adapter's own list, so null leaves it empty. With notify false the
     * view shows the old rows until notifyDataSetChanged is called.
     */
    public void replaceFriends(List<FriendBean> items, boolean notify) {
        friends.clear();
        if (items != null)
            friends.addAll(items);
        if (notify)
            notifyDataSetChanged();
    }

    ContactSideBarHelper sectionController;

    public FriendCheckAdapter(Context context, ChatListener listener, boolean selectable) {
        this.context = context;
        this.listener = listener;
        this.selectable = selectable;
    }

    static class FriendViewHolder {
        CheckBox checkBox;
        LinearLayout contentLayout;
        TextView sectionTitle;
        ImageView headImage;
        TextView nameText;
    }

    /**
     * Adds or removes the friend's map entry and returns isChecked unchanged, so callers can pass
     * the result straight to setChecked. Any exception from the map update is swallowed, and the
     * checkbox still follows the request.
     */
    public boolean setSelected(boolean isChecked, FriendBean item) {
        try {
            if (isChecked) {
                RecentChatSelection.selectedPrivate.put(item.getLaiaiNumber(), new RecentChatEditItem(item));
            } else {
                RecentChatSelection.selectedPrivate.remove(item.getLaiaiNumber());
            }
        } catch (Exception ignored) {
        }
        return isChecked;
    }

    public void setSectionController(ContactSideBarHelper sectionController) {
        this.sectionController = sectionController;
    }

    @Override
    public int getCount() {
        return DevCommonUtils.length(friends);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FriendViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_create_group_list, null);
            holder = new FriendViewHolder();
            holder.sectionTitle = (TextView) convertView.findViewById(R.id.icgl_cata_tv);
            holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.icgl_linear);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.icgl_cbox);
            holder.nameText = (TextView) convertView.findViewById(R.id.icgl_name_tv);
            holder.headImage = (ImageView) convertView.findViewById(R.id.icgl_head_igview);
            convertView.setTag(holder);
        } else holder = (FriendViewHolder) convertView.getTag();
        // These final copies let the anonymous click listener capture the holder and the friend.
        // The listener is replaced on every bind, so a recycled row acts on its current friend.
        final FriendViewHolder holderRef = holder;
        FriendBean friend = this.getItem(position);
        // The display name is chosen from remark, nickname and user name, passed in that order
        // after an empty string.
        String name = DevCommonUtils.toCheckValues("", friend.getRemark(), friend.getNickName(), friend.getUserName());
        holder.nameText.setText(name);
        final String head = PreDealUtils.getUserHeadImgOrDefault(friend.getUserHeadImg());
        // The resolved head URL is stored as a view tag, and the image is reloaded only when the
        // tag differs, so rebinding the same friend into a recycled row skips the reload.
        if (!AppHelper.isImageTagEqual(holder.headImage, head)) {
            holder.headImage.setTag(R.id.img_tag_id, head);
            PreDealUtils.loadUserImage(context, holder.headImage, friend.getUserHeadImg());
        }
        ViewUtils.setVisibility(selectable, holder.checkBox);
        if (selectable) {
            // The checked state is read from the shared map on every bind, because a recycled
            // checkbox may still show another friend's state.
            holder.checkBox.setChecked(RecentChatSelection.selectedPrivate.containsKey(friend.getLaiaiNumber()));
        }
        final FriendBean friendRef = friend;
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectable) {
                    // Clicking an already selected friend unselects it. Otherwise the friend is
                    // selected, unless RecentChatSelection reports the private-chat limit reached,
                    // in which case a toast appears and nothing changes. The listener hears of
                    // both kinds of change but not of a refused one.
                    if (RecentChatSelection.selectedPrivate.containsKey(friendRef.getLaiaiNumber())) {
                        holderRef.checkBox.setChecked(setSelected(false, friendRef));
                        if (listener != null) {
                            listener.onItemChecked(selectable, new RecentChatEditItem(friendRef));
                        }
                    } else {
                        if (RecentChatSelection.hasReachedLimit(Conversation.ConversationType.PRIVATE)) {
                            ToastUtils.showShort(context, "最多选择9个联系人和群组");
                        } else {
                            holderRef.checkBox.setChecked(setSelected(true, friendRef));
                            if (listener != null) {
                                listener.onItemChecked(selectable, new RecentChatEditItem(friendRef));
                            }
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onItemChecked(selectable, new RecentChatEditItem(friendRef));
                    }
                }
            }
        });

        // A row shows its header only when it is the first position of its section. For example,
        // if positions 3 to 5 share a section and getPositionForSection returns 3 for it, position
        // 3 shows the letter and positions 4 and 5 hide it.
        if (sectionController != null) {
            int section = sectionController.getSectionForPosition(position);
            if (position == sectionController.getPositionForSection(section)) {
                holder.sectionTitle.setVisibility(View.VISIBLE);
                holder.sectionTitle.setText(SideBar.getLetter(friend.getPingyinSort()));
            } else {
                holder.sectionTitle.setVisibility(View.GONE);
            }
        } else {
            // Without a helper, no row shows a header.
            holder.sectionTitle.setVisibility(View.GONE);
        }
        return convertView;
    }
}
