/*
 * Binds the four text views of ApplyForWithdrawalDialog into the dialog's fields, from its
 * window's decor view or from a given root. The one-argument constructor reads
 * getWindow().getDecorView(), so the content view must already be set, as the dialog's constructor
 * does before ButterKnife.bind. unbind nulls the fields and throws IllegalStateException on a
 * second call.
 */
package meldaria.aye_aye_paste_android.personal.dialog;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ApplyForWithdrawalDialog_ViewBinding implements Unbinder {
  private ApplyForWithdrawalDialog target;

  @UiThread
  public ApplyForWithdrawalDialog_ViewBinding(ApplyForWithdrawalDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForWithdrawalDialog_ViewBinding(ApplyForWithdrawalDialog target, View source) {
    this.target = target;

    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_band_number = Utils.findRequiredViewAsType(source, R.id.tv_band_number, "field 'tv_band_number'", TextView.class);
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyForWithdrawalDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_close = null;
    target.tv_name = null;
    target.tv_band_number = null;
    target.tv_copy = null;
  }
}
