/*
 * Connects each view field of WithdrawRecordDetailActivity to its view in the layout, and later
 * releases them. The one-argument constructor searches the activity's decor view, and the
 * two-argument one searches any given root. Both must run after the layout has been set, because
 * every lookup is required: ButterKnife's Utils throws when an id is missing or the view has the
 * wrong type. unbind clears the stored activity first and then nulls every field, so a second call
 * fails fast.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WithdrawRecordDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only between binding and unbind; null afterwards marks the bindings as cleared.
     */
    private WithdrawRecordDetailActivity target;

    @UiThread
    public WithdrawRecordDetailActivity_ViewBinding(WithdrawRecordDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawRecordDetailActivity_ViewBinding(WithdrawRecordDetailActivity target, View source) {
        this.target = target;

        // Each required lookup passes a field description that ButterKnife puts in its error
        // message. A layout missing awrd_hint_tv, for example, is reported with the field name
        // 'mAwrdHintTv'.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        target.mAwrdWithdrawSumTipTv = Utils.findRequiredViewAsType(source, R.id.awrd_withdraw_sum_tip_tv, "field 'mAwrdWithdrawSumTipTv'", TextView.class);
        target.mAwrdWithdrawSumTv = Utils.findRequiredViewAsType(source, R.id.awrd_withdraw_sum_tv, "field 'mAwrdWithdrawSumTv'", TextView.class);
        // The four ids ending in _view are bound as plain View with findRequiredView, so only
        // their presence is checked, not their type.
        target.mAwrdAView = Utils.findRequiredView(source, R.id.awrd_a_view, "field 'mAwrdAView'");
        target.mAwrdWithdrawAccountTipTv = Utils.findRequiredViewAsType(source, R.id.awrd_withdraw_account_tip_tv, "field 'mAwrdWithdrawAccountTipTv'", TextView.class);
        target.mAwrdWithdrawAccountTv = Utils.findRequiredViewAsType(source, R.id.awrd_withdraw_account_tv, "field 'mAwrdWithdrawAccountTv'", TextView.class);
        target.mAwrdBView = Utils.findRequiredView(source, R.id.awrd_b_view, "field 'mAwrdBView'");
        target.mAwrdWithdrawTimeTipTv = Utils.findRequiredViewAsType(source, R.id.awrd_withdraw_time_tip_tv, "field 'mAwrdWithdrawTimeTipTv'", TextView.class);
        target.mAwrdWithdrawTimeTv = Utils.findRequiredViewAsType(source, R.id.awrd_withdraw_time_tv, "field 'mAwrdWithdrawTimeTv'", TextView.class);
        target.mAwrdCView = Utils.findRequiredView(source, R.id.awrd_c_view, "field 'mAwrdCView'");
        target.mAwrdOrderNoTipTv = Utils.findRequiredViewAsType(source, R.id.awrd_order_no_tip_tv, "field 'mAwrdOrderNoTipTv'", TextView.class);
        target.mAwrdOrderNoTv = Utils.findRequiredViewAsType(source, R.id.awrd_order_no_tv, "field 'mAwrdOrderNoTv'", TextView.class);
        target.mAwrdDView = Utils.findRequiredView(source, R.id.awrd_d_view, "field 'mAwrdDView'");
        target.mAwrdOrderStatusTipTv = Utils.findRequiredViewAsType(source, R.id.awrd_order_status_tip_tv, "field 'mAwrdOrderStatusTipTv'", TextView.class);
        target.mAwrdOrderStatusTv = Utils.findRequiredViewAsType(source, R.id.awrd_order_status_tv, "field 'mAwrdOrderStatusTv'", TextView.class);
        target.mAwrdHintTv = Utils.findRequiredViewAsType(source, R.id.awrd_hint_tv, "field 'mAwrdHintTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawRecordDetailActivity target = this.target;
        // Calling unbind twice throws an IllegalStateException here instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views, so activity code must
        // not touch them after this point.
        target.mTopTitle = null;
        target.mAwrdWithdrawSumTipTv = null;
        target.mAwrdWithdrawSumTv = null;
        target.mAwrdAView = null;
        target.mAwrdWithdrawAccountTipTv = null;
        target.mAwrdWithdrawAccountTv = null;
        target.mAwrdBView = null;
        target.mAwrdWithdrawTimeTipTv = null;
        target.mAwrdWithdrawTimeTv = null;
        target.mAwrdCView = null;
        target.mAwrdOrderNoTipTv = null;
        target.mAwrdOrderNoTv = null;
        target.mAwrdDView = null;
        target.mAwrdOrderStatusTipTv = null;
        target.mAwrdOrderStatusTv = null;
        target.mAwrdHintTv = null;
    }
}
