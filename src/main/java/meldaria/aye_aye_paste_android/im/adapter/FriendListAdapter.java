/*
 * Binds a list of FriendBean contacts to rows showing display name, avatar and an optional section
 * letter header. ContactSideBarHelper decides where sections start, and the header appears only on
 * a section's first row. setSectionController must be called before rows are bound, since getView
 * uses it directly.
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
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.controller.ContactSideBarHelper;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.widget.SideBar;

import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class FriendListAdapter extends BaseAdapter {
    /**
     * Owned list: setFriends copies entries into it, while getFriends returns this same live list.
     */
    List<FriendBean> friends = new ArrayList<FriendBean>();
    Context context;
    ContactSideBarHelper sectionController;

    public FriendListAdapter(Context context) {
        this.context = context;
    }

    public List<FriendBean> getFriends() {
        return friends;
    }

    @Override
    public FriendBean getItem(int position) {
        return friends.get(position);
    }

    public void setFriends(List<FriendBean> list) {
        setFriends(list, true);
    }

    /**
     * A null list leaves the adapter empty; with ui false, the view is not notified of the change.
     */
    public void setFriends(List<FriendBean> list, boolean ui) {
        this.friends.clear();
        if (list != null)
            this.friends.addAll(list);
        if (ui) notifyDataSetChanged();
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
        ContactViewHolder holder = null;
        // New rows are inflated with their views cached in a holder on the tag; recycled rows
        // reuse that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_contact_list, null);
            holder = new ContactViewHolder();
            holder.catalogText = (TextView) convertView.findViewById(R.id.icl_cata_tv);
            holder.headImage = (ImageView) convertView.findViewById(R.id.icl_head_igview);
            holder.nicknameText = (TextView) convertView.findViewById(R.id.icl_nickname_tv);
            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder) convertView.getTag();
        }
        FriendBean f = getItem(position);
        // The name is chosen by DevCommonUtils.toCheckValues from remark, nickname and user name,
        // checked in that order.
        holder.nicknameText.setText(DevCommonUtils.toCheckValues("", f.getRemark(), f.getNickName(), f.getUserName()));
        //设置头像
        PreDealUtils.loadUserImage(context,holder.headImage, f.getUserHeadImg());

        int section = sectionController.getSectionForPosition(position);
        // The header shows only on the first position of a section. Example: rows 0–2 under A and
        // row 3 under B put headers at 0 and 3.
        if (position == sectionController.getPositionForSection(section)) {
            holder.catalogText.setVisibility(View.VISIBLE);
            holder.catalogText.setText(SideBar.getLetter(f.getPingyinSort()));
        } else {
            holder.catalogText.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ContactViewHolder {
        TextView catalogText;
        ImageView headImage;
        TextView nicknameText;
    }
}
