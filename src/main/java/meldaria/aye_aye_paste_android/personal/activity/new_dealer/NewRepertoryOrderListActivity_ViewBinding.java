/*
 * Binds NewRepertoryOrderListActivity's title bar, tab layout and pager by ID, using the window's
 * decor view as the root, and installs no click listeners. unbind nulls the three fields and
 * throws if it is called a second time.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewRepertoryOrderListActivity_ViewBinding implements Unbinder {
    private NewRepertoryOrderListActivity target;

    @UiThread
    public NewRepertoryOrderListActivity_ViewBinding(NewRepertoryOrderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewRepertoryOrderListActivity_ViewBinding(NewRepertoryOrderListActivity target, View source) {
        this.target = target;

        // Each lookup throws if its ID is missing from the layout, so all three views must exist
        // in activity_repertory_order_list.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        target.mArolTl = Utils.findRequiredViewAsType(source, R.id.arol_tl, "field 'mArolTl'", TabLayout.class);
        target.mArolVp = Utils.findRequiredViewAsType(source, R.id.arol_vp, "field 'mArolVp'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewRepertoryOrderListActivity target = this.target;
        // The target reference is cleared before the fields, so a repeat call fails this check
        // instead of touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTopTitle = null;
        target.mArolTl = null;
        target.mArolVp = null;
    }
}
