/*
 * Resolves four views of OpenOrderWechatQrCodeDialog by id (the QR image, the close button and the
 * two text lines) and writes them into the dialog's fields; a missing id or a wrong view type
 * makes the constructor throw. unbind nulls all four fields, and because it also clears target, a
 * second call throws IllegalStateException.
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

public class OpenOrderWechatQrCodeDialog_ViewBinding implements Unbinder {
  private OpenOrderWechatQrCodeDialog target;

  /**
   * Convenience form that searches the dialog window's decor view, so the content view has to be
   * set before this runs.
   */
  @UiThread
  public OpenOrderWechatQrCodeDialog_ViewBinding(OpenOrderWechatQrCodeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenOrderWechatQrCodeDialog_ViewBinding(OpenOrderWechatQrCodeDialog target, View source) {
    this.target = target;

    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.vidRightTv = Utils.findRequiredViewAsType(source, R.id.vid_right_tv, "field 'vidRightTv'", TextView.class);
    target.vidContentTv = Utils.findRequiredViewAsType(source, R.id.vid_content_tv, "field 'vidContentTv'", TextView.class);
    target.vidSecondTv = Utils.findRequiredViewAsType(source, R.id.vid_second_tv, "field 'vidSecondTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenOrderWechatQrCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;
    target.vidRightTv = null;
    target.vidContentTv = null;
    target.vidSecondTv = null;
  }
}
