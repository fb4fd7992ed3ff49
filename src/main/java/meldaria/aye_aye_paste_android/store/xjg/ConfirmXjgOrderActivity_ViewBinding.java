/*
 * Binds the order confirmation activity's views. Each required view is looked up, type checked and
 * assigned to the activity's fields. Clicks on four views (confirm, deduction, add commodity and
 * back) are routed to the activity's single onClick through debouncing listeners. Those four views
 * are also kept in fields here, so unbind can remove their listeners after clearing the activity's
 * fields. A second unbind throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.store.xjg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.AdaptionSizeTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ConfirmXjgOrderActivity_ViewBinding implements Unbinder {
    private ConfirmXjgOrderActivity target;

    private View confirmView;
    private View deductionView;
    private View addCommodityView;
    private View backView;

    @UiThread
    public ConfirmXjgOrderActivity_ViewBinding(ConfirmXjgOrderActivity target) {
        // Uses the window's decor view as the root, so the activity must already have set its
        // content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmXjgOrderActivity_ViewBinding(ConfirmXjgOrderActivity target, View source) {
        this.target = target;
        target.mAcaoCommodityRv = Utils.findRequiredViewAsType(source, R.id.acao_commodity_rv, "field 'mAcaoCommodityRv'", RecyclerView.class);
        target.mAcaoFrieightTv = Utils.findRequiredViewAsType(source, R.id.acao_freight_tv, "field 'mAcaoFrieightTv'", AdaptionSizeTextView.class);
        target.mAcaoDollarTv = Utils.findRequiredViewAsType(source, R.id.acao_dollar_tv, "field 'mAcaoDollarTv'", TextView.class);
        View view;
        // The view is first looked up untyped for the listener and the stored reference, then cast
        // for the field. The description names both the field and the method so a lookup failure
        // reports each of them.
        view = Utils.findRequiredView(source, R.id.acao_confirm_tv, "field 'mAcaoConfirmTv' and method 'onClick'");
        target.mAcaoConfirmTv = Utils.castView(view, R.id.acao_confirm_tv, "field 'mAcaoConfirmTv'", TextView.class);
        confirmView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // released on the main thread. A quick double tap on confirm therefore calls onClick only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views share this one onClick, so the activity must branch on
                // the view id it receives.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.acao_deduction_rl, "field 'mAcaoDeductionRl' and method 'onClick'");
        target.mAcaoDeductionRl = Utils.castView(view, R.id.acao_deduction_rl, "field 'mAcaoDeductionRl'", RelativeLayout.class);
        deductionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mAcaoDeductionTv = Utils.findRequiredViewAsType(source, R.id.acao_deduction_tv, "field 'mAcaoDeductionTv'", TextView.class);
        target.mAcaoDiscountRl = Utils.findRequiredViewAsType(source, R.id.acao_discount_rl, "field 'mAcaoDiscountRl'", RelativeLayout.class);
        target.mAcaoDiscountTv = Utils.findRequiredViewAsType(source, R.id.acao_discount_tv, "field 'mAcaoDiscountTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.aca_add_commodity_tv, "field 'mAcaAddCommodityTv' and method 'onClick'");
        target.mAcaAddCommodityTv = Utils.castView(view, R.id.aca_add_commodity_tv, "field 'mAcaAddCommodityTv'", TextView.class);
        addCommodityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layGiftFreight = Utils.findRequiredViewAsType(source, R.id.lai_gift_freight, "field 'layGiftFreight'", ViewGroup.class);
        target.tvGiftFreight = Utils.findRequiredViewAsType(source, R.id.tv_gift_freight, "field 'tvGiftFreight'", TextView.class);
        // The back icon has no field, only a click method, so only its view is kept for removing
        // the listener later.
        view = Utils.findRequiredView(source, R.id.back_title_iv, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmXjgOrderActivity target = this.target;
        if (target != null) {
            this.target = null;

            target.mAcaoCommodityRv = null;
            target.mAcaoFrieightTv = null;
            target.mAcaoDollarTv = null;
            target.mAcaoConfirmTv = null;
            target.mAcaoDeductionRl = null;
            target.mAcaoDeductionTv = null;
            target.mAcaoDiscountRl = null;
            target.mAcaoDiscountTv = null;
            target.mAcaAddCommodityTv = null;
            target.layGiftFreight = null;
            target.tvGiftFreight = null;

            // Removing the listeners drops their references to the activity, held through the
            // anonymous classes, before the view fields are cleared.
            confirmView.setOnClickListener(null);
            confirmView = null;
            deductionView.setOnClickListener(null);
            deductionView = null;
            addCommodityView.setOnClickListener(null);
            addCommodityView = null;
            backView.setOnClickListener(null);
            backView = null;
        } else {
            // Reached when unbind runs a second time after the target was already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
