/*
 * Binds the pull_to_refresh view of LastUpdateCourseActivity to its field and clears that field
 * again on unbind.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * 功 能：最近更新
 */
public class LastUpdateCourseActivity_ViewBinding implements Unbinder {
    private LastUpdateCourseActivity target;

    @UiThread
    public LastUpdateCourseActivity_ViewBinding(LastUpdateCourseActivity target) {
        // Looks the view up under the window's decor view, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LastUpdateCourseActivity_ViewBinding(LastUpdateCourseActivity target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the id is missing or the view is not a
        // BasePullToRefreshView.
        target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LastUpdateCourseActivity target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pull_to_refresh = null;
    }
}
