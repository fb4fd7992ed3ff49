/*
 * Binds BuyInventoryDialog's twelve amount rows and labels from an inflated view tree, and sends
 * taps on the cancel and confirm views to the dialog's onViewClicked. The constructor looks up
 * each view by id and writes it straight into the dialog's fields, so those fields must be visible
 * to this class within the package. The two clickable views are also kept here, because unbind
 * must detach their listeners after it clears the dialog's fields. unbind may run only once; a
 * second call throws.
 */
package meldaria.aye_aye_paste_android.personal.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class BuyInventoryDialog_ViewBinding implements Unbinder {
    /**
     * The dialog that receives the bound views. It becomes null after unbind, which is how a
     * repeated unbind is detected.
     */
    private BuyInventoryDialog target;

    /**
     * Held only so unbind can remove the click listener, since the dialog has no field for this
     * view.
     */
    private View viewCancelTv;
    private View viewSureTv;

    /**
     * source must already contain every listed id. Each findRequiredViewAsType call throws if a
     * view is absent or not of the requested class, and the quoted string names the field in that
     * error.
     */
    @UiThread
    public BuyInventoryDialog_ViewBinding(final BuyInventoryDialog target, View source) {
        this.target = target;

        target.mVidCommodityAmountRl = Utils.findRequiredViewAsType(source, R.id.vid_commodity_amount_rl, "field 'mVidCommodityAmountRl'", RelativeLayout.class);
        target.mVidCommodityAmountTv = Utils.findRequiredViewAsType(source, R.id.vid_commodity_amount_tv, "field 'mVidCommodityAmountTv'", TextView.class);
        target.mVidDeductAmountRl = Utils.findRequiredViewAsType(source, R.id.vid_deduct_amount_rl, "field 'mVidDeductAmountRl'", RelativeLayout.class);
        target.mVidDeductAmountTv = Utils.findRequiredViewAsType(source, R.id.vid_deduct_amount_tv, "field 'mVidDeductAmountTv'", TextView.class);
        target.mVidCouponAmountRl = Utils.findRequiredViewAsType(source, R.id.vid_coupon_amount_rl, "field 'mVidCouponAmountRl'", RelativeLayout.class);
        target.mVidCouponAmountTv = Utils.findRequiredViewAsType(source, R.id.vid_coupon_amount_tv, "field 'mVidCouponAmountTv'", TextView.class);
        target.mVidDiscountAmountRl = Utils.findRequiredViewAsType(source, R.id.vid_discount_amount_rl, "field 'mVidDiscountAmountRl'", RelativeLayout.class);
        target.mVidDiscountAmountTv = Utils.findRequiredViewAsType(source, R.id.vid_discount_amount_tv, "field 'mVidDiscountAmountTv'", TextView.class);
        target.mVidExpandAmountRl = Utils.findRequiredViewAsType(source, R.id.vid_expand_amount_rl, "field 'mVidExpandAmountRl'", RelativeLayout.class);
        target.mVidExpandAmountTv = Utils.findRequiredViewAsType(source, R.id.vid_expand_amount_tv, "field 'mVidExpandAmountTv'", TextView.class);
        target.mVidTotalRl = Utils.findRequiredViewAsType(source, R.id.vid_total_rl, "field 'mVidTotalRl'", RelativeLayout.class);
        target.mVidTotalTv = Utils.findRequiredViewAsType(source, R.id.vid_total_tv, "field 'mVidTotalTv'", TextView.class);
        // The untyped findRequiredView is enough here, because only the click handler needs this
        // view and no field stores it.
        viewCancelTv = Utils.findRequiredView(source, R.id.vid_cancel_tv, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores further clicks until a reset posted to the view has
        // run, so a quick double tap reaches onViewClicked only once. Both views share one
        // handler, and the View argument is what tells them apart.
        viewCancelTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewSureTv = Utils.findRequiredView(source, R.id.vid_sure_tv, "method 'onViewClicked'");
        viewSureTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyInventoryDialog target = this.target;
        // Copying target to a local and nulling the field before clearing makes a second unbind
        // fail here rather than null the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVidCommodityAmountRl = null;
        target.mVidCommodityAmountTv = null;
        target.mVidDeductAmountRl = null;
        target.mVidDeductAmountTv = null;
        target.mVidCouponAmountRl = null;
        target.mVidCouponAmountTv = null;
        target.mVidDiscountAmountRl = null;
        target.mVidDiscountAmountTv = null;
        target.mVidExpandAmountRl = null;
        target.mVidExpandAmountTv = null;
        target.mVidTotalRl = null;
        target.mVidTotalTv = null;

        // Removing the listeners drops the anonymous classes' reference to the dialog, so the
        // views no longer keep it reachable.
        viewCancelTv.setOnClickListener(null);
        viewCancelTv = null;
        viewSureTv.setOnClickListener(null);
        viewSureTv = null;
    }
}
