/*
 * Fills the four view fields of SSPackOperateDialog by id from a view tree and clears them again
 * on unbind.
 */
package meldaria.aye_aye_paste_android.store_share.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SSPackOperateDialog_ViewBinding implements Unbinder {
  private SSPackOperateDialog target;

  @UiThread
  public SSPackOperateDialog_ViewBinding(SSPackOperateDialog target) {
    // The one-argument form searches the dialog window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SSPackOperateDialog_ViewBinding(SSPackOperateDialog target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, naming the
    // field in the message.
    target.vid_edit = Utils.findRequiredViewAsType(source, R.id.vid_edit, "field 'vid_edit'", LinearLayout.class);
    target.vid_copy = Utils.findRequiredViewAsType(source, R.id.vid_copy, "field 'vid_copy'", TextView.class);
    target.vid_close = Utils.findRequiredViewAsType(source, R.id.vid_close, "field 'vid_close'", LinearLayout.class);
    target.vid_cancel = Utils.findRequiredViewAsType(source, R.id.vid_cancel, "field 'vid_cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    SSPackOperateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vid_edit = null;
    target.vid_copy = null;
    target.vid_close = null;
    target.vid_cancel = null;
  }
}
