/*
 * Connects SSActivityTimeDialog's seven @BindView fields to views found by id, and clears them
 * again. The one-argument constructor uses the dialog window's decor view as the search root. Each
 * lookup throws an exception naming the field if the id is missing or the view has a different
 * type. unbind works once; a second call throws because target is already null.
 */
package meldaria.aye_aye_paste_android.store_share.dialog;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.im.widget.wheelpicker.WheelPicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SSActivityTimeDialog_ViewBinding implements Unbinder {
  /**
   * This is set by the constructor and nulled by unbind, and its null value is what marks the
   * bindings as cleared.
   */
  private SSActivityTimeDialog target;

  @UiThread
  public SSActivityTimeDialog_ViewBinding(SSActivityTimeDialog target) {
    // getWindow() must already hold the dialog's layout, so this only finds the views after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SSActivityTimeDialog_ViewBinding(SSActivityTimeDialog target, View source) {
    this.target = target;

    target.vid_cancel = Utils.findRequiredViewAsType(source, R.id.vid_cancel, "field 'vid_cancel'", TextView.class);
    target.vid_sure = Utils.findRequiredViewAsType(source, R.id.vid_sure, "field 'vid_sure'", TextView.class);
    target.vid_year = Utils.findRequiredViewAsType(source, R.id.vid_year, "field 'vid_year'", WheelPicker.class);
    target.vid_month = Utils.findRequiredViewAsType(source, R.id.vid_month, "field 'vid_month'", WheelPicker.class);
    target.vid_day = Utils.findRequiredViewAsType(source, R.id.vid_day, "field 'vid_day'", WheelPicker.class);
    target.vid_hour = Utils.findRequiredViewAsType(source, R.id.vid_hour, "field 'vid_hour'", WheelPicker.class);
    target.vid_minute = Utils.findRequiredViewAsType(source, R.id.vid_minute, "field 'vid_minute'", WheelPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SSActivityTimeDialog target = this.target;
    // Checking and nulling target before the fields makes a repeated unbind fail fast instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the dialog object no longer holds its views after
    // unbinding.
    target.vid_cancel = null;
    target.vid_sure = null;
    target.vid_year = null;
    target.vid_month = null;
    target.vid_day = null;
    target.vid_hour = null;
    target.vid_minute = null;
  }
}
