/*
 * Binds SelectRecordTimeDialog's six view fields from the dialog's decor view and clears them
 * again in unbind; it sets no listeners, since the dialog wires its own clicks.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.im.widget.wheelpicker.WheelPicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SelectRecordTimeDialog_ViewBinding implements Unbinder {
  private SelectRecordTimeDialog target;

  @UiThread
  public SelectRecordTimeDialog_ViewBinding(SelectRecordTimeDialog target) {
    // The content view must already be set, so that the decor view contains the layout being
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRecordTimeDialog_ViewBinding(SelectRecordTimeDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // type, and the message names the field.
    target.mDsrtCancelTv = Utils.findRequiredViewAsType(source, R.id.dsrt_cancel_tv, "field 'mDsrtCancelTv'", TextView.class);
    target.mDsrtCompleteTv = Utils.findRequiredViewAsType(source, R.id.dsrt_complete_tv, "field 'mDsrtCompleteTv'", TextView.class);
    target.mDsrtTopRl = Utils.findRequiredViewAsType(source, R.id.dsrt_top_rl, "field 'mDsrtTopRl'", RelativeLayout.class);
    target.mDsrtYearWpicker = Utils.findRequiredViewAsType(source, R.id.dsrt_year_wpicker, "field 'mDsrtYearWpicker'", WheelPicker.class);
    target.mDsrtMonthWpicker = Utils.findRequiredViewAsType(source, R.id.dsrt_month_wpicker, "field 'mDsrtMonthWpicker'", WheelPicker.class);
    target.mDsrtRl = Utils.findRequiredViewAsType(source, R.id.dsrt_rl, "field 'mDsrtRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRecordTimeDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDsrtCancelTv = null;
    target.mDsrtCompleteTv = null;
    target.mDsrtTopRl = null;
    target.mDsrtYearWpicker = null;
    target.mDsrtMonthWpicker = null;
    target.mDsrtRl = null;
  }
}
