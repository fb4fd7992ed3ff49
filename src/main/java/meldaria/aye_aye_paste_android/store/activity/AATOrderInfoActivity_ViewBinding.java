/*
 * Binds three views of an AATOrderInfoActivity by id into the activity's fields: a ListView, an
 * empty-state LinearLayout and a SmartRefreshLayout. unbind() nulls them again. No click handlers
 * are wired, so no view references are kept here, and unbinding only clears the activity's fields.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AATOrderInfoActivity_ViewBinding implements Unbinder {

    private AATOrderInfoActivity target;

    @UiThread
    public AATOrderInfoActivity_ViewBinding(AATOrderInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AATOrderInfoActivity_ViewBinding(AATOrderInfoActivity target, View source) {
        this.target = target;

        // Every lookup is required, so a missing id or a view of another class makes the
        // constructor fail.
        target.faoiLv = Utils.findRequiredViewAsType(source, R.id.faoi_lv, "field 'faoiLv'", ListView.class);
        target.faoiEmptyLl = Utils.findRequiredViewAsType(source, R.id.faoi_empty_ll, "field 'faoiEmptyLl'", LinearLayout.class);
        target.faoiSrl = Utils.findRequiredViewAsType(source, R.id.faoi_srl, "field 'faoiSrl'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AATOrderInfoActivity target = this.target;
        // A second unbind() throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.faoiLv = null;
        target.faoiEmptyLl = null;
        target.faoiSrl = null;
    }
}
