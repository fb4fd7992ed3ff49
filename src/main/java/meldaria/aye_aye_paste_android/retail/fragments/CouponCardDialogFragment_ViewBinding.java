/*
 * Looks up the seven views of the coupon dialog layout in the given root, assigns them to the
 * fragment's fields, and clears them again in unbind.
 */
package meldaria.aye_aye_paste_android.retail.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CouponCardDialogFragment_ViewBinding implements Unbinder {
  private CouponCardDialogFragment target;

  @UiThread
  public CouponCardDialogFragment_ViewBinding(CouponCardDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong class, so the layout must
    // contain all seven.
    target.mVidRecyclerView = Utils.findRequiredViewAsType(source, R.id.vid_rv, "field 'mVidRecyclerView'", RecyclerView.class);
    // layEmpty and layCenter are only shown or hidden, so they are bound as plain View with no
    // cast.
    target.layEmpty = Utils.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.layCenter = Utils.findRequiredView(source, R.id.lay_center, "field 'layCenter'");
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponCardDialogFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVidRecyclerView = null;
    target.layEmpty = null;
    target.tvEmpty = null;
    target.layCenter = null;
    target.tvDiscount = null;
    target.cbSelect = null;
    target.ivEmpty = null;
  }
}
