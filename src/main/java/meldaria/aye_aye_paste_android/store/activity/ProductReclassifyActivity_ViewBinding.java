/*
 * Binds the reclassify screen's title bar, tab strip and pager into the activity's fields, and
 * unbind nulls them, throwing if unbind runs twice. The one-argument constructor searches from the
 * window's decor view, so it must run after the layout is set.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.circle.widget.tablayout.SlidingTabLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductReclassifyActivity_ViewBinding implements Unbinder {
  private ProductReclassifyActivity target;

  @UiThread
  public ProductReclassifyActivity_ViewBinding(ProductReclassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductReclassifyActivity_ViewBinding(ProductReclassifyActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming its field when the id is missing or the view
    // has another type.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
    target.aprSlidTl = Utils.findRequiredViewAsType(source, R.id.apr_slid_tl, "field 'aprSlidTl'", SlidingTabLayout.class);
    target.aprVp = Utils.findRequiredViewAsType(source, R.id.apr_vp, "field 'aprVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductReclassifyActivity target = this.target;
    // target is nulled right after this check, so only the first unbind call succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.aprSlidTl = null;
    target.aprVp = null;
  }
}
