/*
 * Fills and clears the four TextView fields of BottomSureLaiaiDialog by id lookup. The constructor
 * searches the given view, which by default is the dialog window's decor view, so the content must
 * already be set. It assigns each match to the dialog's package-private field; unbind nulls those
 * fields again and can run only once.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BottomSureLaiaiDialog_ViewBinding implements Unbinder {
  private BottomSureLaiaiDialog target;

  @UiThread
  public BottomSureLaiaiDialog_ViewBinding(BottomSureLaiaiDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomSureLaiaiDialog_ViewBinding(BottomSureLaiaiDialog target, View source) {
    this.target = target;

    target.mVidTitleTv = Utils.findRequiredViewAsType(source, R.id.vid_title_tv, "field 'mVidTitleTv'", TextView.class);
    target.mVidContentTv = Utils.findRequiredViewAsType(source, R.id.vid_content_tv, "field 'mVidContentTv'", TextView.class);
    target.mVidLeftTv = Utils.findRequiredViewAsType(source, R.id.vid_left_tv, "field 'mVidLeftTv'", TextView.class);
    target.mVidRightTv = Utils.findRequiredViewAsType(source, R.id.vid_right_tv, "field 'mVidRightTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSureLaiaiDialog target = this.target;
    // A second unbind finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVidTitleTv = null;
    target.mVidContentTv = null;
    target.mVidLeftTv = null;
    target.mVidRightTv = null;
  }
}
