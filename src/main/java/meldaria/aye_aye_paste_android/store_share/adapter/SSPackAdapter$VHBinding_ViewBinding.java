/*
 * Connects the ten TextView fields of SSPackAdapter.VHBinding to views found by id in an inflated
 * row, and clears them again. The holder's ButterKnife.bind call creates an instance, which fills
 * every field at once in the constructor. unbind nulls the same fields and may run only once per
 * instance.
 */
package meldaria.aye_aye_paste_android.store_share.adapter;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SSPackAdapter$VHBinding_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  private SSPackAdapter.VHBinding target;

  @UiThread
  public SSPackAdapter$VHBinding_ViewBinding(SSPackAdapter.VHBinding target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to TextView. ButterKnife throws if
    // the view is missing or of another type, and names the field from the quoted string, so a
    // layout without any of these ten ids fails as soon as the holder is built.
    target.vid_name = Utils.findRequiredViewAsType(source, R.id.vid_name, "field 'vid_name'", TextView.class);
    target.vid_progress_in = Utils.findRequiredViewAsType(source, R.id.vid_progress_in, "field 'vid_progress_in'", TextView.class);
    target.vid_progress_not_start = Utils.findRequiredViewAsType(source, R.id.vid_progress_not_start, "field 'vid_progress_not_start'", TextView.class);
    target.vid_progress_end = Utils.findRequiredViewAsType(source, R.id.vid_progress_end, "field 'vid_progress_end'", TextView.class);
    target.vid_time = Utils.findRequiredViewAsType(source, R.id.vid_time, "field 'vid_time'", TextView.class);
    target.vid_number1 = Utils.findRequiredViewAsType(source, R.id.vid_number1, "field 'vid_number1'", TextView.class);
    target.vid_number2 = Utils.findRequiredViewAsType(source, R.id.vid_number2, "field 'vid_number2'", TextView.class);
    target.vid_number3 = Utils.findRequiredViewAsType(source, R.id.vid_number3, "field 'vid_number3'", TextView.class);
    target.vid_number4 = Utils.findRequiredViewAsType(source, R.id.vid_number4, "field 'vid_number4'", TextView.class);
    target.vid_setting = Utils.findRequiredViewAsType(source, R.id.vid_setting, "field 'vid_setting'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SSPackAdapter.VHBinding target = this.target;
    // The field is read into a local and nulled before the views are cleared, so a repeated call
    // fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the holder no longer keeps these views reachable.
    target.vid_name = null;
    target.vid_progress_in = null;
    target.vid_progress_not_start = null;
    target.vid_progress_end = null;
    target.vid_time = null;
    target.vid_number1 = null;
    target.vid_number2 = null;
    target.vid_number3 = null;
    target.vid_number4 = null;
    target.vid_setting = null;
  }
}
