/*
 * Connects OrderChangePriceDialog's three TextViews and two EditTexts to its layout by id, and
 * clears them again. The single-argument constructor uses the dialog's window decor view as root.
 * unbind sets every bound field to null and can run only once.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class OrderChangePriceDialog_ViewBinding implements Unbinder {
  private OrderChangePriceDialog target;

  @UiThread
  public OrderChangePriceDialog_ViewBinding(OrderChangePriceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderChangePriceDialog_ViewBinding(OrderChangePriceDialog target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvCurPrice = Utils.findRequiredViewAsType(source, R.id.tv_cur_price, "field 'tvCurPrice'", TextView.class);
    // The price and remark fields are bound as EditText, so the dialog can read and watch their
    // text.
    target.vidPrice = Utils.findRequiredViewAsType(source, R.id.vid_price, "field 'vidPrice'", EditText.class);
    target.vidRemark = Utils.findRequiredViewAsType(source, R.id.vid_remark, "field 'vidRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderChangePriceDialog target = this.target;
    // Thrown if unbind is called after the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvSubmit = null;
    target.tvCurPrice = null;
    target.vidPrice = null;
    target.vidRemark = null;
  }
}
