/*
 * Assigns and later clears the three view fields of HDDialog: the image, the close icon and the
 * outer layout. Each lookup throws if its id is missing from the searched view or if the view has
 * the wrong type, so the layout and these ids must match. unbind clears the fields once and throws
 * on a repeat call.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HDDialog_ViewBinding implements Unbinder {
  private HDDialog target;

  @UiThread
  public HDDialog_ViewBinding(HDDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HDDialog_ViewBinding(HDDialog target, View source) {
    this.target = target;

    target.mHdBgIv = Utils.findRequiredViewAsType(source, R.id.hd_bg_iv, "field 'mHdBgIv'", ImageView.class);
    target.mHdCloseIv = Utils.findRequiredViewAsType(source, R.id.hd_close_iv, "field 'mHdCloseIv'", ImageView.class);
    target.mHdRl = Utils.findRequiredViewAsType(source, R.id.hd_rl, "field 'mHdRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HDDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHdBgIv = null;
    target.mHdCloseIv = null;
    target.mHdRl = null;
  }
}
