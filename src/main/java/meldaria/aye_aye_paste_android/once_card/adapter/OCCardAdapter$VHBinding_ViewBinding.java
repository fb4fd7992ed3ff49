/*
 * Wires an OCCardAdapter.VHBinding holder to its row views and later releases them. The
 * constructor looks up each of the seven TextViews by id inside source and stores it in the
 * matching holder field. unbind drops its own holder reference first and then nulls every field,
 * so the views can be released with the row.
 */
package meldaria.aye_aye_paste_android.once_card.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OCCardAdapter$VHBinding_ViewBinding implements Unbinder {
  private OCCardAdapter.VHBinding target;

  @UiThread
  public OCCardAdapter$VHBinding_ViewBinding(OCCardAdapter.VHBinding target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView,
    // so the row layout must contain all seven ids.
    target.vid_name = Utils.findRequiredViewAsType(source, R.id.vid_name, "field 'vid_name'", TextView.class);
    target.vid_progress_in = Utils.findRequiredViewAsType(source, R.id.vid_progress_in, "field 'vid_progress_in'", TextView.class);
    target.vid_progress_end = Utils.findRequiredViewAsType(source, R.id.vid_progress_end, "field 'vid_progress_end'", TextView.class);
    target.vid_price = Utils.findRequiredViewAsType(source, R.id.vid_price, "field 'vid_price'", TextView.class);
    target.vid_time = Utils.findRequiredViewAsType(source, R.id.vid_time, "field 'vid_time'", TextView.class);
    target.vid_number = Utils.findRequiredViewAsType(source, R.id.vid_number, "field 'vid_number'", TextView.class);
    target.vid_setting = Utils.findRequiredViewAsType(source, R.id.vid_setting, "field 'vid_setting'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OCCardAdapter.VHBinding target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vid_name = null;
    target.vid_progress_in = null;
    target.vid_progress_end = null;
    target.vid_price = null;
    target.vid_time = null;
    target.vid_number = null;
    target.vid_setting = null;
  }
}
