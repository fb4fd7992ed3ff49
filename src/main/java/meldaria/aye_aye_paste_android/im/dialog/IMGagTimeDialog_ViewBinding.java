/*
 * Connects IMGagTimeDialog's five view fields to their views by ID and clears them again in
 * unbind. Each lookup is required, so a missing view or one of another type fails at once instead
 * of leaving a null field.
 */
package meldaria.aye_aye_paste_android.im.dialog;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.im.widget.wheelpicker.WheelPicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class IMGagTimeDialog_ViewBinding implements Unbinder {
  private IMGagTimeDialog target;

  @UiThread
  public IMGagTimeDialog_ViewBinding(IMGagTimeDialog target) {
    // The one-argument form searches the dialog's window decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMGagTimeDialog_ViewBinding(IMGagTimeDialog target, View source) {
    this.target = target;

    target.dgts_day_wpicker = Utils.findRequiredViewAsType(source, R.id.dgts_day_wpicker, "field 'dgts_day_wpicker'", WheelPicker.class);
    target.dgts_hour_wpicker = Utils.findRequiredViewAsType(source, R.id.dgts_hour_wpicker, "field 'dgts_hour_wpicker'", WheelPicker.class);
    target.dgts_minute_wpicker = Utils.findRequiredViewAsType(source, R.id.dgts_minute_wpicker, "field 'dgts_minute_wpicker'", WheelPicker.class);
    target.dgts_left_tv = Utils.findRequiredViewAsType(source, R.id.dgts_left_tv, "field 'dgts_left_tv'", TextView.class);
    target.dgts_right_tv = Utils.findRequiredViewAsType(source, R.id.dgts_right_tv, "field 'dgts_right_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMGagTimeDialog target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dgts_day_wpicker = null;
    target.dgts_hour_wpicker = null;
    target.dgts_minute_wpicker = null;
    target.dgts_left_tv = null;
    target.dgts_right_tv = null;
  }
}
