/*
 * Binds the detail fragment's web view into wvStoreDetail and nulls the field on unbind, which the
 * fragment calls after destroying the web view.
 */
package meldaria.aye_aye_paste_android.store.fragment;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomWebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class StoreDetailFragment_ViewBinding implements Unbinder {
    private StoreDetailFragment target;

    @UiThread
    public StoreDetailFragment_ViewBinding(StoreDetailFragment target, View source) {
        this.target = target;

        // Requires the layout to hold this id as a CustomWebView.
        target.wvStoreDetail = Utils.findRequiredViewAsType(source, R.id.wv_store_detail, "field 'wvStoreDetail'", CustomWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw.
        this.target = null;

        target.wvStoreDetail = null;
    }
}
