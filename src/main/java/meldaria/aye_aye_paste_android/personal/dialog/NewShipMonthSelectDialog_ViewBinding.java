/*
 * Looks up the six views of NewShipMonthSelectDialog in a view tree and stores each in the
 * dialog's matching field. unbind clears those fields and may run only once. No click listeners
 * are set here, since the dialog attaches its own in bindListeners after binding.
 */
package meldaria.aye_aye_paste_android.personal.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.im.widget.wheelpicker.WheelPicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewShipMonthSelectDialog_ViewBinding implements Unbinder {
    private NewShipMonthSelectDialog target;

    @UiThread
    public NewShipMonthSelectDialog_ViewBinding(NewShipMonthSelectDialog target) {
        // The dialog's decor view holds these ids only once the layout is set, so this must run
        // after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewShipMonthSelectDialog_ViewBinding(NewShipMonthSelectDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the stated class, and the
        // quoted string names the field in the error.
        target.mDsrtCancelTv = Utils.findRequiredViewAsType(source, R.id.dsrt_cancel_tv, "field 'mDsrtCancelTv'", TextView.class);
        target.mDsrtCompleteTv = Utils.findRequiredViewAsType(source, R.id.dsrt_complete_tv, "field 'mDsrtCompleteTv'", TextView.class);
        target.mDsrtTopRl = Utils.findRequiredViewAsType(source, R.id.dsrt_top_rl, "field 'mDsrtTopRl'", RelativeLayout.class);
        target.mDsrtYearWpicker = Utils.findRequiredViewAsType(source, R.id.dsrt_year_wpicker, "field 'mDsrtYearWpicker'", WheelPicker.class);
        target.mDsrtMonthWpicker = Utils.findRequiredViewAsType(source, R.id.dsrt_month_wpicker, "field 'mDsrtMonthWpicker'", WheelPicker.class);
        target.mDsrtRl = Utils.findRequiredViewAsType(source, R.id.dsrt_rl, "field 'mDsrtRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewShipMonthSelectDialog target = this.target;
        // target is nulled on the first call, so a second unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDsrtCancelTv = null;
        target.mDsrtCompleteTv = null;
        target.mDsrtTopRl = null;
        target.mDsrtYearWpicker = null;
        target.mDsrtMonthWpicker = null;
        target.mDsrtRl = null;
    }
}
