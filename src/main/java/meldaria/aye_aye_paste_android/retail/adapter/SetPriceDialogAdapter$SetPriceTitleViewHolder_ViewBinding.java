/*
 * Binds the views of the title row for SetPriceDialogAdapter. The constructor resolves the picture
 * ImageView and the name and description TextViews from the row view into the holder's fields, and
 * unbind clears them along with the stored holder. ButterKnife.bind in the holder constructor
 * creates it.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SetPriceDialogAdapter$SetPriceTitleViewHolder_ViewBinding implements Unbinder {
  private SetPriceDialogAdapter.SetPriceTitleViewHolder target;

  @UiThread
  public SetPriceDialogAdapter$SetPriceTitleViewHolder_ViewBinding(
      SetPriceDialogAdapter.SetPriceTitleViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class in the title layout makes this lookup throw while
    // the row is being created.
    target.mIstIv = Utils.findRequiredViewAsType(source, R.id.ist_iv, "field 'mIstIv'", ImageView.class);
    target.mIstNameTv = Utils.findRequiredViewAsType(source, R.id.ist_name_tv, "field 'mIstNameTv'", TextView.class);
    target.mIstSpecTv = Utils.findRequiredViewAsType(source, R.id.ist_spec_tv, "field 'mIstSpecTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPriceDialogAdapter.SetPriceTitleViewHolder target = this.target;
    // Clearing target makes unbind one-shot, so a repeated call fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIstIv = null;
    target.mIstNameTv = null;
    target.mIstSpecTv = null;
  }
}
