/*
 * Looks up the five views of ThermalPhotoDialog, by default from its window's decor view, and
 * assigns them to its package-visible fields; unbind nulls them again and refuses a second call.
 * No listeners are attached here, since the dialog sets its own button listeners in onCreate.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ThermalPhotoDialog_ViewBinding implements Unbinder {
  private ThermalPhotoDialog target;

  @UiThread
  public ThermalPhotoDialog_ViewBinding(ThermalPhotoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThermalPhotoDialog_ViewBinding(ThermalPhotoDialog target, View source) {
    this.target = target;

    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    // The left button must be a RoundTextView in the layout; a plain TextView there would fail
    // this typed lookup.
    target.vidLeftTv = Utils.findRequiredViewAsType(source, R.id.vid_left_tv, "field 'vidLeftTv'", RoundTextView.class);
    target.vidRightTv = Utils.findRequiredViewAsType(source, R.id.vid_right_tv, "field 'vidRightTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThermalPhotoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind throws IllegalStateException.
    this.target = null;

    target.ivTitle = null;
    target.tvTitle = null;
    target.ivImage = null;
    target.vidLeftTv = null;
    target.vidRightTv = null;
  }
}
