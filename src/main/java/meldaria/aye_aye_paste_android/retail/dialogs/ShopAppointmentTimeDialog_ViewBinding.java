/*
 * ButterKnife binding that fills the seven view fields of ShopAppointmentTimeDialog and clears
 * them again on unbind. ButterKnife.bind finds this class through its _ViewBinding name.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.im.widget.wheelpicker.WheelPicker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopAppointmentTimeDialog_ViewBinding implements Unbinder {
  private ShopAppointmentTimeDialog target;

  @UiThread
  public ShopAppointmentTimeDialog_ViewBinding(ShopAppointmentTimeDialog target) {
    // With no explicit root, views are searched in the dialog window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopAppointmentTimeDialog_ViewBinding(ShopAppointmentTimeDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing from the layout or the
    // view has a different type. As a result, the dialog never gets a null view from this
    // constructor.
    target.mDsbtCancelTv = Utils.findRequiredViewAsType(source, R.id.dsbt_cancel_tv, "field 'mDsbtCancelTv'", TextView.class);
    target.mDsbtTitleTv = Utils.findRequiredViewAsType(source, R.id.dsbt_title_tv, "field 'mDsbtTitleTv'", TextView.class);
    target.mDsbtCompleteTv = Utils.findRequiredViewAsType(source, R.id.dsbt_complete_tv, "field 'mDsbtCompleteTv'", TextView.class);
    target.mDsbtTopRl = Utils.findRequiredViewAsType(source, R.id.dsbt_top_rl, "field 'mDsbtTopRl'", RelativeLayout.class);
    target.mDsbtStartTimeWpicker = Utils.findRequiredViewAsType(source, R.id.dsbt_start_time_wpicker, "field 'mDsbtStartTimeWpicker'", WheelPicker.class);
    target.mDsbtEndTimeWpicker = Utils.findRequiredViewAsType(source, R.id.dsbt_end_time_wpicker, "field 'mDsbtEndTimeWpicker'", WheelPicker.class);
    target.mDsbtRl = Utils.findRequiredViewAsType(source, R.id.dsbt_rl, "field 'mDsbtRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAppointmentTimeDialog target = this.target;
    // target is set to null first, so a second unbind throws instead of clearing twice. After
    // unbind, the dialog's view fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDsbtCancelTv = null;
    target.mDsbtTitleTv = null;
    target.mDsbtCompleteTv = null;
    target.mDsbtTopRl = null;
    target.mDsbtStartTimeWpicker = null;
    target.mDsbtEndTimeWpicker = null;
    target.mDsbtRl = null;
  }
}
