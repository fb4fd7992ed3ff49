/*
 * Wires the widgets of an appointment order detail screen into fields of
 * AppointmentOrderDetailActivity and connects five tappable text views to that activity's onClick
 * handler. The two-argument constructor does all lookups against a root view; the one-argument
 * form supplies the window's decor view as that root. Click targets are also kept in this object's
 * own fields, because unbind needs them after it has cleared the activity's references. The
 * expected order is one construction when the layout is ready, then exactly one unbind call; a
 * second unbind throws.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object as a single handle and
 * release every binding with one unbind call.
 */
public class AppointmentOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses a null value here as the sign that
     * bindings were already cleared.
     */
    private AppointmentOrderDetailActivity target;

    /**
     * References to the five clickable views, held here rather than read back from the activity,
     * because unbind nulls the activity's copies before it detaches these listeners.
     */
    private View completeView;
    private View toDetailView;
    private View cancelView;
    private View toPayView;
    private View changeView;

    /**
     * Convenience entry for binding straight from the activity: it searches the whole window.
     */
    @UiThread
    public AppointmentOrderDetailActivity_ViewBinding(AppointmentOrderDetailActivity target) {
        // getDecorView is the window's top-level view, so every id from the content layout is
        // reachable beneath it; the content view must already be set, or the lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds in a fixed sequence; if any id is absent the constructor throws partway through,
     * leaving earlier fields assigned and later ones untouched.
     */
    @UiThread
    public AppointmentOrderDetailActivity_ViewBinding(final AppointmentOrderDetailActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view, so the same reference can be cast into
        // a field, stored for unbind and given a listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is not found under
        // source, naming the quoted field in the message, and also fails when the found view is
        // not of the requested class.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        target.mAaodEmptyTv = Utils.findRequiredViewAsType(source, R.id.aaod_empty_tv, "field 'mAaodEmptyTv'", TextView.class);
        target.mAaodOrderStatusTv = Utils.findRequiredViewAsType(source, R.id.aaod_order_status_tv, "field 'mAaodOrderStatusTv'", TextView.class);
        target.mAaodStoreNameTv = Utils.findRequiredViewAsType(source, R.id.aaod_store_name_tv, "field 'mAaodStoreNameTv'", TextView.class);
        target.mAaodAppointmentTimeTv = Utils.findRequiredViewAsType(source, R.id.aaod_appointment_time_tv, "field 'mAaodAppointmentTimeTv'", TextView.class);
        // Plain findRequiredView returns an untyped View with no cast, so this field only needs
        // View-level operations such as visibility.
        target.mAaodAppointmentLine = Utils.findRequiredView(source, R.id.aaod_appointment_line, "field 'mAaodAppointmentLine'");
        target.mAaodStoreAddressTv = Utils.findRequiredViewAsType(source, R.id.aaod_store_address_tv, "field 'mAaodStoreAddressTv'", TextView.class);
        target.mAaodUserInfoTv = Utils.findRequiredViewAsType(source, R.id.aaod_user_info_tv, "field 'mAaodUserInfoTv'", TextView.class);
        target.tvCallUser = Utils.findRequiredViewAsType(source, R.id.tv_call_user, "field 'tvCallUser'", TextView.class);
        target.layFwxm = Utils.findRequiredView(source, R.id.lay_fwxm, "field 'layFwxm'");
        target.recyclerFwxm = Utils.findRequiredViewAsType(source, R.id.recycler_fwxm, "field 'recyclerFwxm'", RecyclerView.class);
        target.layCp = Utils.findRequiredView(source, R.id.lay_cp, "field 'layCp'");
        target.recyclerMxcp = Utils.findRequiredViewAsType(source, R.id.recycler_mxcp, "field 'recyclerMxcp'", RecyclerView.class);
        target.mAaodPriceTv = Utils.findRequiredViewAsType(source, R.id.aaod_price_tv, "field 'mAaodPriceTv'", TextView.class);
        target.mAaodTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.aaod_total_price_tv, "field 'mAaodTotalPriceTv'", TextView.class);
        target.mAaodServicePersonlTv = Utils.findRequiredViewAsType(source, R.id.aaod_service_personl_tv, "field 'mAaodServicePersonlTv'", TextView.class);
        target.mAaodServicePersonlLl = Utils.findRequiredView(source, R.id.aaod_service_personl_ll, "field 'mAaodServicePersonlLl'");
        // Requested as ViewGroup, so any container layout type under this id satisfies the cast.
        target.mArodAppointmentOrderNoLl = Utils.findRequiredViewAsType(source, R.id.arod_appointment_order_no_ll, "field 'mArodAppointmentOrderNoLl'", ViewGroup.class);
        target.mAaodAppointmentOrderNoTv = Utils.findRequiredViewAsType(source, R.id.aaod_appointment_order_no_tv, "field 'mAaodAppointmentOrderNoTv'", TextView.class);
        target.mAaodBottomRl = Utils.findRequiredViewAsType(source, R.id.aaod_bottom_rl, "field 'mAaodBottomRl'", RelativeLayout.class);
        target.mAaodOrderInfoRl = Utils.findRequiredViewAsType(source, R.id.aaod_order_info_rl, "field 'mAaodOrderInfoRl'", RelativeLayout.class);
        target.mAaodGiftCardRl = Utils.findRequiredViewAsType(source, R.id.aaod_giftcard_rl, "field 'mAaodGiftCardRl'", RelativeLayout.class);
        target.arod_create_time_ll = Utils.findRequiredViewAsType(source, R.id.arod_create_time_ll, "field 'arod_create_time_ll'", ViewGroup.class);
        target.mAaodCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.aaod_create_time_tv, "field 'mAaodCreateTimeTv'", TextView.class);
        target.mAaodOnceCardRl = Utils.findRequiredViewAsType(source, R.id.aaod_oncecard_rl, "field 'mAaodOnceCardRl'", RelativeLayout.class);
        // Clickable views follow a four-step pattern: find once, cast into the activity field,
        // remember the raw view for unbind, then attach the listener. The description mentions
        // both the field and the method so a failure message covers both uses.
        view = Utils.findRequiredView(source, R.id.aaod_complete_tv, "field 'mAaodCompleteTv' and method 'onClick'");
        target.mAaodCompleteTv = Utils.castView(view, R.id.aaod_complete_tv, "field 'mAaodCompleteTv'", TextView.class);
        completeView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier click is still
        // being debounced, so a rapid double tap reaches doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each of the five listeners forwards to the same target.onClick, passing the
                // tapped view; the activity must tell the buttons apart, presumably by the view's
                // id.
                target.onClick(v);
            }
        });
        // Same find, cast, store and listen sequence for the second clickable view.
        view = Utils.findRequiredView(source, R.id.aaod_to_detail_tv, "field 'mAaodToDetailTv' and method 'onClick'");
        target.mAaodToDetailTv = Utils.castView(view, R.id.aaod_to_detail_tv, "field 'mAaodToDetailTv'", TextView.class);
        toDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Back to lookups without listeners; these rows and labels are only assigned, and anything
        // shown in them is set by the activity.
        target.mAaodDiscountAmountRl = Utils.findRequiredViewAsType(source, R.id.aaod_discount_amount_rl, "field 'mAaodDiscountAmountRl'", RelativeLayout.class);
        target.mAaodDiscountAmountTv = Utils.findRequiredViewAsType(source, R.id.aaod_discount_amount_tv, "field 'mAaodDiscountAmountTv'", TextView.class);
        target.mAaodCouponAmountRl = Utils.findRequiredViewAsType(source, R.id.aaod_coupon_amount_rl, "field 'mAaodCouponAmountRl'", RelativeLayout.class);
        target.mAaodCouponAmountTv = Utils.findRequiredViewAsType(source, R.id.aaod_coupon_amount_tv, "field 'mAaodCouponAmountTv'", TextView.class);
        target.mAaodGiftCardTv = Utils.findRequiredViewAsType(source, R.id.aaod_giftcard_tv, "field 'mAaodGiftCardTv'", TextView.class);
        target.mArodPrepaidDiscountAmountRl = Utils.findRequiredViewAsType(source, R.id.arod_prepaid_discount_amount_rl, "field 'mArodPrepaidDiscountAmountRl'", RelativeLayout.class);
        target.mAaodOnceCardTv = Utils.findRequiredViewAsType(source, R.id.aaod_oncecard_tv, "field 'mAaodOnceCardTv'", TextView.class);
        target.mArodPrepaidPayAmountRl = Utils.findRequiredViewAsType(source, R.id.arod_prepaid_pay_amount_rl, "field 'mArodPrepaidPayAmountRl'", RelativeLayout.class);
        target.mArodPrepaidDiscountAmountTv = Utils.findRequiredViewAsType(source, R.id.arod_prepaid_discount_amount_tv, "field 'mArodPrepaidDiscountAmountTv'", TextView.class);
        target.mArodPrepaidPayAmountTv = Utils.findRequiredViewAsType(source, R.id.arod_prepaid_pay_amount_tv, "field 'mArodPrepaidPayAmountTv'", TextView.class);
        target.layCreatePeople = Utils.findRequiredViewAsType(source, R.id.lay_create_people, "field 'layCreatePeople'", ViewGroup.class);
        target.aaodCreatePeopleTv = Utils.findRequiredViewAsType(source, R.id.aaod_create_people_tv, "field 'aaodCreatePeopleTv'", TextView.class);
        target.aaodPayRl = Utils.findRequiredView(source, R.id.aaod_pay_rl, "field 'aaodPayRl'");
        // Third clickable view, bound in the same way and routed to the shared onClick.
        view = Utils.findRequiredView(source, R.id.aaod_cancel_tv, "field 'aaodCancelTv' and method 'onClick'");
        target.aaodCancelTv = Utils.castView(view, R.id.aaod_cancel_tv, "field 'aaodCancelTv'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Fourth clickable view, same pattern.
        view = Utils.findRequiredView(source, R.id.aaod_to_pay_tv, "field 'aaodToPayTv' and method 'onClick'");
        target.aaodToPayTv = Utils.castView(view, R.id.aaod_to_pay_tv, "field 'aaodToPayTv'", TextView.class);
        toPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Several payment detail rows are taken as plain Views while their text labels are typed
        // as TextView, so the container and its text are reached through separate fields.
        target.arodPayChannelLl = Utils.findRequiredView(source, R.id.arod_pay_channel_ll, "field 'arodPayChannelLl'");
        target.aaodPayChannelTv = Utils.findRequiredViewAsType(source, R.id.aaod_pay_channel_tv, "field 'aaodPayChannelTv'", TextView.class);
        target.arodPayWayLl = Utils.findRequiredView(source, R.id.arod_pay_way_ll, "field 'arodPayWayLl'");
        target.aaodPayWayTv = Utils.findRequiredViewAsType(source, R.id.aaod_pay_way_tv, "field 'aaodPayWayTv'", TextView.class);
        target.arodMerchantNumberLl = Utils.findRequiredView(source, R.id.arod_merchant_number_ll, "field 'arodMerchantNumberLl'");
        target.aaodMerchantNumberTv = Utils.findRequiredViewAsType(source, R.id.aaod_merchant_number_tv, "field 'aaodMerchantNumberTv'", TextView.class);
        target.arodPayNumberlLl = Utils.findRequiredView(source, R.id.arod_pay_number_ll, "field 'arodPayNumberlLl'");
        target.aaodPayNumberlTv = Utils.findRequiredViewAsType(source, R.id.aaod_pay_number_tv, "field 'aaodPayNumberlTv'", TextView.class);
        target.layPayMoney = Utils.findRequiredView(source, R.id.lay_pay_money, "field 'layPayMoney'");
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
        // The resource id and the field name are spelled differently; the lookup goes by the id
        // exactly as written, and the field name appears only in the failure message.
        target.tvProjectNumber = Utils.findRequiredViewAsType(source, R.id.tv_project_nunber, "field 'tvProjectNumber'", TextView.class);
        target.laySgf = Utils.findRequiredView(source, R.id.lay_sgf, "field 'laySgf'");
        target.recyclerSgf = Utils.findRequiredViewAsType(source, R.id.recycler_sgf, "field 'recyclerSgf'", RecyclerView.class);
        target.tvSgfUseValue = Utils.findRequiredViewAsType(source, R.id.tv_sgf_use_value, "field 'tvSgfUseValue'", TextView.class);
        target.layRemark = Utils.findRequiredView(source, R.id.lay_remark, "field 'layRemark'");
        target.tvRemarkTip = Utils.findRequiredViewAsType(source, R.id.tv_remark_tip, "field 'tvRemarkTip'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        // Fifth and last clickable view; its stored reference feeds the final pair of steps in
        // unbind.
        view = Utils.findRequiredView(source, R.id.aaod_change, "field 'aaodChange' and method 'onClick'");
        target.aaodChange = Utils.castView(view, R.id.aaod_change, "field 'aaodChange'", TextView.class);
        changeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining lookups are plain assignments; any of them missing still throws at this
        // point, after all five listeners are already attached.
        target.arodPriceChange = Utils.findRequiredView(source, R.id.arod_price_change, "field 'arodPriceChange'");
        target.aaodPriceChangeTip = Utils.findRequiredViewAsType(source, R.id.aaod_price_change_tip, "field 'aaodPriceChangeTip'", TextView.class);
        target.arodPriceChangeTv = Utils.findRequiredViewAsType(source, R.id.arod_price_change_tv, "field 'arodPriceChangeTv'", TextView.class);
        target.arodCphyjzkRl = Utils.findRequiredView(source, R.id.arod_cphyjzk_rl, "field 'arodCphyjzkRl'");
        target.arodCphyjzkTv = Utils.findRequiredViewAsType(source, R.id.arod_cphyjzk_tv, "field 'arodCphyjzkTv'", TextView.class);
        target.arodCpjtjzkRl = Utils.findRequiredView(source, R.id.arod_cpjtjzk_rl, "field 'arodCpjtjzkRl'");
        target.arodCpjtjzkTv = Utils.findRequiredViewAsType(source, R.id.arod_cpjtjzk_tv, "field 'arodCpjtjzkTv'", TextView.class);
    }

    /**
     * CallSuper tells any subclass that overrides unbind to call this version, so the fields and
     * listeners below are still released.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the field can be cleared before the activity's fields are reset,
        // while the local still gives access to them.
        AppointmentOrderDetailActivity target = this.target;
        // Guard against a repeated unbind; it fires before any click view is touched, so a second
        // call stops with a clear message rather than failing on the already-null completeView
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field first makes every later unbind hit the guard above, even if a step
        // further down throws.
        this.target = null;

        // Nulling each view field drops the activity's hold on the view tree, and any later use of
        // these fields fails fast with a NullPointerException rather than acting on a detached
        // view.
        target.mTopTitle = null;
        target.mAaodEmptyTv = null;
        target.mAaodOrderStatusTv = null;
        target.mAaodStoreNameTv = null;
        target.mAaodAppointmentTimeTv = null;
        target.mAaodAppointmentLine = null;
        target.mAaodStoreAddressTv = null;
        target.mAaodUserInfoTv = null;
        target.tvCallUser = null;
        target.layFwxm = null;
        target.recyclerFwxm = null;
        target.layCp = null;
        target.recyclerMxcp = null;
        target.mAaodPriceTv = null;
        target.mAaodTotalPriceTv = null;
        target.mAaodServicePersonlTv = null;
        target.mAaodServicePersonlLl = null;
        target.mArodAppointmentOrderNoLl = null;
        target.mAaodAppointmentOrderNoTv = null;
        target.mAaodBottomRl = null;
        target.mAaodOrderInfoRl = null;
        target.mAaodGiftCardRl = null;
        target.arod_create_time_ll = null;
        target.mAaodCreateTimeTv = null;
        target.mAaodOnceCardRl = null;
        target.mAaodCompleteTv = null;
        target.mAaodToDetailTv = null;
        target.mAaodDiscountAmountRl = null;
        target.mAaodDiscountAmountTv = null;
        target.mAaodCouponAmountRl = null;
        target.mAaodCouponAmountTv = null;
        target.mAaodGiftCardTv = null;
        target.mArodPrepaidDiscountAmountRl = null;
        target.mAaodOnceCardTv = null;
        target.mArodPrepaidPayAmountRl = null;
        target.mArodPrepaidDiscountAmountTv = null;
        target.mArodPrepaidPayAmountTv = null;
        target.layCreatePeople = null;
        target.aaodCreatePeopleTv = null;
        target.aaodPayRl = null;
        target.aaodCancelTv = null;
        target.aaodToPayTv = null;
        target.arodPayChannelLl = null;
        target.aaodPayChannelTv = null;
        target.arodPayWayLl = null;
        target.aaodPayWayTv = null;
        target.arodMerchantNumberLl = null;
        target.aaodMerchantNumberTv = null;
        target.arodPayNumberlLl = null;
        target.aaodPayNumberlTv = null;
        target.layPayMoney = null;
        target.tvPayMoney = null;
        target.tvProjectNumber = null;
        target.laySgf = null;
        target.recyclerSgf = null;
        target.tvSgfUseValue = null;
        target.layRemark = null;
        target.tvRemarkTip = null;
        target.tvRemark = null;
        target.aaodChange = null;
        target.arodPriceChange = null;
        target.aaodPriceChangeTip = null;
        target.arodPriceChangeTv = null;
        target.arodCphyjzkRl = null;
        target.arodCphyjzkTv = null;
        target.arodCpjtjzkRl = null;
        target.arodCpjtjzkTv = null;

        // Each anonymous listener captured the activity, so removing it breaks the
        // view-to-activity link; after this, for example, a tap on the complete view no longer
        // calls onClick on an activity that has been torn down.
        completeView.setOnClickListener(null);
        completeView = null;
        toDetailView.setOnClickListener(null);
        toDetailView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        toPayView.setOnClickListener(null);
        toPayView = null;
        changeView.setOnClickListener(null);
        changeView = null;
    }
}
