/*
 * Binds the views of the spec price row for SetPriceDialogAdapter. The constructor finds the time
 * and name TextViews and the price EditText in the row view and assigns them to the holder, and
 * unbind sets them back to null and drops the holder. It is created when the holder's constructor
 * calls ButterKnife.bind.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SetPriceDialogAdapter$SetPriceItemViewHolder_ViewBinding implements Unbinder {
  private SetPriceDialogAdapter.SetPriceItemViewHolder target;

  @UiThread
  public SetPriceDialogAdapter$SetPriceItemViewHolder_ViewBinding(
      SetPriceDialogAdapter.SetPriceItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the row layout lacks the id or holds a view of another
    // class.
    target.mIsiTimeTv = Utils.findRequiredViewAsType(source, R.id.isi_time_tv, "field 'mIsiTimeTv'", TextView.class);
    target.mIsiNameTv = Utils.findRequiredViewAsType(source, R.id.isi_name_tv, "field 'mIsiNameTv'", TextView.class);
    target.mIsiPriceEt = Utils.findRequiredViewAsType(source, R.id.isi_price_et, "field 'mIsiPriceEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPriceDialogAdapter.SetPriceItemViewHolder target = this.target;
    // Unbind works only once. After the first call target is null, and calling again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIsiTimeTv = null;
    target.mIsiNameTv = null;
    target.mIsiPriceEt = null;
  }
}
