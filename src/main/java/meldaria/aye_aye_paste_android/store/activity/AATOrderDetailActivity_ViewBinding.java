/*
 * Fills the fields of an AATOrderDetailActivity with views found by id under a root view. It wires
 * five clickable views (copy, cancel order, pay, look at credentials and the deduction view) to
 * the activity's single onClick(View). All lookups run eagerly in the constructor, so a missing id
 * or a wrong view type fails there rather than later. unbind() reverses the work by nulling the
 * activity's fields and then removing the five listeners through the references kept in this
 * class. One instance binds one activity and may be unbound once.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AATOrderDetailActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind(), which sets it to null and uses that to reject a
     * second call.
     */
    private AATOrderDetailActivity target;

    /**
     * Kept only for unbind(). defuctionView has no matching activity field, so this reference is
     * the only handle for clearing its listener.
     */
    private View copyView;
    private View lookCredentialsView;
    private View cancelOrderView;
    private View payView;
    private View defuctionView;

    @UiThread
    public AATOrderDetailActivity_ViewBinding(AATOrderDetailActivity target) {
        // Uses the decor view as the search root, so setContentView must have run first; ids
        // outside the window's view tree are not found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AATOrderDetailActivity_ViewBinding(final AATOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // Field-only bindings use findRequiredViewAsType, which finds and casts in one call and
        // fails if the id is absent or the view is of another class; the quoted text labels the
        // field in that failure.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        target.mAaodOrderStatusTv = Utils.findRequiredViewAsType(source, R.id.aaod_order_status_tv, "field 'mAaodOrderStatusTv'", TextView.class);
        target.mAaodStatusHintTv = Utils.findRequiredViewAsType(source, R.id.aaod_status_hint_tv, "field 'mAaodStatusHintTv'", TextView.class);
        target.mAaodProductIv = Utils.findRequiredViewAsType(source, R.id.aaod_product_iv, "field 'mAaodProductIv'", ImageView.class);
        target.mAaodProductFl = Utils.findRequiredViewAsType(source, R.id.aaod_product_fl, "field 'mAaodProductFl'", FrameLayout.class);
        target.mAaodProductNameTv = Utils.findRequiredViewAsType(source, R.id.aaod_product_name_tv, "field 'mAaodProductNameTv'", TextView.class);
        target.mAaodRv = Utils.findRequiredViewAsType(source, R.id.aaod_rv, "field 'mAaodRv'", RecyclerView.class);
        target.mAaodOrderCodeTv = Utils.findRequiredViewAsType(source, R.id.aaod_order_code_tv, "field 'mAaodOrderCodeTv'", TextView.class);
        target.mAnodDeliveryWayTv = Utils.findRequiredViewAsType(source, R.id.anod_delivery_way_tv, "field 'mAnodDeliveryWayTv'", TextView.class);
        // A view that is both a field and a click target takes two steps, find then cast, so the
        // untyped view can also be stored here and given a listener.
        view = Utils.findRequiredView(source, R.id.aaod_copy_tv, "field 'mAaodCopyTv' and method 'onClick'");
        target.mAaodCopyTv = Utils.castView(view, R.id.aaod_copy_tv, "field 'mAaodCopyTv'", TextView.class);
        copyView = view;
        // The debouncing listener ignores a further click that arrives before the current one has
        // been processed, so a double tap on copy, pay or cancel reaches onClick once. onClick
        // receives the clicked view and must branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mAaodOrderCodeRl = Utils.findRequiredViewAsType(source, R.id.aaod_order_code_rl, "field 'mAaodOrderCodeRl'", RelativeLayout.class);
        target.mAaodOrderTimeTv = Utils.findRequiredViewAsType(source, R.id.aaod_order_time_tv, "field 'mAaodOrderTimeTv'", TextView.class);
        target.mAaodPayWayTv = Utils.findRequiredViewAsType(source, R.id.aaod_pay_way_tv, "field 'mAaodPayWayTv'", TextView.class);
        target.mAaodPayTimeTv = Utils.findRequiredViewAsType(source, R.id.aaod_pay_time_tv, "field 'mAaodPayTimeTv'", TextView.class);
        // This field is bound as a LinearLayout, so the activity field must be declared with a
        // type that a LinearLayout can be assigned to.
        target.mAaodOrderInfoTv = Utils.findRequiredViewAsType(source, R.id.aaod_order_info_tv, "field 'mAaodOrderInfoTv'", LinearLayout.class);
        target.mAaodAmountTv = Utils.findRequiredViewAsType(source, R.id.aaod_amount_tv, "field 'mAaodAmountTv'", TextView.class);
        target.mAaodAddressCountTv = Utils.findRequiredViewAsType(source, R.id.aaod_address_count_tv, "field 'mAaodAddressCountTv'", TextView.class);
        target.mAaodProductCountTv = Utils.findRequiredViewAsType(source, R.id.aaod_product_count_tv, "field 'mAaodProductCountTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.aaod_cancel_order_tv, "field 'mAaodCancelOrderTv' and method 'onClick'");
        target.mAaodCancelOrderTv = Utils.castView(view, R.id.aaod_cancel_order_tv, "field 'mAaodCancelOrderTv'", TextView.class);
        cancelOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.aaod_pay_tv, "field 'mAaodPayTv' and method 'onClick'");
        target.mAaodPayTv = Utils.castView(view, R.id.aaod_pay_tv, "field 'mAaodPayTv'", TextView.class);
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mAaodBottomRl = Utils.findRequiredViewAsType(source, R.id.aaod_bottom_rl, "field 'mAaodBottomRl'", RelativeLayout.class);
        target.mAaodFl = Utils.findRequiredViewAsType(source, R.id.aaod_fl, "field 'mAaodFl'", FrameLayout.class);
        target.mAaodCredentialsTv = Utils.findRequiredViewAsType(source, R.id.aaod_credentials_tv, "field 'mAaodCredentialsTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.aaod_look_credentials_tv, "field 'mAaodLookCredentialsTv' and method 'onClick'");
        target.mAaodLookCredentialsTv = Utils.castView(view, R.id.aaod_look_credentials_tv, "field 'mAaodLookCredentialsTv'", TextView.class);
        lookCredentialsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mAaodCredentialsRl = Utils.findRequiredViewAsType(source, R.id.aaod_credentials_rl, "field 'mAaodCredentialsRl'", RelativeLayout.class);
        target.mAaodDeductionRl = Utils.findRequiredViewAsType(source, R.id.aaod_deduction_rl, "field 'mAaodDeductionRl'", RelativeLayout.class);
        target.mAaodDeductionTv = Utils.findRequiredViewAsType(source, R.id.aaod_deduction_tv, "field 'mAaodDeductionTv'", TextView.class);
        target.mAaodDiscountRl = Utils.findRequiredViewAsType(source, R.id.aaod_discount_rl, "field 'mAaodDiscountRl'", RelativeLayout.class);
        target.mAaodDiscountTv = Utils.findRequiredViewAsType(source, R.id.aaod_discount_tv, "field 'mAaodDiscountTv'", TextView.class);
        target.mAaodExpandedRl = Utils.findRequiredViewAsType(source, R.id.aaod_expanded_rl, "field 'mAaodExpandedRl'", RelativeLayout.class);
        target.mAaodExpandedTv = Utils.findRequiredViewAsType(source, R.id.aaod_expanded_tv, "field 'mAaodExpandedTv'", TextView.class);
        target.mAaodCommodityTotalTv = Utils.findRequiredViewAsType(source, R.id.aaod_commodity_total_tv, "field 'mAaodCommodityTotalTv'", TextView.class);
        target.mAaodCommodityTotalRl = Utils.findRequiredViewAsType(source, R.id.aaod_commodity_total_rl, "field 'mAaodCommodityTotalRl'", RelativeLayout.class);
        target.aaodOrderCenter = Utils.findRequiredViewAsType(source, R.id.aaod_order_center, "field 'aaodOrderCenter'", TextView.class);
        // Found without a class check, so the activity field receives a plain View and any
        // type-specific use needs its own cast.
        target.lay_ht = Utils.findRequiredView(source, R.id.aaod_bottom_rl_ht, "field 'lay_ht'");
        target.tvHtTip = Utils.findRequiredViewAsType(source, R.id.tv_ht_tip, "field 'tvHtTip'", TextView.class);
        target.tvHt = Utils.findRequiredViewAsType(source, R.id.tv_ht, "field 'tvHt'", TextView.class);
        // Bound only for clicks: the description names just the method and nothing is stored on
        // the activity, so the activity sees this view only as the argument passed to onClick.
        view = Utils.findRequiredView(source, R.id.aaod_defuction_tv, "method 'onClick'");
        defuctionView = view;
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
        AATOrderDetailActivity target = this.target;
        // Throwing on a repeated call stops the listener removals below from running on references
        // that were already nulled, which would otherwise end in a NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field is cleared, including those without listeners, so the activity no longer
        // holds the view tree after unbinding.
        target.mTopTitle = null;
        target.mAaodOrderStatusTv = null;
        target.mAaodStatusHintTv = null;
        target.mAaodProductIv = null;
        target.mAaodProductFl = null;
        target.mAaodProductNameTv = null;
        target.mAaodRv = null;
        target.mAaodOrderCodeTv = null;
        target.mAnodDeliveryWayTv = null;
        target.mAaodCopyTv = null;
        target.mAaodOrderCodeRl = null;
        target.mAaodOrderTimeTv = null;
        target.mAaodPayWayTv = null;
        target.mAaodPayTimeTv = null;
        target.mAaodOrderInfoTv = null;
        target.mAaodAmountTv = null;
        target.mAaodAddressCountTv = null;
        target.mAaodProductCountTv = null;
        target.mAaodCancelOrderTv = null;
        target.mAaodPayTv = null;
        target.mAaodBottomRl = null;
        target.mAaodFl = null;
        target.mAaodCredentialsTv = null;
        target.mAaodLookCredentialsTv = null;
        target.mAaodCredentialsRl = null;
        target.mAaodDeductionRl = null;
        target.mAaodDeductionTv = null;
        target.mAaodDiscountRl = null;
        target.mAaodDiscountTv = null;
        target.mAaodExpandedRl = null;
        target.mAaodExpandedTv = null;
        target.mAaodCommodityTotalTv = null;
        target.mAaodCommodityTotalRl = null;
        target.aaodOrderCenter = null;
        target.lay_ht = null;
        target.tvHtTip = null;
        target.tvHt = null;

        // Removing each listener breaks the reference from the view back to the activity captured
        // inside it. The field is then nulled so this object no longer holds the view either.
        copyView.setOnClickListener(null);
        copyView = null;
        cancelOrderView.setOnClickListener(null);
        cancelOrderView = null;
        payView.setOnClickListener(null);
        payView = null;
        lookCredentialsView.setOnClickListener(null);
        lookCredentialsView = null;
        defuctionView.setOnClickListener(null);
        defuctionView = null;
    }
}
