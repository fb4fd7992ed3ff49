/*
 * Binds the recommendation fragment's container view into fsr_linear and nulls that field on
 * unbind.
 */
package meldaria.aye_aye_paste_android.store.fragment;

import android.view.View;
import android.widget.LinearLayout;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class StoreCorrelationRecommendFragment_ViewBinding implements Unbinder {
    private StoreCorrelationRecommendFragment target;

    @UiThread
    public StoreCorrelationRecommendFragment_ViewBinding(StoreCorrelationRecommendFragment target, View source) {
        this.target = target;

        // Fails at bind time if the layout lacks this id or the view is not a LinearLayout.
        target.fsr_linear = Utils.findRequiredViewAsType(source, R.id.fsr_linear, "field 'fsr_linear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreCorrelationRecommendFragment target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fsr_linear = null;
    }
}
