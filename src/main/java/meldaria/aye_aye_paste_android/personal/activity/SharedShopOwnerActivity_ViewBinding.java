/*
 * Looks up the six views that SharedShopOwnerActivity uses, assigns them to its fields, and nulls
 * them again in unbind. The one-argument constructor binds against the activity's window decor
 * view, while the two-argument one accepts any root view. The fields must be set before the
 * activity's initData and initView touch them.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SharedShopOwnerActivity_ViewBinding implements Unbinder {
    private SharedShopOwnerActivity target;

    @UiThread
    public SharedShopOwnerActivity_ViewBinding(SharedShopOwnerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SharedShopOwnerActivity_ViewBinding(final SharedShopOwnerActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view has another class. A
        // layout change that drops any of these six ids therefore fails as soon as the activity
        // binds.
        target.vid_title = Utils.findRequiredViewAsType(source, R.id.vid_title, "field 'vid_title'", CustomTopView.class);
        target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.fl_hear = Utils.findRequiredViewAsType(source, R.id.fl_hear, "field 'fl_hear'", FrameLayout.class);
        target.tv_to_invite = Utils.findRequiredViewAsType(source, R.id.tv_to_invite, "field 'tv_to_invite'", TextView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SharedShopOwnerActivity target = this.target;
        // Unbinding twice throws. target is cleared first, so the binding counts as spent before
        // the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set by the constructor is reset to null here, in the same order.
        target.vid_title = null;
        target.pull_to_refresh = null;
        target.ll_empty = null;
        target.fl_hear = null;
        target.tv_to_invite = null;
        target.tv_number = null;
    }
}
