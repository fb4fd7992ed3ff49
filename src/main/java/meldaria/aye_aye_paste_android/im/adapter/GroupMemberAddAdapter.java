/*
 * Backs a list view for picking people to add to a group. It keeps a member list and a map of
 * selected members keyed by each bean's number. setMembers or updateMembers replace the rows,
 * toggleSelection and setMemberSelected edit the map, and getView reads both to draw each row's
 * name, avatar and check box image. Members whose state is "1" are drawn disabled and
 * toggleSelection ignores them, while setMemberSelected adds them without that check.
 * getSelectableSelected and getAllSelected read the map back in insertion order.
 */
package meldaria.aye_aye_paste_android.im.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import meldaria.aye_aye_paste_android.im.bean.GroupMemberListAddBean;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.able.ChatListener;

import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * detail: 群成员添加列表
 */
public class GroupMemberAddAdapter extends BaseAdapter {

    Context context;
    /**
     * Gets onCountChanged with the row position after each toggle that changes the selection.
     */
    ChatListener listener;

    /**
     * 所有成员
     */
    List<GroupMemberListAddBean.AllBean> members = new ArrayList<>();

    /**
     * 所有选择中的成员
     */
    LinkedHashMap<String, GroupMemberListAddBean.AllBean> selectedMembers =
            new LinkedHashMap<>();

    public GroupMemberAddAdapter(Context context, ChatListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 获取成员数组
     * @return
     */
    public List<GroupMemberListAddBean.AllBean> getMembers() {
        // Returns the live backing list, not a copy, so changes made through it show only after
        // the next notifyDataSetChanged.
        return members;
    }

    @Override
    public GroupMemberListAddBean.AllBean getItem(int location) {
        // Throws IndexOutOfBoundsException for a position outside the list; toggleSelection
        // swallows that exception.
        return members.get(location);
    }

    /**
     * 获取所有可以选中的
     * @return
     */
    public ArrayList<GroupMemberListAddBean.AllBean> getSelectableSelected() {
        // Walks the selection in the order entries were added, skipping an empty or null key and
        // any member whose state is "1". setMemberSelected can still have added such a member.
        // Example: selecting A, B (state "1") and C yields [A, C].
        ArrayList<GroupMemberListAddBean.AllBean> result = new ArrayList<>();
        try {
            for (String key : selectedMembers.keySet()) {
                if (!TextUtils.isEmpty(key)) {
                    GroupMemberListAddBean.AllBean bean = selectedMembers.get(key);
                    // 排除状态为 "1" 的成员
                    if (bean != null
                            && !DevCommonUtils.toCheckValue(bean.getState()).equals("1"))
                        result.add(bean);

                }
            }
        } catch (Exception e) {

        }
        // Any exception ends the loop early, and the members gathered so far are returned.
        return result;
    }

    /**
     * 获取所有已经选中的和本来已经在群里的
     * @return
     */
    public ArrayList<GroupMemberListAddBean.AllBean> getAllSelected() {
        // Unlike getSelectableSelected, this keeps every value, including state "1" members and an
        // entry stored under a null key, in insertion order.
        ArrayList<GroupMemberListAddBean.AllBean> result = new ArrayList<>();
        try {
            for (GroupMemberListAddBean.AllBean bean : selectedMembers.values()) {
                result.add(bean);
            }
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * 开启过关闭选中/取消状态
     * @param position
     */
    public void toggleSelection(int position) {
        // The toggle removes and re-adds the key, so a member deselected and then reselected moves
        // to the end of the order the getters return.
        try {
            GroupMemberListAddBean.AllBean bean = this.getItem(position);
            // A state "1" row is left untouched: the map does not change, the listener is not
            // called and no redraw is requested.
            if (!DevCommonUtils.toCheckValue(bean.getState()).equals("1")) {

                // 改变数组
                if (selectedMembers.containsKey(bean.getLaiaiNumber()))
                    selectedMembers.remove(bean.getLaiaiNumber());
                else
                    selectedMembers.put(bean.getLaiaiNumber(), bean);

                // The listener is told before the redraw is requested, and it gets the row
                // position, not the new count.
                listener.onCountChanged(position);
                this.notifyDataSetChanged();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 填充成员
     * @param datas
     */
    public void setMembers(List<GroupMemberListAddBean.AllBean> datas) {
        this.updateMembers(datas, true);
    }

    /**
     * 填充成员
     * @param datas
     * @param notify
     */
    public void updateMembers(List<GroupMemberListAddBean.AllBean> datas, boolean notify) {
        // The selection map is not cleared here. A member stays selected across reloads while its
        // number is unchanged, even if it drops out of the list.
        members.clear();
        if (datas != null)
            members.addAll(datas);
        if (notify)
            this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return DevCommonUtils.length(members);
    }

    @Override
    public long getItemId(int id) {
        // The row id is the position itself, so ids do not follow a member across updateMembers.
        return id;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GroupMemberAddHolder voh = null;
        // A new row inflates the layout and caches its child views in the view tag, and a recycled
        // row reads them back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_member_list_add,
                    null);
            voh = new GroupMemberAddHolder();
            voh.container = (LinearLayout) convertView.findViewById(R.id.igmla_linear);
            voh.checkBox = (CheckBox) convertView.findViewById(R.id.igmla_cbox);
            voh.headImage = (ImageView) convertView.findViewById(R.id.igmla_head_igview);
            voh.nameView = (TextView) convertView.findViewById(R.id.igmla_name_tv);
            convertView.setTag(voh);
        } else {
            voh = (GroupMemberAddHolder) convertView.getTag();
        }

        // 数据
        final GroupMemberListAddBean.AllBean bean = this.getItem(position);
        // The name is picked from remark, nickname and user name in that order, with "" as the
        // final default.
        voh.nameView.setText(DevCommonUtils.toCheckValues("",
                bean.getRemark(), bean.getNickName(), bean.getUserName()));

        String userHeadImg = PreDealUtils.getUserHeadImgOrDefault(bean.getUserHeadImg());
        // Loading is skipped when the reused view's tag already holds the same resolved head
        // image. The tag stores the resolved value, but the loader is given the raw one.
        if (!AppHelper.isImageTagEqual(voh.headImage, userHeadImg)) {
            voh.headImage.setTag(R.id.img_tag_id, userHeadImg);
            PreDealUtils.loadUserImage(context, voh.headImage, bean.getUserHeadImg());
        }

        // 状态为 "1" 时, 变成不可点击
        if (DevCommonUtils.toCheckValue(bean.getState()).equals("1")) {
            // The other branch re-enables both views, because a recycled row may last have shown a
            // state "1" member.
            voh.container.setEnabled(false);
            voh.checkBox.setEnabled(false);
            voh.checkBox.setButtonDrawable(
                    context.getResources().getDrawable(R.drawable.msg_groupchat_unselect));
        } else {
            voh.container.setEnabled(true);
            voh.checkBox.setEnabled(true);

            if (selectedMembers.containsKey(bean.getLaiaiNumber()))
                voh.checkBox.setButtonDrawable(
                        context.getResources().getDrawable(R.drawable.msg_groupchat_selected));
            else
                voh.checkBox.setButtonDrawable(
                        context.getResources().getDrawable(R.drawable.msg_groupchat_select));
        }

        return convertView;
    }

    /**
     * 设置成员是否被选中
     * @param isSelected
     * @param bean
     */
    public void setMemberSelected(boolean isSelected, GroupMemberListAddBean.AllBean bean) {
        // Unlike toggleSelection, this ignores state and will add a state "1" member. An exception
        // from a null bean is swallowed, and the adapter still redraws.
        try {
            if (isSelected) {
                selectedMembers.put(bean.getLaiaiNumber(), bean);
            } else {
                selectedMembers.remove(bean.getLaiaiNumber());
            }
        } catch (Exception e) {
        }
        this.notifyDataSetChanged();
    }

    // ViewHolder 声明
    static class GroupMemberAddHolder {

        LinearLayout container;

        CheckBox checkBox;
        ImageView headImage;
        TextView nameView;

    }
}
