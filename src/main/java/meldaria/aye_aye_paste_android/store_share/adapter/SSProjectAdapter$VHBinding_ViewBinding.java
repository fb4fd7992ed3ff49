/*
 * Connects the four TextView fields of SSProjectAdapter.VHBinding and its RoundTextView delete
 * button to views found by id in a row, and nulls them on unbind. The holder's ButterKnife.bind
 * call creates an instance, and unbind may run only once.
 */
package meldaria.aye_aye_paste_android.store_share.adapter;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SSProjectAdapter$VHBinding_ViewBinding implements Unbinder {
  private SSProjectAdapter.VHBinding target;

  @UiThread
  public SSProjectAdapter$VHBinding_ViewBinding(SSProjectAdapter.VHBinding target, View source) {
    this.target = target;

    target.vid_title = Utils.findRequiredViewAsType(source, R.id.vid_title, "field 'vid_title'", TextView.class);
    target.vid_sub_title = Utils.findRequiredViewAsType(source, R.id.vid_sub_title, "field 'vid_sub_title'", TextView.class);
    target.vid_price = Utils.findRequiredViewAsType(source, R.id.vid_price, "field 'vid_price'", TextView.class);
    target.vid_minute = Utils.findRequiredViewAsType(source, R.id.vid_minute, "field 'vid_minute'", TextView.class);
    // The delete view must be a RoundTextView, not just any TextView, or the typed lookup throws
    // when the holder is built.
    target.vid_delete = Utils.findRequiredViewAsType(source, R.id.vid_delete, "field 'vid_delete'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SSProjectAdapter.VHBinding target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vid_title = null;
    target.vid_sub_title = null;
    target.vid_price = null;
    target.vid_minute = null;
    target.vid_delete = null;
  }
}
