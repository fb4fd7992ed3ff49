/*
 * Shows times cards as a single-choice list backed by the list passed to the constructor. Each
 * bind fills the cover, name, validity days and price per use count, and marks the card at
 * selectedPosition. selectedPosition starts at 0, so the first card appears chosen before any tap.
 * A tap on another card updates selectedPosition, hands that card to the click callback and
 * redraws every row so only one mark remains.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.retail.bean.TimesCardBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevClickCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.common.DevStringUtils;

import android.support.annotation.NonNull;

import java.util.List;

public class SelectTimesCardAdapter extends RecyclerView.Adapter<SelectTimesCardAdapter.SelectTimesCardViewHolder> {
    /**
     * Read on every bind and every count, so it must not be null. The adapter keeps the caller's
     * list by reference.
     */
    private List<TimesCardBean> timesCards;
    private int selectedPosition = 0;
    private Context context;
    private DevClickCallback<TimesCardBean> clickCallback;

    public SelectTimesCardAdapter(Context context,List<TimesCardBean> timesCards) {
        this.context = context;
        this.timesCards = timesCards;
    }

    @NonNull
    @Override
    public SelectTimesCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_times_card, parent, false);
        return new SelectTimesCardViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectTimesCardViewHolder holder, int i) {
        TimesCardBean timesCardBean = timesCards.get(i);

        ImageLoader2.getInstance().loadRoundImage(context, timesCardBean.frontCoverImg,holder.mVidCoverIv,10f);
        holder.mVidNameTv.setText(timesCardBean.cardName);
        // With expireDay 30 the days line reads 领取后 30天 内有效. With useCount 10, the price line
        // shows the formatted sellingPrice followed by /10次.
        holder.mVidDaysTv.setText(DevStringUtils.getFormatString("领取后 %d天 内有效",timesCardBean.expireDay));
        holder.mVidPriceTv.setText(DevStringUtils.getFormatString("￥%s/%d次",PriceFormatUtils.retailFormatPrice(timesCardBean.sellingPrice),timesCardBean.useCount));
        holder.mVidSelectTv.setSelected(selectedPosition == i);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when no callback is set or when the already selected card is
                // tapped. The position is read from the holder at tap time rather than from i,
                // which can be stale after rows move without a rebind.
                if(clickCallback != null && selectedPosition != holder.getAdapterPosition()) {
                    selectedPosition = holder.getAdapterPosition();
                    clickCallback.onClick(timesCardBean);
                    // A full refresh is used because the previously selected row, wherever it is,
                    // must lose its mark.
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Until this is set, taps cannot change the selection.
     */
    public void setClickCallback(DevClickCallback<TimesCardBean> clickCallback) {
        this.clickCallback = clickCallback;
    }

    @Override
    public int getItemCount() {
        return timesCards.size();
    }

    /**
     * Holds the card row's views, which ButterKnife.bind fills from the item_select_times_card
     * layout.
     */
    protected class SelectTimesCardViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.vid_cover_iv)
        ImageView mVidCoverIv;
        @BindView(R.id.vid_days_tv)
        TextView mVidDaysTv;
        @BindView(R.id.vid_name_tv)
        TextView mVidNameTv;
        @BindView(R.id.vid_price_tv)
        TextView mVidPriceTv;
        @BindView(R.id.vid_select_iv)
        ImageView mVidSelectTv;

        public SelectTimesCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
