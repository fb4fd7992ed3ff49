/*
 * Fills the four @BindView fields of SelectSupplyTypeWayDialog from its views, and unbind sets
 * them back to null; a second unbind throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SelectSupplyTypeWayDialog_ViewBinding implements Unbinder {
  private SelectSupplyTypeWayDialog target;

  @UiThread
  public SelectSupplyTypeWayDialog_ViewBinding(SelectSupplyTypeWayDialog target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSupplyTypeWayDialog_ViewBinding(SelectSupplyTypeWayDialog target, View source) {
    this.target = target;

    target.mDsswShipperSupplyTv = Utils.findRequiredViewAsType(source, R.id.dssw_shipper_supply_tv, "field 'mDsswShipperSupplyTv'", TextView.class);
    target.mDsswPlatformSupplyTv = Utils.findRequiredViewAsType(source, R.id.dssw_platform_supply_tv, "field 'mDsswPlatformSupplyTv'", TextView.class);
    target.mDsswConfirmTv = Utils.findRequiredViewAsType(source, R.id.dssw_confirm_tv, "field 'mDsswConfirmTv'", TextView.class);
    // The view with id dssw_cancel_tv must be an ImageView, or the lookup throws.
    target.mDsswCancelTv = Utils.findRequiredViewAsType(source, R.id.dssw_cancel_tv, "field 'mDsswCancelTv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSupplyTypeWayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDsswShipperSupplyTv = null;
    target.mDsswPlatformSupplyTv = null;
    target.mDsswConfirmTv = null;
    target.mDsswCancelTv = null;
  }
}
