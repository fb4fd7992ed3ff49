/*
 * Finds the nine views of a once-card dialog row by id, stores them in the holder's fields, and
 * nulls those fields again on unbind. The constructor fills every field, so the holder is usable
 * only after it returns. unbind may run once: a second call finds the holder reference already
 * null and throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class OnceCardDialogAdapter$GiftCardDialogViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private OnceCardDialogAdapter.GiftCardDialogViewHolder holder;

    @UiThread
    public OnceCardDialogAdapter$GiftCardDialogViewHolder_ViewBinding(OnceCardDialogAdapter.GiftCardDialogViewHolder holder, View source) {
        this.holder = holder;
        // Utils.findRequiredViewAsType throws if the id is absent from source or the view has
        // another type; the quoted field name only labels that error.
        holder.mVidCardBgIv = Utils.findRequiredViewAsType(source, R.id.vid_card_bg_iv, "field 'mVidCardBgIv'", ImageView.class);
        holder.mVidShopNameTv = Utils.findRequiredViewAsType(source, R.id.vid_shop_name_tv, "field 'mVidShopNameTv'", TextView.class);
        holder.mVidSelectIv = Utils.findRequiredViewAsType(source, R.id.vid_select_iv, "field 'mVidSelectIv'", ImageView.class);
        holder.mVidShopBgIv = Utils.findRequiredViewAsType(source, R.id.vid_shop_bg_iv, "field 'mVidShopBgIv'", RoundImageView.class);
        // The container field is typed View, so it is looked up without a type check.
        holder.mVidContainerRl = Utils.findRequiredView(source, R.id.vid_container_rl, "field 'mVidContainerRl'");
        holder.mVidCardNameTv = Utils.findRequiredViewAsType(source, R.id.vid_card_name_tv, "field 'mVidCardNameTv'", TextView.class);
        holder.mVidCardNumberTv = Utils.findRequiredViewAsType(source, R.id.vid_card_number_tv, "field 'mVidCardNumberTv'", TextView.class);
        holder.mVidCardTimeTv = Utils.findRequiredViewAsType(source, R.id.vid_card_time_tv, "field 'mVidCardTimeTv'", TextView.class);
        holder.mTvNotAvailable = Utils.findRequiredViewAsType(source, R.id.tv_not_available, "field 'mTvNotAvailable'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnceCardDialogAdapter.GiftCardDialogViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields so that a second unbind fails at the null
        // check rather than nulling fields again.
        this.holder = null;
        holder.mVidCardBgIv = null;
        holder.mVidShopNameTv = null;
        holder.mVidSelectIv = null;
        holder.mVidShopBgIv = null;
        holder.mVidContainerRl = null;
        holder.mVidCardNameTv = null;
        holder.mVidCardNumberTv = null;
        holder.mVidCardTimeTv = null;
        holder.mTvNotAvailable = null;
    }
}
