/*
 * Connects JyChargeOffEtActivity's annotated fields to the views in its layout, using their ids,
 * and sends clicks on the charge-off button to the activity's onClick. The constructor fills every
 * field and attaches the click listener. unbind reverses this exactly once: it clears the fields,
 * detaches the listener, and drops the activity reference.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JyChargeOffEtActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; it also marks whether the bindings are still live.
     */
    private JyChargeOffEtActivity target;

    /**
     * Kept only so unbind can remove the click listener from the button.
     */
    private View chargeOffView;

    @UiThread
    public JyChargeOffEtActivity_ViewBinding(JyChargeOffEtActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // window are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JyChargeOffEtActivity_ViewBinding(final JyChargeOffEtActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has the wrong type.
        target.mAjcoeCourseTitleTv = Utils.findRequiredViewAsType(source, R.id.ajcoe_course_title_tv, "field 'mAjcoeCourseTitleTv'", TextView.class);
        target.mAjcoeTimeIv = Utils.findRequiredViewAsType(source, R.id.ajcoe_time_iv, "field 'mAjcoeTimeIv'", ImageView.class);
        target.mAjcoeTimeTv = Utils.findRequiredViewAsType(source, R.id.ajcoe_time_tv, "field 'mAjcoeTimeTv'", TextView.class);
        target.mAjcoeAddressIv = Utils.findRequiredViewAsType(source, R.id.ajcoe_address_iv, "field 'mAjcoeAddressIv'", ImageView.class);
        target.mAjcoeAddressTv = Utils.findRequiredViewAsType(source, R.id.ajcoe_address_tv, "field 'mAjcoeAddressTv'", TextView.class);
        target.mAjcoeAddressRl = Utils.findRequiredViewAsType(source, R.id.ajcoe_address_rl, "field 'mAjcoeAddressRl'", RelativeLayout.class);
        target.mAjcoeTicketNoTv = Utils.findRequiredViewAsType(source, R.id.ajcoe_ticket_no_tv, "field 'mAjcoeTicketNoTv'", TextView.class);
        target.mAjcoeTicketStatusTv = Utils.findRequiredViewAsType(source, R.id.ajcoe_ticket_status_tv, "field 'mAjcoeTicketStatusTv'", TextView.class);
        target.mAjcoeNickNameTv = Utils.findRequiredViewAsType(source, R.id.ajcoe_nick_name_tv, "field 'mAjcoeNickNameTv'", TextView.class);
        target.mAjcoeMobileTv = Utils.findRequiredViewAsType(source, R.id.ajcoe_mobile_tv, "field 'mAjcoeMobileTv'", TextView.class);
        target.mAjcoePayPriceTv = Utils.findRequiredViewAsType(source, R.id.ajcoe_pay_price_tv, "field 'mAjcoePayPriceTv'", TextView.class);
        target.mAjcoeTicketPriceTv = Utils.findRequiredViewAsType(source, R.id.ajcoe_ticket_price_tv, "field 'mAjcoeTicketPriceTv'", TextView.class);
        target.mAjcoeFl = Utils.findRequiredViewAsType(source, R.id.ajcoe_fl, "field 'mAjcoeFl'", FrameLayout.class);
        // The view is found first and cast afterwards, because the same view both fills a field
        // and receives the listener; the message names both uses.
        view = Utils.findRequiredView(source, R.id.ajset_charge_off_tv, "field 'mAjsetChargeOffTv' and method 'onClick'");
        target.mAjsetChargeOffTv = Utils.castView(view, R.id.ajset_charge_off_tv, "field 'mAjsetChargeOffTv'", TextView.class);
        chargeOffView = view;
        // The debouncing listener drops a click that follows another too closely, so one quick
        // double tap reaches onClick once.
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
        JyChargeOffEtActivity target = this.target;
        // A second unbind throws instead of clearing an already cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding the views after unbinding.
        target.mAjcoeCourseTitleTv = null;
        target.mAjcoeTimeIv = null;
        target.mAjcoeTimeTv = null;
        target.mAjcoeAddressIv = null;
        target.mAjcoeAddressTv = null;
        target.mAjcoeAddressRl = null;
        target.mAjcoeTicketNoTv = null;
        target.mAjcoeTicketStatusTv = null;
        target.mAjcoeNickNameTv = null;
        target.mAjcoeMobileTv = null;
        target.mAjcoePayPriceTv = null;
        target.mAjcoeTicketPriceTv = null;
        target.mAjcoeFl = null;
        target.mAjsetChargeOffTv = null;

        // The listener refers to the activity, so it is detached before the view reference is
        // dropped.
        chargeOffView.setOnClickListener(null);
        chargeOffView = null;
    }
}
