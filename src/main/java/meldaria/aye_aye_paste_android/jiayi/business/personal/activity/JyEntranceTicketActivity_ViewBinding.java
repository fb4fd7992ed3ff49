/*
 * Finds eighteen views by id in a view tree and assigns each one to the matching
 * JyEntranceTicketActivity field. No listeners are set here; the activity attaches its own. unbind
 * nulls the same eighteen fields and clears the target reference, so each binding can be unbound
 * once.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JyEntranceTicketActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, and that null is what makes a second unbind throw.
     */
    private JyEntranceTicketActivity target;

    @UiThread
    public JyEntranceTicketActivity_ViewBinding(JyEntranceTicketActivity target) {
        // The decor view is the search root, so the activity's layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JyEntranceTicketActivity_ViewBinding(JyEntranceTicketActivity target, View source) {
        // The target is stored first so unbind can later clear the same activity's fields.
        this.target = target;

        // Each lookup requires the id to exist with a compatible type, and the message names the
        // field that failed. Every id below must therefore be present in the layout.
        target.mAjetCourseTitleTv = Utils.findRequiredViewAsType(source, R.id.ajet_course_title_tv, "field 'mAjetCourseTitleTv'", TextView.class);
        target.mAjetTimeIv = Utils.findRequiredViewAsType(source, R.id.ajet_time_iv, "field 'mAjetTimeIv'", ImageView.class);
        target.mAjetTimeTv = Utils.findRequiredViewAsType(source, R.id.ajet_time_tv, "field 'mAjetTimeTv'", TextView.class);
        target.mAjetAddressRl = Utils.findRequiredViewAsType(source, R.id.ajet_address_rl, "field 'mAjetAddressRl'", RelativeLayout.class);
        target.mAjetAddressIv = Utils.findRequiredViewAsType(source, R.id.ajet_address_iv, "field 'mAjetAddressIv'", ImageView.class);
        target.mAjetAddressTv = Utils.findRequiredViewAsType(source, R.id.ajet_address_tv, "field 'mAjetAddressTv'", TextView.class);
        target.mAjetJtIv = Utils.findRequiredViewAsType(source, R.id.ajet_jt_iv, "field 'mAjetJtIv'", ImageView.class);
        target.mAjetQrIv = Utils.findRequiredViewAsType(source, R.id.ajet_qr_iv, "field 'mAjetQrIv'", ImageView.class);
        target.mAjetTicketNoTv = Utils.findRequiredViewAsType(source, R.id.ajet_ticket_no_tv, "field 'mAjetTicketNoTv'", TextView.class);
        target.mAjetNameTv = Utils.findRequiredViewAsType(source, R.id.ajet_name_tv, "field 'mAjetNameTv'", TextView.class);
        target.mAjetActuallyPaidTv = Utils.findRequiredViewAsType(source, R.id.ajet_actually_paid_tv, "field 'mAjetActuallyPaidTv'", TextView.class);
        target.mAjetTicketPriceTv = Utils.findRequiredViewAsType(source, R.id.ajet_ticket_price_tv, "field 'mAjetTicketPriceTv'", TextView.class);
        target.mAjetPriceLl = Utils.findRequiredViewAsType(source, R.id.ajet_price_ll, "field 'mAjetPriceLl'", LinearLayout.class);
        target.mAjetMobileTv = Utils.findRequiredViewAsType(source, R.id.ajet_mobile_tv, "field 'mAjetMobileTv'", TextView.class);
        target.mAjetPeriodValidityTv = Utils.findRequiredViewAsType(source, R.id.ajet_period_validity_tv, "field 'mAjetPeriodValidityTv'", TextView.class);
        target.mAjetExplainTipTv = Utils.findRequiredViewAsType(source, R.id.ajet_explain_tip_tv, "field 'mAjetExplainTipTv'", TextView.class);
        target.mAjetTicketExplainTv = Utils.findRequiredViewAsType(source, R.id.ajet_ticket_explain_tv, "field 'mAjetTicketExplainTv'", TextView.class);
        target.mAjetTicketExplainLl = Utils.findRequiredViewAsType(source, R.id.ajet_ticket_explain_ll, "field 'mAjetTicketExplainLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JyEntranceTicketActivity target = this.target;
        // A repeated unbind throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference marks this binding as used before the fields are released.
        this.target = null;

        // After unbind every bound field reads null, so activity code that runs later must not
        // touch them.
        target.mAjetCourseTitleTv = null;
        target.mAjetTimeIv = null;
        target.mAjetTimeTv = null;
        target.mAjetAddressRl = null;
        target.mAjetAddressIv = null;
        target.mAjetAddressTv = null;
        target.mAjetJtIv = null;
        target.mAjetQrIv = null;
        target.mAjetTicketNoTv = null;
        target.mAjetNameTv = null;
        target.mAjetActuallyPaidTv = null;
        target.mAjetTicketPriceTv = null;
        target.mAjetPriceLl = null;
        target.mAjetMobileTv = null;
        target.mAjetPeriodValidityTv = null;
        target.mAjetExplainTipTv = null;
        target.mAjetTicketExplainTv = null;
        target.mAjetTicketExplainLl = null;
    }
}
