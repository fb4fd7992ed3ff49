/*
 * Binds the text and icon views of a ProgramTimeViewHolder by id at construction time, on the UI
 * thread. unbind sets both fields back to null and can succeed only once: after the stored target
 * is cleared, any later call throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ProgramNotesAdapter$ProgramTimeViewHolder_ViewBinding implements Unbinder {
  private ProgramNotesAdapter.ProgramTimeViewHolder target;

  @UiThread
  public ProgramNotesAdapter$ProgramTimeViewHolder_ViewBinding(ProgramNotesAdapter.ProgramTimeViewHolder target,
      View source) {
    this.target = target;

    target.mVidTimeTv = Utils.findRequiredViewAsType(source, R.id.vid_time_tv, "field 'mVidTimeTv'", TextView.class);
    target.mVidTimeIv = Utils.findRequiredViewAsType(source, R.id.vid_time_iv, "field 'mVidTimeIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramNotesAdapter.ProgramTimeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVidTimeTv = null;
    target.mVidTimeIv = null;
  }
}
