/*
 * Binds the fragment's two view fields from its inflated layout and clears them again on unbind.
 * The constructor looks up each view by id and expected type. unbind drops the target first, so a
 * second call throws instead of clearing the fields again.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BaseNavigationView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActivitiyFragment_ViewBinding implements Unbinder {
    private ActivitiyFragment target;

    @UiThread
    public ActivitiyFragment_ViewBinding(ActivitiyFragment target, View source) {
        this.target = target;

        // ButterKnife fails here if the id is missing or the view has another type, and the string
        // names the field in that error.
        target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
        target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BaseNavigationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivitiyFragment target = this.target;
        // A cleared target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pull_to_refresh = null;
        target.navigation = null;
    }
}
