/*
 * Binds the title bar, sliding tab strip and ViewPager of SellCurrencyListActivity to its fields
 * by view id, failing if any required view is missing or of another type. unbind() nulls those
 * fields and clears the stored target, so a second unbind() throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.circle.widget.tablayout.SlidingTabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SellCurrencyListActivity_ViewBinding implements Unbinder {
  private SellCurrencyListActivity target;

  @UiThread
  public SellCurrencyListActivity_ViewBinding(SellCurrencyListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellCurrencyListActivity_ViewBinding(SellCurrencyListActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAsclSlidTl = Utils.findRequiredViewAsType(source, R.id.ascl_slid_tl, "field 'mAsclSlidTl'", SlidingTabLayout.class);
    target.mAsclVp = Utils.findRequiredViewAsType(source, R.id.ascl_vp, "field 'mAsclVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellCurrencyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mAsclSlidTl = null;
    target.mAsclVp = null;
  }
}
