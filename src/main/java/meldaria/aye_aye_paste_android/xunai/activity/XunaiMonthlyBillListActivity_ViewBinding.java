/*
 * Binds the list activity's title bar, pull-to-refresh list and empty-state text by id from the
 * activity's window, failing at bind time if any of them is missing or has another class. unbind
 * clears those three fields.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class XunaiMonthlyBillListActivity_ViewBinding implements Unbinder {
    private XunaiMonthlyBillListActivity target;

    @UiThread
    public XunaiMonthlyBillListActivity_ViewBinding(XunaiMonthlyBillListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XunaiMonthlyBillListActivity_ViewBinding(XunaiMonthlyBillListActivity target, View source) {
        this.target = target;

        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
        target.rvView = Utils.findRequiredViewAsType(source, R.id.aaol_bptrv, "field 'rvView'", BasePullToRefreshView.class);
        target.aredEmptyTv = Utils.findRequiredViewAsType(source, R.id.ared_empty_tv, "field 'aredEmptyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XunaiMonthlyBillListActivity target = this.target;
        // A null target means unbind already ran. Clearing target before the fields makes any
        // repeat call throw at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.rvView = null;
        target.aredEmptyTv = null;
    }
}
