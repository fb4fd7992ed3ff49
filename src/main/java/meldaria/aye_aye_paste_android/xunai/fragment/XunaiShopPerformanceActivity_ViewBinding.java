/*
 * Wires the activity's title bar view into its topTitle field and releases it again: the
 * one-argument constructor searches the window's decor view, the two-argument one any given root,
 * and unbind clears the field and the stored target.
 */
package meldaria.aye_aye_paste_android.xunai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class XunaiShopPerformanceActivity_ViewBinding implements Unbinder {
  private XunaiShopPerformanceActivity target;

  @UiThread
  public XunaiShopPerformanceActivity_ViewBinding(XunaiShopPerformanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XunaiShopPerformanceActivity_ViewBinding(XunaiShopPerformanceActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists under source or if it is not a CustomTopView.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XunaiShopPerformanceActivity target = this.target;
    // A second unbind call ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
  }
}
