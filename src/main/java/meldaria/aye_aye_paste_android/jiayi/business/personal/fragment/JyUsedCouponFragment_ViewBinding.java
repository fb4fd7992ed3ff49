/*
 * Connects JyUsedCouponFragment to its layout: the constructor looks up the required view with id
 * fjuc_bptrv and assigns it to mFjucBptrv, and unbind drops both the fragment reference and that
 * field. Calling unbind a second time throws IllegalStateException because target is already null.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.fragment;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class JyUsedCouponFragment_ViewBinding implements Unbinder {
    private JyUsedCouponFragment target;

    @UiThread
    public JyUsedCouponFragment_ViewBinding(JyUsedCouponFragment target, View source) {
        this.target = target;

        target.mFjucBptrv = Utils.findRequiredViewAsType(source, R.id.fjuc_bptrv, "field 'mFjucBptrv'", BasePullToRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JyUsedCouponFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFjucBptrv = null;
    }
}
