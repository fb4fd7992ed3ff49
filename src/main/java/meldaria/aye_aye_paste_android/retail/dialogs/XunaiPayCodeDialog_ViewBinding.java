/*
 * ButterKnife view binding for XunaiPayCodeDialog: the constructor looks up the close icon, the
 * container and the offline-pay text by id in the inflated view and assigns them to the dialog's
 * package-private fields, and unbind clears them again. Each lookup is required, so a layout
 * missing one of these ids fails at bind time rather than later.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class XunaiPayCodeDialog_ViewBinding implements Unbinder {
  private XunaiPayCodeDialog target;

  @UiThread
  public XunaiPayCodeDialog_ViewBinding(XunaiPayCodeDialog target, View source) {
    this.target = target;

    target.vid_close = Utils.findRequiredViewAsType(source, R.id.vid_close, "field 'vid_close'", ImageView.class);
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.lay_container, "field 'layContainer'", FrameLayout.class);
    target.tvPayOffline = Utils.findRequiredViewAsType(source, R.id.tv_pay_offline, "field 'tvPayOffline'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XunaiPayCodeDialog target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vid_close = null;
    target.layContainer = null;
    target.tvPayOffline = null;
  }
}
