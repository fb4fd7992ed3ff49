/*
 * Shows gift cards in a RecyclerView and lets the user pick at most one of them. Each row shows
 * the shop name with a suffix, the reduce amount, the expiry time, a type label and a rounded
 * cover image. The choice is held as a single card id in selectedId. Tapping a row toggles that id
 * between the card's id and -1, then redraws all rows so that only the matching row's select icon
 * is marked. Callers read the result through getSelectedId. When selectable is false, the select
 * icon is hidden, rows are dimmed and taps change nothing.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.retail.bean.GiftCardBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ViewUtils;
import dev.utils.common.DevStringUtils;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * detail : 储值卡adapter
 */
public class GiftCardDialogAdapter extends RecyclerView.Adapter<GiftCardDialogAdapter.GiftCardDialogViewHolder> {

    /**
     * May be null; getItemCount then reports no rows.
     */
    private List<GiftCardBean> items;
    private boolean selectable;
    /**
     * The id of the chosen card, or -1 after the user deselects. Only one card can be marked,
     * because every row compares its own id against this single value.
     */
    private int selectedId;
    private FragmentActivity activity;

    /**
     *
     * @param selectable            false不可选
     * @param selectedId            已选选项
     */
    public GiftCardDialogAdapter(FragmentActivity activity, List<GiftCardBean> items, boolean selectable, int selectedId){
        this.items = items;
        this.selectable = selectable;
        this.selectedId = selectedId;
        this.activity = activity;
    }

    @NonNull
    @Override
    public GiftCardDialogViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with false gives the row the parent's layout params without attaching
        // it; the RecyclerView attaches rows itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_gift_card_dialog, viewGroup, false);
        return new GiftCardDialogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GiftCardDialogViewHolder holder, int i) {
        final GiftCardBean item = items.get(i);

        // The shop name is shortened by AppHelper.limitStringLength with limit 16 and an ellipsis
        // suffix, then put into the "%s专享" pattern.
        holder.mVidShopNameTv.setText(DevStringUtils.getFormatString("%s专享", AppHelper.limitStringLength(16, item.shopName, "…")));
        // For example, with selectedId 5 only the card whose id is 5 is marked; after a deselect
        // the value is -1, which matches no card unless one has id -1.
        holder.mVidSelectIv.setSelected(item.id == selectedId);
        ViewUtils.setVisibility(selectable, holder.mVidSelectIv);

        // selectable is fixed in the constructor, so every row of one adapter gets the same alpha
        // and recycled rows never need it reset.
        if(!selectable){
            holder.mVidContainerRl.setAlpha(0.7f);
        }

        holder.mVidAmountTv.setText(PriceFormatUtils.retailFormatPrice(item.reduceAmount));
        holder.mVidTimeTv.setText(DevStringUtils.getFormatString("有效期至：%s", item.endTime));
        // "0" shows a no-threshold label and "1" a "spend X, save Y" label. Any other value clears
        // the label.
        if(DevStringUtils.isEquals("0", item.giftCardAttribute)){
            holder.mVidTypeTv.setText("无门槛");
        }else if (DevStringUtils.isEquals("1", item.giftCardAttribute)){
            holder.mVidTypeTv.setText(DevStringUtils.getFormatString("满%s减%s", PriceFormatUtils.retailFormatPrice(item.thresholdAmount), PriceFormatUtils.retailFormatPrice(item.reduceAmount)));
        }else {
            holder.mVidTypeTv.setText("");
        }
        // The cover image is drawn with rounded corners of radius 10.
        ImageLoader2.getInstance().displayRound(activity,item.frontCoverImg, holder.mVidCardBgIv, 10f);

        // The listener captures this row's final item, so a tap acts on the card bound at that
        // moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectable){
                    // Tapping the already chosen card clears the choice to -1; tapping any other
                    // card replaces the choice.
                    if(item.id != selectedId){
                        selectedId = item.id;
                    }else {
                        selectedId = -1;
                    }
                    // Every row is rebound because the previously chosen row must also lose its
                    // mark, and its position is not tracked.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public int getSelectedId(){
        return selectedId;
    }
    /**
     * The fields are filled by ButterKnife.bind in the constructor through the matching binding
     * class.
     */
    protected class GiftCardDialogViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vid_card_bg_iv)
        ImageView mVidCardBgIv;
        @BindView(R.id.vid_shop_name_tv)
        TextView mVidShopNameTv;
        @BindView(R.id.vid_select_iv)
        ImageView mVidSelectIv;
        @BindView(R.id.vid_shop_bg_iv)
        RoundImageView mVidShopBgIv;

        @BindView(R.id.vid_amount_tv)
        TextView mVidAmountTv;
        @BindView(R.id.vid_type_tv)
        TextView mVidTypeTv;
        @BindView(R.id.vid_time_tv)
        TextView mVidTimeTv;

        @BindView(R.id.vid_container_rl)
        RelativeLayout mVidContainerRl;

        public GiftCardDialogViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
