/*
 * Binds SSCardOperateDialog's four action views by id, with edit and close as LinearLayout and
 * copy and cancel as TextView, and clears them on unbind. The one-argument constructor searches
 * the dialog window's decor view. A missing or wrongly typed view throws with the field name in
 * its message, and calling unbind twice throws.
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

public class SSCardOperateDialog_ViewBinding implements Unbinder {
  private SSCardOperateDialog target;

  @UiThread
  public SSCardOperateDialog_ViewBinding(SSCardOperateDialog target) {
    // The window must already have its content view set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SSCardOperateDialog_ViewBinding(SSCardOperateDialog target, View source) {
    this.target = target;

    // The expected classes must match the views carrying these ids, because a mismatch throws here
    // rather than failing later at a click.
    target.vid_edit = Utils.findRequiredViewAsType(source, R.id.vid_edit, "field 'vid_edit'", LinearLayout.class);
    target.vid_copy = Utils.findRequiredViewAsType(source, R.id.vid_copy, "field 'vid_copy'", TextView.class);
    target.vid_close = Utils.findRequiredViewAsType(source, R.id.vid_close, "field 'vid_close'", LinearLayout.class);
    target.vid_cancel = Utils.findRequiredViewAsType(source, R.id.vid_cancel, "field 'vid_cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SSCardOperateDialog target = this.target;
    // After the first unbind, target is null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vid_edit = null;
    target.vid_copy = null;
    target.vid_close = null;
    target.vid_cancel = null;
  }
}
