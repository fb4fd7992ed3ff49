/*
 * Looks up the three views of TimesCardOrderActivity by id, stores them in its fields, and clears
 * those fields again on unbind.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

public class TimesCardOrderActivity_ViewBinding implements Unbinder {
  private TimesCardOrderActivity target;

  @UiThread
  public TimesCardOrderActivity_ViewBinding(TimesCardOrderActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimesCardOrderActivity_ViewBinding(TimesCardOrderActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the given class. The quoted field name
    // appears in that error.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAtcoTl = Utils.findRequiredViewAsType(source, R.id.atco_tl, "field 'mAtcoTl'", TabLayout.class);
    target.mAtcoVp = Utils.findRequiredViewAsType(source, R.id.atco_vp, "field 'mAtcoVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimesCardOrderActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mAtcoTl = null;
    target.mAtcoVp = null;
  }
}
