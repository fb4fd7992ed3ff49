/*
 * Looks up the ad image and the close icon in the dialog's view tree and stores them in
 * MainAdDialog's fields. The one-argument constructor searches the window's decor view, so it only
 * works once the content view is set. unbind nulls both fields and throws IllegalStateException if
 * the bindings were already cleared.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainAdDialog_ViewBinding implements Unbinder {
  private MainAdDialog target;

  @UiThread
  public MainAdDialog_ViewBinding(MainAdDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainAdDialog_ViewBinding(MainAdDialog target, View source) {
    this.target = target;

    target.mVidAdIv = Utils.findRequiredViewAsType(source, R.id.vid_ad_iv, "field 'mVidAdIv'", ImageView.class);
    target.mVidCloseIv = Utils.findRequiredViewAsType(source, R.id.vid_close_iv, "field 'mVidCloseIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAdDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVidAdIv = null;
    target.mVidCloseIv = null;
  }
}
