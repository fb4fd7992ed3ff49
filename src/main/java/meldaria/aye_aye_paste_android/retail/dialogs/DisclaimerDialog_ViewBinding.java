/*
 * Connects DisclaimerDialog's four view fields to its layout and clears them again.
 * ButterKnife.bind(this) in the dialog's constructor uses the one-argument constructor, which
 * searches the window's decor view, so setContentView has to run first.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DisclaimerDialog_ViewBinding implements Unbinder {
  private DisclaimerDialog target;

  @UiThread
  public DisclaimerDialog_ViewBinding(DisclaimerDialog target) {
    // The decor view holds the content set by setContentView, so the layout's ids can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisclaimerDialog_ViewBinding(DisclaimerDialog target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, inside the dialog's constructor.
    target.vid_cbox_iv = Utils.findRequiredViewAsType(source, R.id.vid_cbox_iv, "field 'vid_cbox_iv'", ImageView.class);
    target.vid_agreement_tv = Utils.findRequiredViewAsType(source, R.id.vid_agreement_tv, "field 'vid_agreement_tv'", TextView.class);
    target.vid_select_tv = Utils.findRequiredViewAsType(source, R.id.vid_select_tv, "field 'vid_select_tv'", TextView.class);
    target.vid_unselect_tv = Utils.findRequiredViewAsType(source, R.id.vid_unselect_tv, "field 'vid_unselect_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisclaimerDialog target = this.target;
    // Unbinding twice throws; target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vid_cbox_iv = null;
    target.vid_agreement_tv = null;
    target.vid_select_tv = null;
    target.vid_unselect_tv = null;
  }
}
