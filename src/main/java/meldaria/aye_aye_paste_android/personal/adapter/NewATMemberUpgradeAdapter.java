/*
 * Lists dealer member-upgrade applications and lets the user approve or reject each one. Each row
 * shows the applicant's name, phone, time and requested level. Each button opens a confirmation
 * dialog. Confirming posts an audit request with the apply id and a state of 1 for agree or 2 for
 * disagree. A successful reply goes to the registered listener; otherwise the server's message or
 * a network toast is shown.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.NewApplyListBean;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.app.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 经销商会员升级审批
 */

public class NewATMemberUpgradeAdapter extends BaseQuickAdapter<NewApplyListBean.DataBean.ListBean, BaseViewHolder> {

    public NewATMemberUpgradeAdapter() {
        super(R.layout.item_member_upgrade);
    }

    /**
     * id and applyState are final because the nested callbacks capture them. The left dialog
     * button sends nothing.
     */
    private void showConfirmDialog(String msg, final int id, final int applyState) {
        new BaseDialog(mContext, "提醒", msg, new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                HttpRequest.postJsonAction(ApiRequests.auditMoxaStickAgentApply(id, applyState), new AbsCallback<JSONObject>() {
                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject result) {
                        try {
                            // When success is true, the listener, if one is set, gets the apply id
                            // for either state. When it is false, the server's msg is shown as a
                            // toast.
                            if (result.getBoolean("success")) {
                                if (listener != null) {
                                    listener.onApplyAgreed(id);
                                }
                            } else {
                                String msg = result.getString("msg");
                                ToastUtils.showShort(mContext, msg);
                            }
                        } catch (JSONException e) {
                            // A reply missing success, or missing msg on the false path, raises
                            // JSONException, which is rethrown unchecked.
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        // A transport failure shows a fixed toast, and nothing is retried.
                        ToastUtils.showShort(mContext, "申请会员失败，请检查网络");
                    }
                });
            }
        }).show();
    }

    /**
     * Levels 1, 3 and 4 get their own labels. Any other value, such as 2 or 0, falls through to
     * the ordinary-user label.
     */
    private String getLevelName(int level) {
        if (level == 1) {
            return "经销商";
        }else if(level == 3) {
            return "钻石会员";
        } else if (level == 4) {
            return "金卡会员";
        } else {
            return "普通用户";
        }
    }

    private void onAgreeClick(NewApplyListBean.DataBean.ListBean itemBean, View itemView) {
        // State 1 marks agreement, and onDisagreeClick sends 2 for the same apply id.
        showConfirmDialog("您确定同意申请吗？", itemBean.getApplyId(), 1);
    }

    private void onDisagreeClick(NewApplyListBean.DataBean.ListBean itemBean, View itemView) {
        showConfirmDialog("您确定不同意申请吗？", itemBean.getApplyId(), 2);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final NewApplyListBean.DataBean.ListBean itemBean) {

        helper.setText(R.id.imu_name_tv, itemBean.getApplyRealName())
                .setText(R.id.imu_phone_tv, itemBean.getPhoneMobile())
                .setText(R.id.imu_time_tv, itemBean.getApplyTime())
                .setText(R.id.imu_apply_level_tv, getLevelName(itemBean.getApplyAgentLevel())) ;

        // The listeners are set again on each bind, so on a recycled holder they replace the old
        // ones and capture this row's bean.
        helper.setOnClickListener(R.id.imu_agree_btn, v -> onAgreeClick(itemBean, v));
        helper.setOnClickListener(R.id.imu_disagree_btn, v -> onDisagreeClick(itemBean, v));
    }

    /**
     * Optional. While it is null, a successful audit produces no callback at all.
     */
    private OnApplyResultListener listener;

    public void setListener(OnApplyResultListener listener) {
        this.listener = listener;
    }

    public interface OnApplyResultListener {
        void onApplyAgreed(int applyId);
    }
}
