/*
 * Binds JyMyCouponActivity's sliding tab strip and view pager from the layout and releases them on
 * unbind; the one-argument constructor searches the window's decor view.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.circle.widget.tablayout.SlidingTabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JyMyCouponActivity_ViewBinding implements Unbinder {
  private JyMyCouponActivity target;

  @UiThread
  public JyMyCouponActivity_ViewBinding(JyMyCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JyMyCouponActivity_ViewBinding(JyMyCouponActivity target, View source) {
    this.target = target;

    // Both lookups fail at bind time if the id is missing or the view has another class.
    target.mAjmcSlidTl = Utils.findRequiredViewAsType(source, R.id.ajmc_slid_tl, "field 'mAjmcSlidTl'", SlidingTabLayout.class);
    target.mAjmcPager = Utils.findRequiredViewAsType(source, R.id.ajmc_pager, "field 'mAjmcPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JyMyCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes a repeated unbind throw rather than clear the fields twice.
    this.target = null;

    target.mAjmcSlidTl = null;
    target.mAjmcPager = null;
  }
}
