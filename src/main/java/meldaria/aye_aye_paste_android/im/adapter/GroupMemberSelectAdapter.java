/*
 * Backs a member picker that allows at most 20 selections. It keeps the rows, a selection map
 * keyed by number, and touchedNumbers, which records every number passed through toggleSelection
 * or selectMember. toggleSelection records the number and flips its selection. selectMember adds a
 * member only if its number was never recorded, so a later call cannot undo an earlier toggle.
 * canSelect reports whether a row may be added under the cap, and the getters return the selection
 * in insertion order as numbers, comma-joined numbers or comma-joined names.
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
import meldaria.aye_aye_paste_android.im.bean.GroupMemberBean;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;

import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * detail: 群组选择用户
 */
public class GroupMemberSelectAdapter extends BaseAdapter {

    Context context;

    /**
     * 所有成员
     */
    List<GroupMemberBean> members = new ArrayList<>();

    /**
     * 所有选择中的成员
     */
    LinkedHashMap<String, GroupMemberBean> selectedMembers = new LinkedHashMap<>();

    /**
     * 点击过的人
     */
    LinkedHashMap<String, String> touchedNumbers = new LinkedHashMap<>();

    public GroupMemberSelectAdapter(Context context) {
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
        // Throws for an out-of-range position; canSelect and toggleSelection swallow that
        // exception.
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
                    GroupMemberBean bean = selectedMembers.get(key);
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
        // 101 and 102 give "101,102," and then "101,102". With nothing selected the result is
        // empty.
        StringBuffer buffer = new StringBuffer();
        try {
            for (String key : selectedMembers.keySet()) {
                if (!TextUtils.isEmpty(key)) {
                    GroupMemberBean bean = selectedMembers.get(key);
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
     * 获取所有已选中的昵称文本
     * @return
     */
    public String getSelectedNamesText() {
        // Uses the same filter as getSelectedNumbersText, but builds each entry from nickname and
        // user name through toCheckValuesSpace. A comma inside a name is not escaped.
        StringBuffer buffer = new StringBuffer();
        try {
            for (String key : selectedMembers.keySet()) {
                if (!TextUtils.isEmpty(key)) {
                    GroupMemberBean bean = selectedMembers.get(key);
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
     * 查看是否能选中
     * @param position
     * @return
     */
    public boolean canSelect(int position) {
        // The count covers the whole map, including members no longer in the list. Example: with
        // 20 selected, an unselected row gives false, while a selected row gives true so that it
        // can still be unselected. Below 20, every row gives true.
        try {
            GroupMemberBean bean = this.getItem(position);
            boolean contains = selectedMembers.containsKey(bean.getLaiaiNumber());
            int size = selectedMembers.size();
            // 未选中且已选满 20 人时不能再选
            if (!contains && size >= 20) {
                return false;
            }
        } catch (Exception e) {

        }
        // Any exception, such as one from an out-of-range position, falls through to true.
        return true;
    }

    /**
     * 开启过关闭选中/取消状态
     * @param position
     */
    public void toggleSelection(int position) {
        try {
            GroupMemberBean bean = this.getItem(position);
            // The number is recorded before the flip. Once toggled, selectMember never changes it
            // again, even if it ends up unselected.
            touchedNumbers.put(bean.getLaiaiNumber(), "1");
            // The 20-member cap is not checked here; only canSelect reports it.
            if (selectedMembers.containsKey(bean.getLaiaiNumber()))
                selectedMembers.remove(bean.getLaiaiNumber());
            else
                selectedMembers.put(bean.getLaiaiNumber(), bean);

            this.notifyDataSetChanged();
        } catch (Exception e) {

        }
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
        GroupMemberSelectHolder voh = null;
        if (convertView == null) {
            // A new row inflates the layout and caches its child views in the tag, and a recycled
            // row reads them back from that tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_member_gag,
                    null);
            voh = new GroupMemberSelectHolder();
            voh.checkBox = (CheckBox) convertView.findViewById(R.id.igmg_cbox);
            voh.headImage = (ImageView) convertView.findViewById(R.id.igmg_head_igview);
            voh.nameView = (TextView) convertView.findViewById(R.id.igmg_name_tv);
            convertView.setTag(voh);
        } else {
            voh = (GroupMemberSelectHolder) convertView.getTag();
        }

        // 数据
        final GroupMemberBean bean = this.getItem(position);
        // The name falls back through remark, nickname and user name, with "" as the final
        // default.
        voh.nameView.setText(DevCommonUtils.toCheckValues("",
                bean.getRemark(), bean.getNickName(), bean.getUserName()));

        // 加载头像
        String userHeadImg = PreDealUtils.getUserHeadImgOrDefault(bean.getUserHeadImg());
        // Skips reloading when the reused view's tag already holds the same resolved head image.
        if (!AppHelper.isImageTagEqual(voh.headImage, userHeadImg)) {
            voh.headImage.setTag(R.id.img_tag_id, userHeadImg);
            PreDealUtils.loadUserImage(context, voh.headImage, bean.getUserHeadImg());
        }

        // Selection is shown only through the button image; the box's checked state is never set.
        if (selectedMembers.containsKey(bean.getLaiaiNumber()))
            voh.checkBox.setButtonDrawable(
                    context.getResources().getDrawable(R.drawable.msg_groupchat_selected));
        else
            voh.checkBox.setButtonDrawable(
                    context.getResources().getDrawable(R.drawable.msg_groupchat_select));

        return convertView;
    }

    /**
     * 选中成员
     */
    public void selectMember(GroupMemberBean bean) {
        try {
            // A number already recorded is left as it is. For example, selectMember(A), then
            // toggling A off, then selectMember(A) again leaves A unselected.
            if (touchedNumbers.get(bean.getLaiaiNumber()) == null) {
                touchedNumbers.put(bean.getLaiaiNumber(), "1");
                // Neither the 20-member cap nor a redraw is applied here, so the row changes only
                // on the next notifyDataSetChanged.
                selectedMembers.put(bean.getLaiaiNumber(), bean);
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
        // Only the rows are replaced; both the selection map and touchedNumbers carry over to the
        // new list.
        members.clear();
        if (datas != null)
            members.addAll(datas);
        if (notify)
            this.notifyDataSetChanged();
    }

    // ViewHolder 声明
    static class GroupMemberSelectHolder {

        CheckBox checkBox;
        ImageView headImage;
        TextView nameView;

    }
}
