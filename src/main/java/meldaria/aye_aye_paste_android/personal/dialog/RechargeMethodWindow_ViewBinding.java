/*
 * Fills RechargeMethodWindow's five view fields from a source view and clears them again in
 * unbind. The window calls ButterKnife.bind(this, contentView), which reaches this constructor
 * with the inflated layout as source. No click listeners are set here; the window sets its own.
 */
package meldaria.aye_aye_paste_android.personal.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class RechargeMethodWindow_ViewBinding implements Unbinder {
    private RechargeMethodWindow target;

    @UiThread
    public RechargeMethodWindow_ViewBinding(RechargeMethodWindow target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when an id is missing or the view
        // has the wrong type, so a layout change fails at bind time.
        target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
        target.mSureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'mSureTv'", TextView.class);
        target.mCmbcLl = Utils.findRequiredViewAsType(source, R.id.cmbc_ll, "field 'mCmbcLl'", LinearLayout.class);
        target.mAlipayLl = Utils.findRequiredViewAsType(source, R.id.alipay_ll, "field 'mAlipayLl'", LinearLayout.class);
        target.mContainerLl = Utils.findRequiredViewAsType(source, R.id.container_ll, "field 'mContainerLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeMethodWindow target = this.target;
        // Only one unbind is allowed; the next one throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCancelTv = null;
        target.mSureTv = null;
        target.mCmbcLl = null;
        target.mAlipayLl = null;
        target.mContainerLl = null;
    }
}
