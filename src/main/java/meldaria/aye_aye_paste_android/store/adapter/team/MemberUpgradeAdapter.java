/*
 * Lists pending member-upgrade requests and lets the user approve or reject each one. getView
 * fills a row with the masked name, slash-formatted time, current identity, phone and requested
 * level. The agree and disagree buttons open a BaseDialog whose listener is a ConfirmRequest with
 * flag "1" or "0". ConfirmRequest and ApplyCallback reach back through the static getContext and
 * getListener to show toasts and to report a successful decision to the UpgradeListener.
 */
package meldaria.aye_aye_paste_android.store.adapter.team;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.UpgradeToAgentBean;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

/**
 * detail:会员升级adapter
 */

public class MemberUpgradeAdapter extends BaseAdapter {

    private Context context;

    /**
     * The list is held by reference, not copied, so outside changes to it appear after the next
     * notifyDataSetChanged.
     */
    private List<UpgradeToAgentBean.DataBean> items;
    private UpgradeListener listener;

    public MemberUpgradeAdapter(Context context, List<UpgradeToAgentBean.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * These static accessors let ConfirmRequest and ApplyCallback in the same package read the
     * private context and listener.
     */
    static Context getContext(MemberUpgradeAdapter adapter) {
        return adapter.context;
    }

    static UpgradeListener getListener(MemberUpgradeAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public UpgradeToAgentBean.DataBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_member_upgrade, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getItem does no bounds check; it relies on the list asking only for positions below
        // getCount.
        UpgradeToAgentBean.DataBean bean = getItem(position);
        final String realName = bean.getRealName();// 申请人姓名
        String addTime = AppHelper.DateUtils2.convertSlashDate(bean.getAddTime());// 申请时间
        String agentName = bean.getAgentName();// 当前身份
        String mobile = bean.getMobile();// 联系电话
        final String laiaiNumber = bean.getLaiaiNumber();// laiainumber String
        int isMemberAudit = bean.getIsMemberAudit();// 该用户申请等级 Int  3是金卡会员 4是 VIP会员
        final int userId = bean.getUserID();// int

        holder.imu_name_tv.setText(maskName(realName));
        holder.imu_time_tv.setText("申请时间:" + addTime);
        holder.imu_number_tv.setText(agentName);
        holder.imu_phone_tv.setText(mobile);
        holder.imu_apply_level_tv.setText(getLevelName(isMemberAudit));
        // Both listeners are replaced on every bind and capture this row's user id and number, so
        // a recycled row acts for the item it now shows.
        holder.imu_agree_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog("确定同意该升级申请", userId, "1", laiaiNumber);
            }
        });
        holder.imu_disagree_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog("确定不同意该升级申请", userId, "0", laiaiNumber);
            }
        });

        return convertView;
    }

    /**
     * Unlike the constructor, this also triggers a redraw.
     */
    public void setItems(List<UpgradeToAgentBean.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * detail:对话框
     */
    private void showConfirmDialog(String msg, int userId, String agree, String laiaiNumber) {
        // A new dialog and request object are created for each click, so each decision carries its
        // own user id, flag and number.
        BaseDialog baseDialog = new BaseDialog(context, msg, new ConfirmRequest(this, userId, agree, laiaiNumber));
        baseDialog.show();
    }

    /**
     * detail:获取会员等级名称
     */
    private String getLevelName(int level) {
        // Any level other than 3 or 4 shows an empty label.
        if (level == 3) {
            return "金卡会员";
        } else if (level == 4) {
            return "VIP会员";
        } else {
            return "";
        }
    }

    /**
     * detail:对姓名进行脱敏
     */
    private String maskName(String name) {
        // A name longer than five characters keeps only its first and last character around "...",
        // so the 7-character ABCDEFG becomes A...G. Names of five or fewer characters are shown
        // whole. A null name throws here.
        int i = name.length();
        if (i > 5) {
            name = name.substring(0, 1) + "..." + name.subSequence(i - 1, i);
        }
        return name;
    }

    static class ViewHolder {
        @BindView(R.id.imu_name_tv)
        TextView imu_name_tv;
        @BindView(R.id.imu_time_tv)
        TextView imu_time_tv;
        @BindView(R.id.imu_apply_level_tv)
        TextView imu_apply_level_tv;
        @BindView(R.id.imu_number_tv)
        TextView imu_number_tv;
        @BindView(R.id.imu_phone_tv)
        TextView imu_phone_tv;
        @BindView(R.id.imu_disagree_btn)
        Button imu_disagree_btn;
        @BindView(R.id.imu_agree_btn)
        Button imu_agree_btn;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The listener may stay null; ApplyCallback checks for that before calling onConfirm.
     */
    public void setListener(UpgradeListener listener) {
        this.listener = listener;
    }

    public interface UpgradeListener {
        /**
         * detail:审核请求成功后回调
         */
        void onConfirm(String agree, String laiaiNumber);// 0为不同意 1为同意
    }

}
