/*
 * Attaches the five TextView fields of OpenOrderDiscountConfirmDialog to its layout and detaches
 * them. Binding through the dialog alone uses the window's decor view as root. The two-argument
 * constructor looks up each id under the given root and casts it to TextView.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class OpenOrderDiscountConfirmDialog_ViewBinding implements Unbinder {
  private OpenOrderDiscountConfirmDialog target;

  @UiThread
  public OpenOrderDiscountConfirmDialog_ViewBinding(OpenOrderDiscountConfirmDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenOrderDiscountConfirmDialog_ViewBinding(OpenOrderDiscountConfirmDialog target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, throws at once with the field name in the
    // message.
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvBefore = Utils.findRequiredViewAsType(source, R.id.tv_before, "field 'tvBefore'", TextView.class);
    target.tvAfter = Utils.findRequiredViewAsType(source, R.id.tv_after, "field 'tvAfter'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenOrderDiscountConfirmDialog target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the dialog's fields drops its references to the views so they can be released with
    // the window.
    target.tvDiscount = null;
    target.tvBefore = null;
    target.tvAfter = null;
    target.tvCancel = null;
    target.tvSubmit = null;
  }
}
