/*
 * Looks up LoseCouponFragment's ListView, SmartRefreshLayout and empty-data layout in a root view,
 * assigns them to the fragment's fields, and clears them again on unbind.
 */
package meldaria.aye_aye_paste_android.store.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LoseCouponFragment_ViewBinding implements Unbinder {
    private LoseCouponFragment target;

    @UiThread
    public LoseCouponFragment_ViewBinding(LoseCouponFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if any of the three ids is absent or has a different view
        // type, so the layout must contain all three.
        target.mAlcLv = Utils.findRequiredViewAsType(source, R.id.alc_lv, "field 'mAlcLv'", ListView.class);
        target.mAlcSrl = Utils.findRequiredViewAsType(source, R.id.alc_srl, "field 'mAlcSrl'", SmartRefreshLayout.class);
        target.mLlEmptyData = Utils.findRequiredViewAsType(source, R.id.ll_empty_data, "field 'mLlEmptyData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoseCouponFragment target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of running twice.
        // After unbinding, the fragment's three view fields stay null until it is bound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAlcLv = null;
        target.mAlcSrl = null;
        target.mLlEmptyData = null;
    }
}
