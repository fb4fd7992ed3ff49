/*
 * Fills the three view fields of a ProgramServiceViewHolder from its footer layout and nulls them
 * again on unbind. Each lookup is required and typed, so a missing id or a wrong view class fails
 * at bind time rather than at first use. The target is dropped first, so a repeated unbind throws
 * instead of clearing the fields silently.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ProgramNotesAdapter$ProgramServiceViewHolder_ViewBinding implements Unbinder {
  private ProgramNotesAdapter.ProgramServiceViewHolder target;

  @UiThread
  public ProgramNotesAdapter$ProgramServiceViewHolder_ViewBinding(
      ProgramNotesAdapter.ProgramServiceViewHolder target, View source) {
    this.target = target;

    target.mVidAddRl = Utils.findRequiredViewAsType(source, R.id.vid_add_rl, "field 'mVidAddRl'", RelativeLayout.class);
    target.mVidServicerEt = Utils.findRequiredViewAsType(source, R.id.vid_servicer_et, "field 'mVidServicerEt'", EditText.class);
    target.mVidRemarkEt = Utils.findRequiredViewAsType(source, R.id.vid_remark_et, "field 'mVidRemarkEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramNotesAdapter.ProgramServiceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVidAddRl = null;
    target.mVidServicerEt = null;
    target.mVidRemarkEt = null;
  }
}
