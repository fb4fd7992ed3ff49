/*
 * Binds the performance activity's title bar by id under the source view, defaulting to the
 * window's decor view. unbind nulls the field and throws on a second call.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class XunaiShopPerformanceActivity_ViewBinding implements Unbinder {
  private XunaiShopPerformanceActivity target;

  @UiThread
  public XunaiShopPerformanceActivity_ViewBinding(XunaiShopPerformanceActivity target) {
    // The decor view covers everything set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XunaiShopPerformanceActivity_ViewBinding(XunaiShopPerformanceActivity target,
      View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XunaiShopPerformanceActivity target = this.target;
    // A null target marks bindings already cleared, so repeated calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
  }
}
