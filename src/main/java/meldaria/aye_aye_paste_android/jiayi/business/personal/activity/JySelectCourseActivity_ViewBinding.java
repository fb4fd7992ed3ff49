/*
 * Binds JySelectCourseActivity's pull-to-refresh list. The one-argument constructor searches the
 * activity window's decor view, and the two-argument constructor assigns mAjscBptrv from
 * R.id.ajsc_bptrv. unbind clears that field.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JySelectCourseActivity_ViewBinding implements Unbinder {
    private JySelectCourseActivity target;

    @UiThread
    public JySelectCourseActivity_ViewBinding(JySelectCourseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JySelectCourseActivity_ViewBinding(JySelectCourseActivity target, View source) {
        this.target = target;

        target.mAjscBptrv = Utils.findRequiredViewAsType(source, R.id.ajsc_bptrv, "field 'mAjscBptrv'", BasePullToRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JySelectCourseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call throw IllegalStateException at the
        // check above instead of nulling fields twice.
        this.target = null;

        target.mAjscBptrv = null;
    }
}
