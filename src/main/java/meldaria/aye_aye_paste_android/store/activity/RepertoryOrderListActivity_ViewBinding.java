/*
 * ButterKnife binding for RepertoryOrderListActivity: it finds the title bar, tab layout and pager
 * by id under a source view and stores them in the activity's three fields. It fails if any view
 * is missing or has the wrong type.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.circle.widget.tablayout.SlidingTabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class RepertoryOrderListActivity_ViewBinding implements Unbinder {
  private RepertoryOrderListActivity target;

  @UiThread
  public RepertoryOrderListActivity_ViewBinding(RepertoryOrderListActivity target) {
    // With no source given, the lookup searches the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepertoryOrderListActivity_ViewBinding(RepertoryOrderListActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mArolSlidTl = Utils.findRequiredViewAsType(source, R.id.arol_slid_tl, "field 'mArolSlidTl'", SlidingTabLayout.class);
    target.mArolVp = Utils.findRequiredViewAsType(source, R.id.arol_vp, "field 'mArolVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepertoryOrderListActivity target = this.target;
    // Guards against a second unbind; once the target is dropped, all three view fields are set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mArolSlidTl = null;
    target.mArolVp = null;
  }
}
