/*
 * Lists groups for a picker, each row showing a name, an avatar and, in multi-select mode, a check
 * box. Selection is held not in the adapter but in the static map
 * RecentChatSelection.selectedGroup, keyed by group id, so it is shared with other readers of that
 * map and outlives this adapter. In multi-select mode a tap toggles the group in that map,
 * refusing new picks once RecentChatSelection.hasReachedLimit reports the limit for groups. In
 * single-select mode a tap only reports the group. Each reported tap passes a new
 * RecentChatEditItem wrapping the group to ChatListener.onItemChecked.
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
import meldaria.aye_aye_paste_android.im.bean.GroupListBean;
import meldaria.aye_aye_paste_android.im.bean.item.RecentChatEditItem;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.able.ChatListener;
import meldaria.aye_aye_paste_android.im.utils.im.RecentChatSelection;

import dev.utils.app.ViewUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevCommonUtils;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class GroupSelectAdapter extends BaseAdapter {

    Context context;
    List<GroupListBean.AllBean> groups = new ArrayList<>();
    ChatListener listener;
    /**
     * Fixed at construction; false hides the check boxes and turns a tap into a plain report.
     */
    boolean multiSelect;

    public GroupSelectAdapter(Context context, ChatListener listener, boolean multiSelect) {
        this.context = context;
        this.listener = listener;
        this.multiSelect = multiSelect;
    }

    public List<GroupListBean.AllBean> getGroups() {
        return groups;
    }

    @Override
    public GroupListBean.AllBean getItem(int position) {
        return groups.get(position);
    }

    public void setGroups(List<GroupListBean.AllBean> groups) {
        replaceGroups(groups, true);
    }

    /**
     * Copies the given groups; null leaves the list empty, and notify false leaves redrawing to
     * the caller.
     */
    public void replaceGroups(List<GroupListBean.AllBean> groups, boolean notify) {
        this.groups.clear();
        if (groups != null) {
            this.groups.addAll(groups);
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /**
     * Adds or removes the group's entry in the shared map and returns the requested state, which
     * callers pass straight to setChecked; an exception, such as from a null group, is swallowed.
     */
    public boolean updateSelection(boolean selected, GroupListBean.AllBean group) {
        try {
            if (selected) {
                RecentChatSelection.selectedGroup.put(group.getId(), new RecentChatEditItem(group));
            } else {
                RecentChatSelection.selectedGroup.remove(group.getId());
            }
        } catch (Exception e) {

        }
        return selected;
    }

    @Override
    public int getCount() {
        return DevCommonUtils.length(groups);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_list, null);
            holder = new GroupViewHolder();
            holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.igl_linear);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.igl_cbox);
            holder.headImage = (ImageView) convertView.findViewById(R.id.igl_head_igview);
            holder.nameText = (TextView) convertView.findViewById(R.id.igl_name_tv);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        final GroupViewHolder finalHolder = holder;
        final GroupListBean.AllBean group = getItem(position);

        // Falls back to a fixed label when the group has no name, and to a default group image
        // when it has no head image.
        holder.nameText.setText(DevCommonUtils.toCheckValue("群聊", group.getGroupName()));
        String headUrl = PreDealUtils.getImageUrlOrDefault(group.getGroupHeadImg(), "https://file.app.example/APPFiles/GroupImg/Group5x.png");
        // Skips reloading when the recycled view's tag already holds this URL.
        if (!AppHelper.isImageTagEqual(holder.headImage, headUrl)) {
            holder.headImage.setTag(R.id.img_tag_id, headUrl);
            PreDealUtils.loadUserImage(context, holder.headImage, headUrl);
        }

        ViewUtils.setVisibility(multiSelect, holder.checkBox);

        if (multiSelect) {
            // Check state comes from the shared map on every bind, so recycled rows don't keep
            // another group's state.
            holder.checkBox.setChecked(RecentChatSelection.selectedGroup.containsKey(group.getId()));
        }

        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (multiSelect) {
                    // Removal is always allowed. Adding first asks hasReachedLimit, and at the
                    // limit only a toast is shown, leaving the box, the map and the listener
                    // untouched.
                    if (RecentChatSelection.selectedGroup.containsKey(group.getId())) {
                        finalHolder.checkBox.setChecked(updateSelection(false, group));
                        if (listener != null) {
                            listener.onItemChecked(multiSelect, new RecentChatEditItem(group));
                        }
                    } else if (RecentChatSelection.hasReachedLimit(Conversation.ConversationType.GROUP)) {
                        ToastUtils.showShort(context, "最多选择9个联系人和群组");
                    } else {
                        finalHolder.checkBox.setChecked(updateSelection(true, group));
                        if (listener != null) {
                            listener.onItemChecked(multiSelect, new RecentChatEditItem(group));
                        }
                    }
                } else if (listener != null) {
                    listener.onItemChecked(multiSelect, new RecentChatEditItem(group));
                }
            }
        });

        return convertView;
    }

    /**
     * Child views of one row, kept as the row's tag.
     */
    static class GroupViewHolder {
        LinearLayout contentLayout;
        CheckBox checkBox;
        ImageView headImage;
        TextView nameText;
    }
}
