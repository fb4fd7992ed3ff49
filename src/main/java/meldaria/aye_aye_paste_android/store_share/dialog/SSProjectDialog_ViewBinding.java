/*
 * Fills the close, sure and list fields of SSProjectDialog by id from a view tree and nulls them
 * on unbind.
 */
package meldaria.aye_aye_paste_android.store_share.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SSProjectDialog_ViewBinding implements Unbinder {
  private SSProjectDialog target;

  @UiThread
  public SSProjectDialog_ViewBinding(SSProjectDialog target) {
    // Uses the window's decor view as the search root; it holds the layout set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SSProjectDialog_ViewBinding(SSProjectDialog target, View source) {
    this.target = target;

    target.vid_close = Utils.findRequiredViewAsType(source, R.id.vid_close, "field 'vid_close'", TextView.class);
    target.vid_sure = Utils.findRequiredViewAsType(source, R.id.vid_sure, "field 'vid_sure'", TextView.class);
    // This field must be a RecyclerView, since the dialog attaches its adapter and item decoration
    // to it right after binding.
    target.vid_project_recy = Utils.findRequiredViewAsType(source, R.id.vid_project_recy, "field 'vid_project_recy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the target first makes a second unbind throw IllegalStateException rather than
    // clear the fields again.
    SSProjectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vid_close = null;
    target.vid_sure = null;
    target.vid_project_recy = null;
  }
}
