/*
 * Binds the notification activity's pull-to-refresh list from its layout and clears it on unbind.
 * A missing aji_bptrv view or one of another type fails at bind time, and a second unbind call
 * throws.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JyInformActivity_ViewBinding implements Unbinder {
    private JyInformActivity target;

    @UiThread
    public JyInformActivity_ViewBinding(JyInformActivity target) {
        // Starts the id search from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JyInformActivity_ViewBinding(JyInformActivity target, View source) {
        this.target = target;

        target.mAjiBptrv = Utils.findRequiredViewAsType(source, R.id.aji_bptrv, "field 'mAjiBptrv'", BasePullToRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JyInformActivity target = this.target;
        // Guards against double unbinding, since target is nulled before the field is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAjiBptrv = null;
    }
}
