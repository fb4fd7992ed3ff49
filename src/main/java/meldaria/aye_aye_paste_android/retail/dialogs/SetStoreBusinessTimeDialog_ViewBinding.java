/*
 * Connects SetStoreBusinessTimeDialog's two text buttons, two layouts and two wheel pickers to
 * their layout ids, and clears those fields again on unbind. The dialog calls ButterKnife.bind in
 * onCreate after setContentView, so the one-argument constructor searches a decor view that
 * already holds the layout. Each lookup uses findRequiredViewAsType, which throws if the id is
 * missing or the view has another type. No click listeners are attached here, since the dialog
 * wires its own buttons. unbind releases the target first, so a second call throws
 * IllegalStateException.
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

public class SetStoreBusinessTimeDialog_ViewBinding implements Unbinder {
  private SetStoreBusinessTimeDialog target;

  @UiThread
  public SetStoreBusinessTimeDialog_ViewBinding(SetStoreBusinessTimeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetStoreBusinessTimeDialog_ViewBinding(SetStoreBusinessTimeDialog target, View source) {
    this.target = target;

    target.mDsbtCancelTv = Utils.findRequiredViewAsType(source, R.id.dsbt_cancel_tv, "field 'mDsbtCancelTv'", TextView.class);
    target.mDsbtCompleteTv = Utils.findRequiredViewAsType(source, R.id.dsbt_complete_tv, "field 'mDsbtCompleteTv'", TextView.class);
    target.mDsbtTopRl = Utils.findRequiredViewAsType(source, R.id.dsbt_top_rl, "field 'mDsbtTopRl'", RelativeLayout.class);
    target.mDsbtStartTimeWpicker = Utils.findRequiredViewAsType(source, R.id.dsbt_start_time_wpicker, "field 'mDsbtStartTimeWpicker'", WheelPicker.class);
    target.mDsbtEndTimeWpicker = Utils.findRequiredViewAsType(source, R.id.dsbt_end_time_wpicker, "field 'mDsbtEndTimeWpicker'", WheelPicker.class);
    target.mDsbtRl = Utils.findRequiredViewAsType(source, R.id.dsbt_rl, "field 'mDsbtRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetStoreBusinessTimeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDsbtCancelTv = null;
    target.mDsbtCompleteTv = null;
    target.mDsbtTopRl = null;
    target.mDsbtStartTimeWpicker = null;
    target.mDsbtEndTimeWpicker = null;
    target.mDsbtRl = null;
  }
}
