/*
 * Wires the three views of ExpandedGoldOrderListActivity into its fields by id, and clears them
 * again on unbind. Either constructor looks the views up under a root view, and each binding may
 * be unbound only once.
 */
package meldaria.aye_aye_paste_android.app.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.circle.widget.tablayout.SlidingTabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ExpandedGoldOrderListActivity_ViewBinding implements Unbinder {
  private ExpandedGoldOrderListActivity target;

  @UiThread
  public ExpandedGoldOrderListActivity_ViewBinding(ExpandedGoldOrderListActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpandedGoldOrderListActivity_ViewBinding(ExpandedGoldOrderListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout mismatch
    // shows up at bind time.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mArolSlidTl = Utils.findRequiredViewAsType(source, R.id.arol_slid_tl, "field 'mArolSlidTl'", SlidingTabLayout.class);
    target.mArolVp = Utils.findRequiredViewAsType(source, R.id.arol_vp, "field 'mArolVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandedGoldOrderListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mArolSlidTl = null;
    target.mArolVp = null;
  }
}
