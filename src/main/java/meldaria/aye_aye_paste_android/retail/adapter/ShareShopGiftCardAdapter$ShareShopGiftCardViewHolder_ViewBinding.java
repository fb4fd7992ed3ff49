/*
 * Connects a ShareShopGiftCardViewHolder to its row view. The constructor looks up the card-name
 * and share TextViews by id and stores them in the holder's fields, and unbind clears them again.
 * Only one unbind is allowed per binding.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShareShopGiftCardAdapter$ShareShopGiftCardViewHolder_ViewBinding implements Unbinder {
  private ShareShopGiftCardAdapter.ShareShopGiftCardViewHolder target;

  @UiThread
  public ShareShopGiftCardAdapter$ShareShopGiftCardViewHolder_ViewBinding(ShareShopGiftCardAdapter.ShareShopGiftCardViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a TextView, naming the field
    // in its message.
    target.mIgcCardNameTv = Utils.findRequiredViewAsType(source, R.id.igc_card_name_tv, "field 'mIgcCardNameTv'", TextView.class);
    target.mIgcShareTv = Utils.findRequiredViewAsType(source, R.id.igc_share_tv, "field 'mIgcShareTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareShopGiftCardAdapter.ShareShopGiftCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIgcCardNameTv = null;
    target.mIgcShareTv = null;
  }
}
