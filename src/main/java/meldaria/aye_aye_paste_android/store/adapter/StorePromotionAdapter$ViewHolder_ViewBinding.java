/*
 * Looks up the tag and description text views of one promotion row and stores them in a
 * StorePromotionAdapter.ViewHolder, then nulls them on unbind. A second unbind call throws because
 * the stored holder is already cleared.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class StorePromotionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StorePromotionAdapter.ViewHolder holder;

  @UiThread
  public StorePromotionAdapter$ViewHolder_ViewBinding(StorePromotionAdapter.ViewHolder holder,
      View view) {
    this.holder = holder;

    // Throws at once when the row layout lacks this id or holds a view of another type.
    holder.ispTagTv = Utils.findRequiredViewAsType(view, R.id.isp_tag_tv, "field 'ispTagTv'", TextView.class);
    holder.ispDecTv = Utils.findRequiredViewAsType(view, R.id.isp_dec_tv, "field 'ispDecTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorePromotionAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the views so a repeated unbind is detected by the null check.
    this.holder = null;

    holder.ispTagTv = null;
    holder.ispDecTv = null;
  }
}
