/*
 * Binds each offline store application to a row showing the applicant's name, state label, apply
 * time, number and phone. The agree and reject buttons are shown only when auditState is 1. Taps
 * on agree, reject and voucher pass through private handlers to the OnAuditActionListener given to
 * the constructor. Agree and reject send the row's shopApplyId with true or false, and voucher
 * sends its franchiseFeePicList.
 */
package meldaria.aye_aye_paste_android.personal.activity.offline.adapter;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.OfflineAuditBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OfflineAuditAdapter extends BaseQuickAdapter<OfflineAuditBean, BaseViewHolder> {
    /**
     * May be null; each click handler checks it first, so with a null listener the buttons do
     * nothing.
     */
    private OnAuditActionListener listener;

    public OfflineAuditAdapter(OnAuditActionListener listener) {
        super(R.layout.item_offline_store_audit);
        this.listener = listener;

    }

    /**
     * States 2 to 5 get fixed labels. State 1 and any other value fall to the default label, so a
     * pending row (1) and an unknown state such as 0 show the same text.
     */
    private String getAuditStateText(int auditState) {
        switch (auditState) {
            case 2:
                return "待平台审核";
            case 3:
                return "已拒绝";
            case 4:
                return "平台拒绝";
            case 5:
                return "已通过";
            default:
                return "待审核";
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, OfflineAuditBean bean) {
        holder.setText(R.id.tv_name, bean.realName);
        holder.setText(R.id.tv_audit, getAuditStateText(bean.auditState));
        // Only state 1 rows get colour c_e93e3e, the same rows whose action buttons are made
        // visible below.
        holder.setTextColor(R.id.tv_audit, UiUtils.getColor(bean.auditState == 1 ? R.color.c_e93e3e : R.color.black));
        holder.setText(R.id.tv_time, bean.applyTime);
        // Appending an empty string makes the number text, so the CharSequence overload of setText
        // is used rather than the one taking a string resource id.
        holder.setText(R.id.tv_laiai_number,  bean.laiaiNumber + "");
        holder.setText(R.id.tv_phone, bean.mobile);
        holder.setVisible(R.id.tv_agree, bean.auditState == 1);
        holder.setVisible(R.id.tv_no_agree, bean.auditState == 1);

        // Listeners are set again on every bind, replacing those left by the holder's previous
        // item when it is recycled, so each tap acts on the bean currently shown.
        holder.setOnClickListener(R.id.tv_agree, view -> {
            onAgreeClick(bean, view);
        });
        holder.setOnClickListener(R.id.tv_no_agree, view -> {
            onNoAgreeClick(bean, view);
        });
        holder.setOnClickListener(R.id.tv_see_voucher, view -> {
            onVoucherClick(bean, view);
        });

    }

    private void onAgreeClick(OfflineAuditBean item, View view) {
        if(listener != null) {
            listener.onAudit(item.shopApplyId, true);
        }
    }

    private void onNoAgreeClick(OfflineAuditBean item, View view) {
        if(listener != null) {
            listener.onAudit(item.shopApplyId, false);
        }
    }

    private void onVoucherClick(OfflineAuditBean bean, View view) {
        if(listener != null) {
            listener.onVouchersView(bean.franchiseFeePicList);
        }
    }

    /**
     * onAudit receives true for agree and false for reject, with the row's shopApplyId.
     */
    public interface OnAuditActionListener {
        void onAudit(int shopApplyId, boolean isAgree);
        void onVouchersView(List<String> url);
    }
}
