/*
 * Shows upgrade applications in a list, one row per SubAgentUpgradeListBean.AllBean, with agree
 * and disagree buttons on each row. Pressing a button opens a confirmation dialog, and its right
 * button posts the row's user id with a status code to the server: "1" to agree, "2" to disagree.
 * The response callback shows the server's message as a toast. When the reply parses as
 * successful, it also reports the status and laiai number to the listener set through
 * setUpgradeListener. The dialog listener and the callback are static nested classes that reach
 * the adapter's context and listener through explicit references.
 */
package meldaria.aye_aye_paste_android.store.adapter.team;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.SubAgentUpgradeListBean;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.toast.ToastUtils;

import org.json.JSONObject;

import java.util.List;

public class TeamUpgradeAdapter extends BaseAdapter {
    private List<SubAgentUpgradeListBean.AllBean> items;
    private Context context;

    public TeamUpgradeAdapter(Context context, List<SubAgentUpgradeListBean.AllBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public SubAgentUpgradeListBean.AllBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_team_upgrade, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Values are read fresh for each position. userId and laiaiNumber are final so that the
        // click listeners below can capture them.
        final SubAgentUpgradeListBean.AllBean bean = getItem(position);
        String realName = bean.getRealName();
        String applyLevel = bean.getApplyAgentLevel();
        String applyTime = AppHelper.DateUtils2.convertSlashDate(bean.getApplyTime());
        String number = bean.getAgentName();
        final String laiaiNumber = bean.getLaiaiNumber();
        String phone = bean.getMobile();
        String superName = bean.getSuperiorUserName();
        final String userId = bean.getUserID();

        holder.itu_name_tv.setText(maskName(realName));
        holder.itu_apply_level_tv.setText(getApplyLevelName(applyLevel));
        holder.itu_time_tv.setText("申请时间:" + applyTime);
        // The agent name goes through formatDateOrPlaceholder, so an empty or null value shows as
        // the placeholder dashes.
        holder.itu_number_tv.setText(formatDateOrPlaceholder(number));
        holder.itu_phone_tv.setText(phone);
        holder.itu_super_name_tv.setText(superName);

        // Listeners are replaced on every call, because a recycled row view would otherwise still
        // carry the user id of the row it last showed.
        holder.itu_agree_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog("确定同意该升级申请", userId, "1", laiaiNumber);
            }
        });
        holder.itu_disagree_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog("确定不同意该升级申请", userId, "2", laiaiNumber);
            }
        });
        return convertView;
    }

    public void setItems(List<SubAgentUpgradeListBean.AllBean> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    /**
     * Each press gets a new dialog listener holding that row's values, so the later request does
     * not depend on which row the view shows by then.
     */
    private void showConfirmDialog(String msg, String userId, String status, String laiaiNumber) {
        BaseDialog dialog = new BaseDialog(context, msg, new UpgradeConfirmListener(this, userId, status, laiaiNumber));
        dialog.show();
    }

    private String formatDateOrPlaceholder(String date) {
        return TextUtils.isEmpty(date) ? "--/--/--" : date;
    }

    /**
     * Maps codes "1" to "4" to fixed level labels. TextUtils.equals accepts null, so null or any
     * other code yields an empty string.
     */
    private String getApplyLevelName(String applyLevel) {
        if (TextUtils.equals("1", applyLevel)) {
            return "总经销商";
        } else if (TextUtils.equals("2", applyLevel)) {
            return "钻石会员";
        } else if (TextUtils.equals("3", applyLevel)) {
            return "金卡会员";
        } else if (TextUtils.equals("4", applyLevel)) {
            return "VIP会员";
        }

        return "";
    }

    // Names longer than five characters are shortened to first char + "..." + last char
    private String maskName(String realName) {
        // Example: the seven-character name ABCDEFG has len 7, so it becomes A...G. A name of
        // exactly five characters is returned unchanged.
        int len = realName.length();
        return len > 5 ? realName.substring(0, 1) + "..." + realName.subSequence(len - 1, len) : realName;
    }

    /**
     * Receives the status sent to the server and the row's laiai number, and only after the server
     * reports success.
     */
    public interface OnUpgradeConfirmListener {
        void onConfirm(String status, String laiaiNumber);
    }

    /**
     * Stays null until setUpgradeListener is called. Until then, responses are still shown as
     * toasts but are not reported.
     */
    private OnUpgradeConfirmListener upgradeListener;

    public void setUpgradeListener(OnUpgradeConfirmListener listener) {
        this.upgradeListener = listener;
    }

    static class UpgradeConfirmListener implements BaseDialog.OnActionListener {
        final String userId;
        final String status;
        final String laiaiNumber;
        final TeamUpgradeAdapter adapter;

        UpgradeConfirmListener(TeamUpgradeAdapter adapter, String userId, String status, String laiaiNumber) {
            this.adapter = adapter;
            this.userId = userId;
            this.status = status;
            this.laiaiNumber = laiaiNumber;
        }

        /**
         * The left button sends no request.
         */
        @Override
        public void onLeftClick() {

        }

        @Override
        public void onRightClick() {
            // The callback keeps this listener, and through it the adapter, so the response can
            // reach the adapter's context and its current upgrade listener.
            HttpRequest.post(ApiRequests.setApplyStatus(userId, status), new UpgradeResponseCallback(this));
        }
    }

    static class UpgradeResponseCallback extends AbsCallback<JSONObject> {
        final UpgradeConfirmListener confirmListener;

        UpgradeResponseCallback(UpgradeConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
        }

        @Override
        public void onFailure(HttpRequest2 req, Exception e) {
            // Every transport failure gives one fixed toast, and the upgrade listener is not
            // called.
            ToastUtils.showShort(confirmListener.adapter.context, "子会员升级操作失败，请检查网络");
        }

        @Override
        public void onSuccess(HttpRequest2 req, JSONObject obj) {
            // The whole reply is reparsed from its string form. The toast below shows the server's
            // message whether or not the status was a success.
            MessageCode msg = MessageCode.parse(obj.toString());
            // The listener is read at response time, so one set after the press still receives the
            // result.
            if (msg.isSuccess() && confirmListener.adapter.upgradeListener != null) {
                confirmListener.adapter.upgradeListener.onConfirm(confirmListener.status, confirmListener.laiaiNumber);
            }
            ToastUtils.showShort(confirmListener.adapter.context, msg.getMsg());
        }
    }

    static class ViewHolder {
        @BindView(R.id.itu_name_tv)
        TextView itu_name_tv;

        @BindView(R.id.itu_time_tv)
        TextView itu_time_tv;

        @BindView(R.id.itu_apply_level_tv)
        TextView itu_apply_level_tv;

        @BindView(R.id.itu_number_tv)
        TextView itu_number_tv;

        @BindView(R.id.itu_phone_tv)
        TextView itu_phone_tv;

        @BindView(R.id.itu_super_name_tv)
        TextView itu_super_name_tv;

        @BindView(R.id.itu_disagree_btn)
        Button itu_disagree_btn;

        @BindView(R.id.itu_agree_btn)
        Button itu_agree_btn;

        /**
         * Binding fills every annotated field from the row view and throws if any id is missing.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
