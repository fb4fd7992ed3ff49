/*
 * Fills the cancel and confirm fields of SSProjectConfirmDialog by id from a view tree and nulls
 * them on unbind.
 */
package meldaria.aye_aye_paste_android.store_share.dialog;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SSProjectConfirmDialog_ViewBinding implements Unbinder {
  private SSProjectConfirmDialog target;

  @UiThread
  public SSProjectConfirmDialog_ViewBinding(SSProjectConfirmDialog target) {
    // Searches the window's decor view, which holds the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SSProjectConfirmDialog_ViewBinding(SSProjectConfirmDialog target, View source) {
    this.target = target;

    // Lookups fail straight away if an id is absent or the view type differs.
    target.vid_cancel = Utils.findRequiredViewAsType(source, R.id.vid_cancel, "field 'vid_cancel'", TextView.class);
    target.vid_confirm = Utils.findRequiredViewAsType(source, R.id.vid_confirm, "field 'vid_confirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SSProjectConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeat unbind throw.
    this.target = null;

    target.vid_cancel = null;
    target.vid_confirm = null;
  }
}
