/*
 * Binds the views of the commission row used by SetPriceDialogAdapter. The constructor finds the
 * commission EditText and the add and reduce ImageViews by id in the row view and stores them in
 * the holder's fields, and unbind later clears those fields and the holder reference.
 * ButterKnife.bind in the holder's constructor is what creates this binding.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SetPriceDialogAdapter$SetPriceCommissionViewHolder_ViewBinding implements Unbinder {
  private SetPriceDialogAdapter.SetPriceCommissionViewHolder target;

  @UiThread
  public SetPriceDialogAdapter$SetPriceCommissionViewHolder_ViewBinding(
      SetPriceDialogAdapter.SetPriceCommissionViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type, and the quoted field name appears in that error.
    target.mIsiCommissionet = Utils.findRequiredViewAsType(source, R.id.isi_commission_et, "field 'mIsiCommissionet'", EditText.class);
    target.mIsiAddIv = Utils.findRequiredViewAsType(source, R.id.isi_add_iv, "field 'mIsiAddIv'", ImageView.class);
    target.mIsiReduceIv = Utils.findRequiredViewAsType(source, R.id.isi_reduce_iv, "field 'mIsiReduceIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPriceDialogAdapter.SetPriceCommissionViewHolder target = this.target;
    // Because target is nulled below, a second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIsiCommissionet = null;
    target.mIsiAddIv = null;
    target.mIsiReduceIv = null;
  }
}
