/*
 * Binds the homework detail activity's pull-to-refresh list from its layout and clears it on
 * unbind. The view is required and must be a BasePullToRefreshView, otherwise binding throws; a
 * second unbind call also throws.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JyHomeWorkDetailActivity_ViewBinding implements Unbinder {
    private JyHomeWorkDetailActivity target;

    @UiThread
    public JyHomeWorkDetailActivity_ViewBinding(JyHomeWorkDetailActivity target) {
        // Uses the window's decor view as the search root for the id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JyHomeWorkDetailActivity_ViewBinding(JyHomeWorkDetailActivity target, View source) {
        this.target = target;

        target.mAjheBptrv = Utils.findRequiredViewAsType(source, R.id.ajhe_bptrv, "field 'mAjheBptrv'", BasePullToRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JyHomeWorkDetailActivity target = this.target;
        // A null target marks bindings already cleared; nulling it first makes any repeat call
        // fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAjheBptrv = null;
    }
}
