/*
 * Backs a plain group member list with optional letter section headers. Each row's name prefers
 * remark, then uremark, nickname and user name, and its avatar is loaded on every bind. When a
 * ContactSideBarHelper is set, a row shows a header only if it is the first position of its
 * section. The header letter is taken from that member's pinyin sort value.
 */
package meldaria.aye_aye_paste_android.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.im.bean.GroupMemberBean;
import meldaria.aye_aye_paste_android.im.controller.ContactSideBarHelper;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.widget.SideBar;

import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * detail: 群成员列表
 */
public class GroupMemberListAdapter extends BaseAdapter {

    Context context;

    /**
     * Optional; while it is null no headers are drawn. The positions it reports are compared
     * directly with this adapter's positions, so it must describe the current member order.
     */
    ContactSideBarHelper sectionIndexer;

    /**
     * 所有成员
     */
    List<GroupMemberBean> members = new ArrayList<>();

    public GroupMemberListAdapter(Context context) {
        this.context = context;
    }

    /**
     * 获取成员数组
     * @return
     */
    public List<GroupMemberBean> getMembers() {
        return members;
    }

    @Override
    public GroupMemberBean getItem(int location) {
        return members.get(location);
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
        // The rows are replaced by copying from the given list; a null list leaves the adapter
        // empty.
        members.clear();
        if (datas != null)
            members.addAll(datas);
        if (notify)
            this.notifyDataSetChanged();
    }

    /**
     * 设置分组索引
     * @param sectionIndexer
     */
    public void setSectionIndexer(ContactSideBarHelper sectionIndexer) {
        this.sectionIndexer = sectionIndexer;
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
        GroupMemberListHolder voh = null;
        if (convertView == null) {
            // A new row inflates the layout and caches its child views in the tag, and a recycled
            // row reads them back from that tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_member_list,
                    null);
            voh = new GroupMemberListHolder();
            voh.sectionView = (TextView) convertView.findViewById(R.id.igml_cata_tv);
            voh.headImage = (ImageView) convertView.findViewById(R.id.igml_head_igview);
            voh.nameView = (TextView) convertView.findViewById(R.id.igml_name_tv);
            convertView.setTag(voh);
        } else {
            voh = (GroupMemberListHolder) convertView.getTag();
        }

        // 数据
        final GroupMemberBean bean = this.getItem(position);
        // The name falls back through remark, uremark, nickname and user name. The avatar is
        // reloaded on every bind, without the tag check the other member adapters use.
        voh.nameView.setText(DevCommonUtils.toCheckValues("",
                bean.getRemark(), bean.getUremark(), bean.getNickName(), bean.getUserName()));

        // 加载头像
        PreDealUtils.loadUserImage(context, voh.headImage, bean.getUserHeadImg());

        if (this.sectionIndexer != null) {
            // The header is hidden first, so the row starts from a known state before the section
            // test.
            voh.sectionView.setVisibility(View.GONE);

            int section = sectionIndexer.getSectionForPosition(position);
            int positionForSection = sectionIndexer.getPositionForSection(section);
            // A header appears only on the first row of a section. If row 5's section starts at
            // row 3, row 5 hides the header and row 3 shows it.
            if (position == positionForSection) {

                voh.sectionView.setVisibility(View.VISIBLE);
                // The letter comes from this row's pinyin sort value through SideBar, not from the
                // section number.
                voh.sectionView.setText(SideBar.getLetter(bean.getPingyinSort()));
            } else {
                voh.sectionView.setVisibility(View.GONE);
            }

        } else {
            // A recycled row may have shown a header, so it is hidden explicitly.
            voh.sectionView.setVisibility(View.GONE);
        }

        return convertView;
    }

    // ViewHolder 声明
    static class GroupMemberListHolder {

        TextView sectionView;// 粘性列表

        ImageView headImage;
        TextView nameView;

    }
}
