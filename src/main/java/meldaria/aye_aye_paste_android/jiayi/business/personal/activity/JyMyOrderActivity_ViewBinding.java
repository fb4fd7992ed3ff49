/*
 * Binds the order activity's tab layout and ViewPager fields to views found under a source view,
 * with the decor view used by default. unbind nulls both fields and throws if called a second
 * time.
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

public class JyMyOrderActivity_ViewBinding implements Unbinder {
  private JyMyOrderActivity target;

  @UiThread
  public JyMyOrderActivity_ViewBinding(JyMyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JyMyOrderActivity_ViewBinding(JyMyOrderActivity target, View source) {
    this.target = target;

    // The required lookups throw if either view is missing from the layout or has another type.
    target.mAjmoTl = Utils.findRequiredViewAsType(source, R.id.ajmo_tl, "field 'mAjmoTl'", SlidingTabLayout.class);
    target.mAjmoVp = Utils.findRequiredViewAsType(source, R.id.ajmo_vp, "field 'mAjmoVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JyMyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAjmoTl = null;
    target.mAjmoVp = null;
  }
}
