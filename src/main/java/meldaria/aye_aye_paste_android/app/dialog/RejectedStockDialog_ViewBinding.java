/*
 * Assigns RejectedStockDialog's title, input and two button fields from the dialog's views and
 * sets them back to null in unbind. Every lookup is required and typed, so a layout missing one of
 * the ids, or holding a different view class there, throws naming the field. The one-argument
 * constructor reads from the window's decor view, so it must run after setContentView, as onCreate
 * does.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RejectedStockDialog_ViewBinding implements Unbinder {
  private RejectedStockDialog target;

  @UiThread
  public RejectedStockDialog_ViewBinding(RejectedStockDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RejectedStockDialog_ViewBinding(RejectedStockDialog target, View source) {
    this.target = target;

    target.vidTitleTv = Utils.findRequiredViewAsType(source, R.id.vid_title_tv, "field 'vidTitleTv'", TextView.class);
    target.edtValue = Utils.findRequiredViewAsType(source, R.id.edt_value, "field 'edtValue'", EditText.class);
    target.vidLeftTv = Utils.findRequiredViewAsType(source, R.id.vid_left_tv, "field 'vidLeftTv'", TextView.class);
    target.vidRightTv = Utils.findRequiredViewAsType(source, R.id.vid_right_tv, "field 'vidRightTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RejectedStockDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vidTitleTv = null;
    target.edtValue = null;
    target.vidLeftTv = null;
    target.vidRightTv = null;
  }
}
