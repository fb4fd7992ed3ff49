/*
 * Finds the four text views of a gift-card item row by id, stores them in the holder, and clears
 * them on unbind. The holder reference is nulled before the fields, so a second unbind throws.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class GiftCardItemAdapter$GiftCardItemViewHolder_ViewBinding implements Unbinder {
  private GiftCardItemAdapter.GiftCardItemViewHolder holder;

  @UiThread
  public GiftCardItemAdapter$GiftCardItemViewHolder_ViewBinding(
      GiftCardItemAdapter.GiftCardItemViewHolder holder, View source) {
    this.holder = holder;

    // A missing id or a view of the wrong class raises an error that names the described field.
    holder.mIgiNameTv = Utils.findRequiredViewAsType(source, R.id.igi_name_tv, "field 'mIgiNameTv'", TextView.class);
    holder.mIgiSpecTv = Utils.findRequiredViewAsType(source, R.id.igi_spec_tv, "field 'mIgiSpecTv'", TextView.class);
    holder.mIgiMoneyTv = Utils.findRequiredViewAsType(source, R.id.igi_money_tv, "field 'mIgiMoneyTv'", TextView.class);
    holder.mIgiTimeTv = Utils.findRequiredViewAsType(source, R.id.igi_time_tv, "field 'mIgiTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the holder reachable for clearing its fields after the member is
    // nulled.
    GiftCardItemAdapter.GiftCardItemViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mIgiNameTv = null;
    holder.mIgiSpecTv = null;
    holder.mIgiMoneyTv = null;
    holder.mIgiTimeTv = null;
  }
}
