/*
 * Backs a list for choosing group members to remove. It keeps the rows and a map of selected
 * members keyed by number. toggleSelection edits the map and redraws, and getView draws each row's
 * name, avatar and check box image. getSelectedMembers returns the map's members in insertion
 * order. The number that PreDealUtils.withAccountNumber returns for "-1" is checked at all three
 * of these points.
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
import meldaria.aye_aye_paste_android.im.bean.GroupMemberBean;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;

import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * detail: 群成员删除列表
 */
public class GroupMemberRemoveAdapter extends BaseAdapter {

    /**
     * The member whose number equals PreDealUtils.withAccountNumber("-1") can never be selected.
     * Toggling it is ignored, its check box is hidden, and getSelectedMembers filters it out.
     */
    Context context;

    /**
     * 所有成员
     */
    List<GroupMemberBean> members = new ArrayList<>();

    /**
     * 所有选择中的成员
     */
    LinkedHashMap<String, GroupMemberBean> selectedMembers = new LinkedHashMap<>();

    public GroupMemberRemoveAdapter(Context context) {
        this.context = context;
    }

    /**
     * 获取成员数组
     * @return
     */
    public List<GroupMemberBean> getMembers() {
        // Returns the live backing list, not a copy.
        return members;
    }

    @Override
    public GroupMemberBean getItem(int location) {
        // Throws for an out-of-range position; toggleSelection swallows that exception.
        return members.get(location);
    }

    /**
     * 获取所有已选中的
     * @return
     */
    public ArrayList<GroupMemberBean> getSelectedMembers() {
        // Walks the selections in the order they were added, skipping empty or null keys. An
        // exception returns the members gathered so far.
        ArrayList<GroupMemberBean> result = new ArrayList<>();
        try {
            for (String key : selectedMembers.keySet()) {
                if (!TextUtils.isEmpty(key)) {
                    GroupMemberBean bean = selectedMembers.get(key);
                    if (bean != null
                            && !DevCommonUtils.isEquals(PreDealUtils.withAccountNumber("-1"), bean.getLaiaiNumber()))
                        result.add(bean);

                }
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
        try {
            GroupMemberBean bean = this.getItem(position);
            // withAccountNumber is called again on every toggle; its result is not cached.
            if (!DevCommonUtils.isEquals(PreDealUtils.withAccountNumber("-1"), bean.getLaiaiNumber())) {
                // 改变数组
                if (selectedMembers.containsKey(bean.getLaiaiNumber()))
                    selectedMembers.remove(bean.getLaiaiNumber());
                else
                    selectedMembers.put(bean.getLaiaiNumber(), bean);

                // A redraw is requested only when the map changed.
                this.notifyDataSetChanged();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 填充成员
     * @param datas
     */
    public void setMembers(List<GroupMemberBean> datas) {
        this.updateMembers(datas, true);
    }

    /**
     * 填充成员
     * @param datas
     * @param notify
     */
    public void updateMembers(List<GroupMemberBean> datas, boolean notify) {
        // The selection map is kept across reloads, so a selected member stays in
        // getSelectedMembers even after leaving the list.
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
        // The row id is the position itself.
        return id;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GroupMemberRemoveHolder voh = null;
        // A new row inflates the layout and caches its child views in the tag, and a recycled row
        // reads them back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_member_list_remove,
                    null);
            voh = new GroupMemberRemoveHolder();
            voh.container = (LinearLayout) convertView.findViewById(R.id.igmlr_linear);
            voh.checkBox = (CheckBox) convertView.findViewById(R.id.igmlr_cbox);
            voh.headImage = (ImageView) convertView.findViewById(R.id.igmlr_head_igview);
            voh.nameView = (TextView) convertView.findViewById(R.id.igmlr_name_tv);
            convertView.setTag(voh);
        } else {
            voh = (GroupMemberRemoveHolder) convertView.getTag();
        }

        // 数据
        final GroupMemberBean bean = this.getItem(position);
        // The name falls back through remark, uremark, nickname and user name, with "" as the
        // final default.
        voh.nameView.setText(DevCommonUtils.toCheckValues("",
                bean.getRemark(), bean.getUremark(), bean.getNickName(), bean.getUserName()));

        String userHeadImg = PreDealUtils.getUserHeadImgOrDefault(bean.getUserHeadImg());
        // Skips reloading when the reused view's tag already holds the same resolved head image.
        if (!AppHelper.isImageTagEqual(voh.headImage, userHeadImg)) {
            voh.headImage.setTag(R.id.img_tag_id, userHeadImg);
            PreDealUtils.loadUserImage(context, voh.headImage, bean.getUserHeadImg());
        }

        // 该号码不可选中删除, 隐藏选择框
        if (DevCommonUtils.isEquals(PreDealUtils.withAccountNumber("-1"), bean.getLaiaiNumber())) {
            // INVISIBLE, rather than GONE, keeps the space the box occupies in the row.
            voh.checkBox.setVisibility(View.INVISIBLE);
        } else {
            // The box is made visible again because a recycled row may last have shown the
            // excluded member.
            voh.checkBox.setVisibility(View.VISIBLE);
            if (selectedMembers.containsKey(bean.getLaiaiNumber()))
                voh.checkBox.setButtonDrawable(
                        context.getResources().getDrawable(R.drawable.msg_groupchat_selected));
            else
                voh.checkBox.setButtonDrawable(
                        context.getResources().getDrawable(R.drawable.msg_groupchat_select));
        }

        return convertView;
    }

    // ViewHolder 声明
    static class GroupMemberRemoveHolder {

        LinearLayout container;

        CheckBox checkBox;
        ImageView headImage;
        TextView nameView;

    }
}
