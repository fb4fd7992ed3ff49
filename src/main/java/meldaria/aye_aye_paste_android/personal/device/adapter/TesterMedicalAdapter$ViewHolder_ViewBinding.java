/*
 * Connects a TesterMedicalAdapter.ViewHolder to its record-row views. The constructor finds each
 * bound view under source by id and stores it in the holder, and unbind sets those same fields to
 * null.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TesterMedicalAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which makes a second unbind throw.
   */
  private TesterMedicalAdapter.ViewHolder target;

  @UiThread
  public TesterMedicalAdapter$ViewHolder_ViewBinding(TesterMedicalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Typed lookups cast to the given widget class, so a missing id or a view of another type
    // fails when the row is created.
    target.vid_time = Utils.findRequiredViewAsType(source, R.id.vid_time, "field 'vid_time'", TextView.class);
    target.vid_device = Utils.findRequiredViewAsType(source, R.id.vid_device, "field 'vid_device'", TextView.class);
    target.vid_physique = Utils.findRequiredViewAsType(source, R.id.vid_physique, "field 'vid_physique'", TextView.class);
    target.vid_physique_have = Utils.findRequiredViewAsType(source, R.id.vid_physique_have, "field 'vid_physique_have'", TextView.class);
    target.vid_details = Utils.findRequiredViewAsType(source, R.id.vid_details, "field 'vid_details'", LinearLayout.class);
    target.vid_content = Utils.findRequiredViewAsType(source, R.id.vid_content, "field 'vid_content'", TextView.class);
    // Untyped lookup, matching the plain View field, since the adapter only changes this view's
    // visibility.
    target.vid_margin = Utils.findRequiredView(source, R.id.vid_margin, "field 'vid_margin'");
    target.pbScore = Utils.findRequiredViewAsType(source, R.id.pb_score, "field 'pbScore'", ProgressBar.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TesterMedicalAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops referencing the holder. The lines below then
    // drop every view reference set in the constructor.
    this.target = null;

    target.vid_time = null;
    target.vid_device = null;
    target.vid_physique = null;
    target.vid_physique_have = null;
    target.vid_details = null;
    target.vid_content = null;
    target.vid_margin = null;
    target.pbScore = null;
    target.tvSource = null;
    target.tvResult = null;
    target.tvScore = null;
  }
}
