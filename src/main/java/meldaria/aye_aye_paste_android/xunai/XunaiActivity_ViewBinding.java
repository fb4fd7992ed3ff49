/*
 * Looks up the container view and the tab strip of XunaiActivity inside a root view and stores
 * them in that activity's fields, then clears both fields again when unbind is called.
 */
package meldaria.aye_aye_paste_android.xunai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import meldaria.aye_aye_paste_android.R;

public class XunaiActivity_ViewBinding implements Unbinder {
  private XunaiActivity target;

  @UiThread
  public XunaiActivity_ViewBinding(XunaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XunaiActivity_ViewBinding(XunaiActivity target, View source) {
    this.target = target;

    target.layContainer = Utils.findRequiredView(source, R.id.lay_xunai_container, "field 'layContainer'");
    target.layTabs = Utils.findRequiredViewAsType(source, R.id.lay_xunai_tabs, "field 'layTabs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XunaiActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layContainer = null;
    target.layTabs = null;
  }
}
