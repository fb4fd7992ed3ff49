/*
 * Connects and disconnects the single vid_project text field of a
 * TesterToningProjectAdapter.ViewHolder to its item layout.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TesterToningProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TesterToningProjectAdapter.ViewHolder target;

  @UiThread
  public TesterToningProjectAdapter$ViewHolder_ViewBinding(TesterToningProjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks vid_project or that view is not a TextView.
    target.vid_project = Utils.findRequiredViewAsType(source, R.id.vid_project, "field 'vid_project'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TesterToningProjectAdapter.ViewHolder target = this.target;
    // Nulling target before the field makes any repeated unbind throw rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vid_project = null;
  }
}
