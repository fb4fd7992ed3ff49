/*
 * Binds SearchFileActivity's top bar and pager fields to views found by id, and nulls them again
 * on unbind.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.widget.ControlViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchFileActivity_ViewBinding implements Unbinder {
  private SearchFileActivity target;

  @UiThread
  public SearchFileActivity_ViewBinding(SearchFileActivity target) {
    // Searches from the window's decor view when only the activity is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFileActivity_ViewBinding(SearchFileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch shows up at bind time.
    target.asf_topview = Utils.findRequiredViewAsType(source, R.id.asf_topview, "field 'asf_topview'", CustomTopView.class);
    target.asf_viewpager = Utils.findRequiredViewAsType(source, R.id.asf_viewpager, "field 'asf_viewpager'", ControlViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFileActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.asf_topview = null;
    target.asf_viewpager = null;
  }
}
