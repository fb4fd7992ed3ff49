/*
 * Backs a group member list that works in two modes. In gag mode each row shows a check box that
 * reflects a selection map keyed by member number. Otherwise each row shows a remove control that
 * reports its position through ChatListener.onDeleted. setGagMode switches mode and by default
 * empties the selection, setMembers or updateMembers replace the rows, and toggleSelection edits
 * the map. Three getters read the selection back in insertion order: as a number list, as
 * comma-joined numbers or as comma-joined names.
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
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.im.bean.GagUserBean;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.able.ChatListener;

import dev.utils.app.ViewUtils;
import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * detail: 群禁言/群成员列表
 */
public class GroupMemberGagAdapter extends BaseAdapter {

    Context context;
    /**
     * Receives onDeleted(position) from a row's remove control outside gag mode. If it is null,
     * clicks do nothing.
     */
    ChatListener listener;

    /**
     * 禁言模式
     */
    boolean gagMode = false;

    /**
     * 所有成员
     */
    List<GagUserBean.AllBean> members = new ArrayList<>();

    /**
     * 所有选择中的成员
     */
    LinkedHashMap<String, GagUserBean.AllBean> selectedMembers = new LinkedHashMap<>();

    public GroupMemberGagAdapter(Context context, ChatListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 获取成员数组
     * @return
     */
    public List<GagUserBean.AllBean> getMembers() {
        return members;
    }

    @Override
    public GagUserBean.AllBean getItem(int location) {
        // Throws for an out-of-range position; toggleSelection swallows that exception.
        return members.get(location);
    }

    /**
     * 获取所有已选中的号码列表
     * @return
     */
    public ArrayList<String> getSelectedNumbers() {
        // Skips entries with an empty key or a bean without a number. An exception stops the loop,
        // and the numbers gathered so far are returned.
        ArrayList<String> result = new ArrayList<>();
        try {
            for (String key : selectedMembers.keySet()) {
                if (!TextUtils.isEmpty(key)) {
                    GagUserBean.AllBean bean = selectedMembers.get(key);
                    if (bean != null && !TextUtils.isEmpty(bean.getLaiaiNumber()))
                        result.add(bean.getLaiaiNumber());
                }
            }
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * 获取所有已选中的文本
     * @return
     */
    public String getSelectedNumbersText() {
        // Each number is appended with a comma, and the last comma is then trimmed. For example,
        // numbers 101 and 102 give "101,102," and then "101,102". With nothing selected the result
        // is empty.
        StringBuffer buffer = new StringBuffer();
        try {
            for (String key : selectedMembers.keySet()) {
                if (!TextUtils.isEmpty(key)) {
                    GagUserBean.AllBean bean = selectedMembers.get(key);
                    if (bean != null && !TextUtils.isEmpty(bean.getLaiaiNumber()))
                        buffer.append(bean.getLaiaiNumber() + ",");
                }
            }
        } catch (Exception e) {

        }
        String result = buffer.toString();
        result = DevCommonUtils.toClearEndsWith(result, ",");
        return result;
    }

    /**
     * 获取所有已选中的昵称列表
     * @return
     */
    public String getSelectedNamesText() {
        // Entries are filtered by number as in getSelectedNumbersText, but each entry's text comes
        // from nickname and user name through toCheckValuesSpace. A comma inside a name is not
        // escaped, so it reads like a separator.
        StringBuffer buffer = new StringBuffer();
        try {
            for (String key : selectedMembers.keySet()) {
                if (!TextUtils.isEmpty(key)) {
                    GagUserBean.AllBean bean = selectedMembers.get(key);
                    if (bean != null && !TextUtils.isEmpty(bean.getLaiaiNumber()))
                        buffer.append(DevCommonUtils.toCheckValuesSpace("",
                                bean.getNickName(), bean.getUserName()) + ",");
                }
            }
        } catch (Exception e) {

        }
        String result = buffer.toString();
        result = DevCommonUtils.toClearEndsWith(result, ",");
        return result;
    }

    /**
     * 开启过关闭选中/取消状态
     * @param position
     */
    public void toggleSelection(int position) {
        try {
            // There is no state check and no listener call here. Any row can be toggled whether or
            // not gag mode is on.
            GagUserBean.AllBean bean = this.getItem(position);
            // 改变数组
            if (selectedMembers.containsKey(bean.getLaiaiNumber()))
                selectedMembers.remove(bean.getLaiaiNumber());
            else
                selectedMembers.put(bean.getLaiaiNumber(), bean);

            this.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    /**
     * 填充成员
     * @param datas
     */
    public void setMembers(List<GagUserBean.AllBean> datas) {
        this.updateMembers(datas, true);
    }

    /**
     * 填充成员
     * @param datas
     * @param notify
     */
    public void updateMembers(List<GagUserBean.AllBean> datas, boolean notify) {
        // The selection map survives this reload; only setGagModeClearing with clearing set to
        // true empties it.
        members.clear();
        if (datas != null)
            members.addAll(datas);
        if (notify)
            this.notifyDataSetChanged();
    }

    /**
     * 设置禁言模式
     * @param gag
     */
    public void setGagMode(boolean gag) {
        this.setGagModeClearing(gag, true);
    }

    /**
     * 设置禁言模式并清空数据
     * @param gag
     * @param clearing true-清空数据, false-不清空数据
     */
    public void setGagModeClearing(boolean gag, boolean clearing) {
        // The mode is stored before the redraw so that getView applies the new visibility to every
        // row.
        this.gagMode = gag;
        if (clearing) {
            selectedMembers.clear();
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return DevCommonUtils.length(members);
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GroupMemberGagHolder voh = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_member_list_gag,
                    null);
            voh = new GroupMemberGagHolder();
            voh.checkBox = (CheckBox) convertView.findViewById(R.id.igmlg_cbox);
            voh.headImage = (ImageView) convertView.findViewById(R.id.igmlg_head_igview);
            voh.nameView = (TextView) convertView.findViewById(R.id.igmlg_name_tv);
            voh.removeView = (TextView) convertView.findViewById(R.id.igmlg_remove_tv);
            convertView.setTag(voh);
        } else {
            voh = (GroupMemberGagHolder) convertView.getTag();
        }

        // 数据
        final GagUserBean.AllBean bean = this.getItem(position);
        // The name comes from nickname, then user name, through toCheckValuesSpace with "" as the
        // default. Remarks are not used in this list.
        voh.nameView.setText(DevCommonUtils.toCheckValuesSpace("",
                bean.getNickName(), bean.getUserName()));

        String userHeadImg = PreDealUtils.getUserHeadImgOrDefault(bean.getUserHeadImg());
        // Skips reloading when the row's tag already holds the same resolved head image, so a
        // recycled row showing the same person does not load again.
        if (!AppHelper.isImageTagEqual(voh.headImage, userHeadImg)) {
            voh.headImage.setTag(R.id.img_tag_id, userHeadImg);
            PreDealUtils.loadUserImage(context, voh.headImage, bean.getUserHeadImg());
        }

        // 显示和隐藏禁言选择框
        ViewUtils.setVisibility(gagMode, voh.checkBox);
        // The checked state is set on every bind, even while the box is hidden, so a recycled row
        // never keeps another member's check.
        voh.checkBox.setChecked(selectedMembers.containsKey(bean.getLaiaiNumber()));

        // 显示和隐藏删除
        ViewUtils.setVisibility(!gagMode, voh.removeView);
        if (gagMode) { // 禁言
            // Clearing the handler matters on recycled rows, which may still hold the click
            // handler set for an earlier position.
            voh.removeView.setOnClickListener(null);
        } else {
            // A new handler is set on every bind so that it captures this row's position; the
            // listener field itself is read at click time.
            voh.removeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onDeleted(position);
                    }
                }
            });
        }

        return convertView;
    }

    // ViewHolder 声明
    static class GroupMemberGagHolder {

        CheckBox checkBox;

        ImageView headImage;
        TextView nameView;
        TextView removeView;

    }
}
