/*
 * Connects and disconnects the day label field mVidDayTv of a
 * TonguePlanTabAdapter.TonguePlanTabViewHolder.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TonguePlanTabAdapter$TonguePlanTabViewHolder_ViewBinding implements Unbinder {
  private TonguePlanTabAdapter.TonguePlanTabViewHolder target;

  @UiThread
  public TonguePlanTabAdapter$TonguePlanTabViewHolder_ViewBinding(
      TonguePlanTabAdapter.TonguePlanTabViewHolder target, View source) {
    this.target = target;

    // The field name and the view id differ here, so the lookup uses vid_day_tv; a missing or
    // non-TextView view throws.
    target.mVidDayTv = Utils.findRequiredViewAsType(source, R.id.vid_day_tv, "field 'mVidDayTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TonguePlanTabAdapter.TonguePlanTabViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVidDayTv = null;
  }
}
