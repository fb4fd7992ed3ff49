/*
 * Connects a TesterToningAdapter.ViewHolder's five view fields to the views inside its inflated
 * item layout, and disconnects them again; ButterKnife.bind in the holder's constructor is what
 * creates it.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TesterToningAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TesterToningAdapter.ViewHolder target;

  @UiThread
  public TesterToningAdapter$ViewHolder_ViewBinding(TesterToningAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // the item layout must hold all five ids with matching widget types.
    target.vid_time = Utils.findRequiredViewAsType(source, R.id.vid_time, "field 'vid_time'", TextView.class);
    target.vid_edit = Utils.findRequiredViewAsType(source, R.id.vid_edit, "field 'vid_edit'", LinearLayout.class);
    target.vid_waiter = Utils.findRequiredViewAsType(source, R.id.vid_waiter, "field 'vid_waiter'", TextView.class);
    target.vid_remark = Utils.findRequiredViewAsType(source, R.id.vid_remark, "field 'vid_remark'", TextView.class);
    target.vid_project_rv = Utils.findRequiredViewAsType(source, R.id.vid_project_rv, "field 'vid_project_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TesterToningAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind call fail fast instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vid_time = null;
    target.vid_edit = null;
    target.vid_waiter = null;
    target.vid_remark = null;
    target.vid_project_rv = null;
  }
}
