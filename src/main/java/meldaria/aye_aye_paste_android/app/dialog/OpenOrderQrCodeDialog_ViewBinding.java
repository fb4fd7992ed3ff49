/*
 * Binds the QR image and the close button of OpenOrderQrCodeDialog by id; each lookup fails with
 * an exception if the view is missing or has another type. unbind sets both fields back to null
 * and rejects a second call with IllegalStateException, because target is cleared on the first.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OpenOrderQrCodeDialog_ViewBinding implements Unbinder {
  private OpenOrderQrCodeDialog target;

  @UiThread
  public OpenOrderQrCodeDialog_ViewBinding(OpenOrderQrCodeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenOrderQrCodeDialog_ViewBinding(OpenOrderQrCodeDialog target, View source) {
    this.target = target;

    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.vidRightTv = Utils.findRequiredViewAsType(source, R.id.vid_right_tv, "field 'vidRightTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenOrderQrCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;
    target.vidRightTv = null;
  }
}
