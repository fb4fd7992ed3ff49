/*
 * Connects ConfirmAjtOrderActivity to its layout. The constructor finds eleven views by id and
 * writes them into the activity's fields. It attaches debouncing click listeners to four views:
 * deduction, confirm, add commodity and back. Every listener forwards to the same target.onClick,
 * so that method has to tell them apart by view id. unbind nulls the fields, detaches all four
 * listeners, and throws if called a second time.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.AdaptionSizeTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ConfirmAjtOrderActivity_ViewBinding implements Unbinder {
    private ConfirmAjtOrderActivity target;

    /**
     * The four clickable views are kept here so unbind can remove their listeners, including the
     * back view, which has no field in the activity.
     */
    private View deductionView;
    private View confirmView;
    private View addCommodityView;
    private View backView;

    @UiThread
    public ConfirmAjtOrderActivity_ViewBinding(ConfirmAjtOrderActivity target) {
        // Uses the window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmAjtOrderActivity_ViewBinding(final ConfirmAjtOrderActivity target, View source) {
        this.target = target;

        View view;
        target.mAcaoCommodityRv = Utils.findRequiredViewAsType(source, R.id.acao_commodity_rv, "field 'mAcaoCommodityRv'", RecyclerView.class);
        target.mAcaoFrieightTv = Utils.findRequiredViewAsType(source, R.id.acao_freight_tv, "field 'mAcaoFrieightTv'", AdaptionSizeTextView.class);
        target.mAcaoDollarTv = Utils.findRequiredViewAsType(source, R.id.acao_dollar_tv, "field 'mAcaoDollarTv'", TextView.class);
        // The deduction row is found uncast first, because that view is needed both for the typed
        // field and for the listener.
        view = Utils.findRequiredView(source, R.id.acao_deduction_rl, "field 'mAcaoDeductionRl' and method 'onClick'");
        target.mAcaoDeductionRl = Utils.castView(view, R.id.acao_deduction_rl, "field 'mAcaoDeductionRl'", RelativeLayout.class);
        deductionView = view;
        // The debouncing listener drops a click that arrives before the previous one has finished
        // being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.acao_confirm_tv, "field 'mAcaoConfirmTv' and method 'onClick'");
        target.mAcaoConfirmTv = Utils.castView(view, R.id.acao_confirm_tv, "field 'mAcaoConfirmTv'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining lookups have no listener and only fill fields.
        target.mAcaoDiscountRl = Utils.findRequiredViewAsType(source, R.id.acao_discount_rl, "field 'mAcaoDiscountRl'", RelativeLayout.class);
        target.mAcaoDeductionTv = Utils.findRequiredViewAsType(source, R.id.acao_deduction_tv, "field 'mAcaoDeductionTv'", TextView.class);
        target.mAcaoDiscountTv = Utils.findRequiredViewAsType(source, R.id.acao_discount_tv, "field 'mAcaoDiscountTv'", TextView.class);
        target.mAcaoExpandedRl = Utils.findRequiredViewAsType(source, R.id.acao_expanded_rl, "field 'mAcaoExpandedRl'", RelativeLayout.class);
        target.mAcaoExpandedTv = Utils.findRequiredViewAsType(source, R.id.acao_expanded_tv, "field 'mAcaoExpandedTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.aca_add_commodity_tv, "field 'mAcaAddCommodityTv' and method 'onClick'");
        target.mAcaAddCommodityTv = Utils.castView(view, R.id.aca_add_commodity_tv, "field 'mAcaAddCommodityTv'", TextView.class);
        addCommodityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back image is bound only for clicks, so the lookup description names just the method
        // and no field is set.
        view = Utils.findRequiredView(source, R.id.back_title_iv, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmAjtOrderActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAcaoCommodityRv = null;
        target.mAcaoFrieightTv = null;
        target.mAcaoDollarTv = null;
        target.mAcaoDeductionRl = null;
        target.mAcaoConfirmTv = null;
        target.mAcaoDiscountRl = null;
        target.mAcaoDeductionTv = null;
        target.mAcaoDiscountTv = null;
        target.mAcaoExpandedRl = null;
        target.mAcaoExpandedTv = null;
        target.mAcaAddCommodityTv = null;

        // Each listener is removed before the reference is dropped, so the views no longer forward
        // clicks to the activity.
        deductionView.setOnClickListener(null);
        deductionView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        addCommodityView.setOnClickListener(null);
        addCommodityView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
