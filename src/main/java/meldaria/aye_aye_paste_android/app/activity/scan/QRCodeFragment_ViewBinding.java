/*
 * Connects QRCodeFragment's surface, album, light and permission view fields to views found by id
 * under a given root view, then clears them again. The constructor fills the fields through
 * findRequiredViewAsType, which throws if a view is missing or has the wrong type. unbind nulls
 * the same fields and the stored target, so a second unbind call throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.app.activity.scan;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class QRCodeFragment_ViewBinding implements Unbinder {
  /**
   * A null value marks this binding as already unbound.
   */
  private QRCodeFragment target;

  @UiThread
  public QRCodeFragment_ViewBinding(QRCodeFragment target, View source) {
    this.target = target;

    target.vid_fq_surface = Utils.findRequiredViewAsType(source, R.id.vid_fq_surface, "field 'vid_fq_surface'", SurfaceView.class);
    target.vid_fq_album_igview = Utils.findRequiredViewAsType(source, R.id.vid_fq_album_igview, "field 'vid_fq_album_igview'", ImageView.class);
    target.vid_fq_light_igview = Utils.findRequiredViewAsType(source, R.id.vid_fq_light_igview, "field 'vid_fq_light_igview'", ImageView.class);
    target.tvPermission = Utils.findRequiredViewAsType(source, R.id.tv_permission, "field 'tvPermission'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vid_fq_surface = null;
    target.vid_fq_album_igview = null;
    target.vid_fq_light_igview = null;
    target.tvPermission = null;
  }
}
