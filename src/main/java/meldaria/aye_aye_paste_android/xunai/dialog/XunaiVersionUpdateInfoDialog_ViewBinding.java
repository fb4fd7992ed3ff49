/*
 * Fills the dialog's confirm TextView and WebView fields by resource id, and unbind sets them back
 * to null. The one-argument constructor searches the dialog window's decor view, so the content
 * view must be set before the views are bound.
 */
package meldaria.aye_aye_paste_android.xunai.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class XunaiVersionUpdateInfoDialog_ViewBinding implements Unbinder {
  private XunaiVersionUpdateInfoDialog target;

  @UiThread
  public XunaiVersionUpdateInfoDialog_ViewBinding(XunaiVersionUpdateInfoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XunaiVersionUpdateInfoDialog_ViewBinding(XunaiVersionUpdateInfoDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the expected type,
    // and it names the field in the message.
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XunaiVersionUpdateInfoDialog target = this.target;
    // target is cleared first, so a second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSure = null;
    target.webView = null;
  }
}
