/*
 * Assigns SharedShopApplicationActivity's two view fields from a root view and clears them again
 * in unbind. The one-argument constructor uses the activity's window decor view as the root and
 * delegates to the two-argument one.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SharedShopApplicationActivity_ViewBinding implements Unbinder {
    private SharedShopApplicationActivity target;

    @UiThread
    public SharedShopApplicationActivity_ViewBinding(SharedShopApplicationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SharedShopApplicationActivity_ViewBinding(SharedShopApplicationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different class. A
        // layout without either id therefore fails at bind time, not later.
        target.vid_title = Utils.findRequiredViewAsType(source, R.id.vid_title, "field 'vid_title'", CustomTopView.class);
        target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SharedShopApplicationActivity target = this.target;
        // A second unbind throws, because the first one nulled target before clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vid_title = null;
        target.pull_to_refresh = null;
    }
}
