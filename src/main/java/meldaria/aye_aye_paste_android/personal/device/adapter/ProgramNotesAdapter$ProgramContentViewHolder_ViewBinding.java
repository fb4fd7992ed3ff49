/*
 * Connects a ProgramContentViewHolder to the views in its row layout. The constructor looks up
 * each id under source and stores the cast view in the holder's matching field. unbind undoes this
 * by nulling those fields. The constructor has to run on the UI thread before the holder reads any
 * field. unbind works only once, because clearing target marks the binding as spent.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ProgramNotesAdapter$ProgramContentViewHolder_ViewBinding implements Unbinder {
  private ProgramNotesAdapter.ProgramContentViewHolder target;

  @UiThread
  public ProgramNotesAdapter$ProgramContentViewHolder_ViewBinding(
      ProgramNotesAdapter.ProgramContentViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout without all five ids cannot be bound.
    target.mVidServiceTv = Utils.findRequiredViewAsType(source, R.id.vid_service_tv, "field 'mVidServiceTv'", TextView.class);
    target.mVidContentEt = Utils.findRequiredViewAsType(source, R.id.vid_content_et, "field 'mVidContentEt'", EditText.class);
    target.mVidTimeEt = Utils.findRequiredViewAsType(source, R.id.vid_time_et, "field 'mVidTimeEt'", EditText.class);
    target.mVidUseEt = Utils.findRequiredViewAsType(source, R.id.vid_use_et, "field 'mVidUseEt'", EditText.class);
    target.mVidDeleteIv = Utils.findRequiredViewAsType(source, R.id.vid_delete_iv, "field 'mVidDeleteIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramNotesAdapter.ProgramContentViewHolder target = this.target;
    // A second unbind call ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVidServiceTv = null;
    target.mVidContentEt = null;
    target.mVidTimeEt = null;
    target.mVidUseEt = null;
    target.mVidDeleteIv = null;
  }
}
