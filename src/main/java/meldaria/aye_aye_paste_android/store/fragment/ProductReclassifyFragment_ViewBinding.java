/*
 * Connects ProductReclassifyFragment's grid and empty-text fields to views in an inflated layout,
 * and clears them again. The constructor looks up both views by ID and expected type and throws if
 * either is missing. unbind sets both fields to null and can succeed only once.
 */
package meldaria.aye_aye_paste_android.store.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductReclassifyFragment_ViewBinding implements Unbinder {

    private ProductReclassifyFragment target;

    @UiThread
    public ProductReclassifyFragment_ViewBinding(ProductReclassifyFragment target, View source) {
        this.target = target;
        target.fprGv = Utils.findRequiredViewAsType(source, R.id.fpr_gv, "field 'fprGv'", GridView
                .class);
        target.tv_empty_data = Utils.findRequiredViewAsType(source, R.id.tv_empty_data,
                "field 'tv_empty_data'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ProductReclassifyFragment target = this.target;
        // target is set to null on the first unbind, so any second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fprGv = null;
        target.tv_empty_data = null;
    }
}
