/*
 * Looks up CommonShopCartFragment's RecyclerView and empty-data TextView in a root view, assigns
 * them to the fragment's fields, and clears them again on unbind.
 */
package meldaria.aye_aye_paste_android.store.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CommonShopCartFragment_ViewBinding implements Unbinder {
    private CommonShopCartFragment target;

    @UiThread
    public CommonShopCartFragment_ViewBinding(CommonShopCartFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type, so
        // the layout must contain both views.
        target.mRvCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'mRvCart'", RecyclerView.class);
        target.mTvEmptyData = Utils.findRequiredViewAsType(source, R.id.tv_empty_data, "field 'mTvEmptyData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonShopCartFragment target = this.target;
        // target is cleared before the fields, so calling unbind a second time throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvCart = null;
        target.mTvEmptyData = null;
    }
}
