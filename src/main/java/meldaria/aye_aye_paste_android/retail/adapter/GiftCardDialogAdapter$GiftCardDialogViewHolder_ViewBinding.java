/*
 * Finds the eight views of a gift-card dialog row inside the given source view, stores them in the
 * holder's fields, and releases them again on unbind. The constructor fills each field with
 * Utils.findRequiredViewAsType, which fails at once if an id is absent or the view has a different
 * type. unbind drops the holder reference first and then nulls every field, so a second call finds
 * no holder and throws.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class GiftCardDialogAdapter$GiftCardDialogViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills; unbind sets it to null, which is how a cleared
   * binding is recognised.
   */
  private GiftCardDialogAdapter.GiftCardDialogViewHolder holder;

  @UiThread
  public GiftCardDialogAdapter$GiftCardDialogViewHolder_ViewBinding(
      GiftCardDialogAdapter.GiftCardDialogViewHolder holder, View source) {
    this.holder = holder;

    // The quoted description names the field in the error raised when the id is missing from the
    // layout or the view is of another class.
    holder.mVidCardBgIv = Utils.findRequiredViewAsType(source, R.id.vid_card_bg_iv, "field 'mVidCardBgIv'", ImageView.class);
    holder.mVidShopNameTv = Utils.findRequiredViewAsType(source, R.id.vid_shop_name_tv, "field 'mVidShopNameTv'", TextView.class);
    holder.mVidSelectIv = Utils.findRequiredViewAsType(source, R.id.vid_select_iv, "field 'mVidSelectIv'", ImageView.class);
    holder.mVidShopBgIv = Utils.findRequiredViewAsType(source, R.id.vid_shop_bg_iv, "field 'mVidShopBgIv'", RoundImageView.class);
    holder.mVidAmountTv = Utils.findRequiredViewAsType(source, R.id.vid_amount_tv, "field 'mVidAmountTv'", TextView.class);
    holder.mVidTypeTv = Utils.findRequiredViewAsType(source, R.id.vid_type_tv, "field 'mVidTypeTv'", TextView.class);
    holder.mVidTimeTv = Utils.findRequiredViewAsType(source, R.id.vid_time_tv, "field 'mVidTimeTv'", TextView.class);
    holder.mVidContainerRl = Utils.findRequiredViewAsType(source, R.id.vid_container_rl, "field 'mVidContainerRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local so the fields can still be cleared after the member is
    // nulled.
    GiftCardDialogAdapter.GiftCardDialogViewHolder holder = this.holder;
    if (holder == null) {
      // A second unbind fails loudly rather than silently doing nothing.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Nulling the fields stops the holder from keeping the row's views reachable after unbinding.
    holder.mVidCardBgIv = null;
    holder.mVidShopNameTv = null;
    holder.mVidSelectIv = null;
    holder.mVidShopBgIv = null;
    holder.mVidAmountTv = null;
    holder.mVidTypeTv = null;
    holder.mVidTimeTv = null;
    holder.mVidContainerRl = null;
  }
}
