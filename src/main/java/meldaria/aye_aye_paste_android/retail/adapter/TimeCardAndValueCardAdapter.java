/*
 * Shows card items as selectable tiles whose texts depend on a mode fixed at construction, and
 * tracks one selected card by id. onBindViewHolder picks the item's id by mode, fills texts,
 * price, purchase limit, selection mark and cover image, and wires the tile's click to
 * handleItemClick. A click toggles selectedCardId, rebinds every row through notifyDataChanged so
 * only the matching tile shows as selected, and reports the item, or null on deselection, to the
 * item callback.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.TimeCardAndValueCardBean;
import meldaria.aye_aye_paste_android.store_share.utils.DevPage;
import meldaria.aye_aye_paste_android.store_share.utils.DevSource;
import meldaria.aye_aye_paste_android.store_share.utils.SpanUtils;
import meldaria.aye_aye_paste_android.store_share.utils.adapter.DevDataAdapterExt;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;
import meldaria.aye_aye_paste_android.store_share.utils.image.ImageConfig;
import meldaria.aye_aye_paste_android.store_share.utils.image.SSImage;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundLinearLayout;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.common.DevStringUtils;

/**
 * detail :
 * 官方模板适配器
 */
public class TimeCardAndValueCardAdapter extends DevDataAdapterExt<TimeCardAndValueCardBean, TimeCardAndValueCardAdapter.VHBinding> {

    /**
     * 0 by default and -1 after deselection; rows count as selected only when their id is above 0,
     * so neither value marks a row.
     */
    private int selectedCardId;
    // 是否隐藏价格
    private boolean hidePrice = false;
    /**
     * 1 shows validity days and use count, 2 shows discount, quota and sales price, and 3 shows a
     * package price with the price view hidden.
     */
    int mode;
    /**
     * detail: 构造函数
     */
    public TimeCardAndValueCardAdapter(int mode, boolean hidePrice) {
        setPage(new DevPage<>());
        this.mode = mode;
        this.hidePrice = hidePrice;
    }

    @Override
    @NonNull
    public VHBinding onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_oc_official_template, parent, false);
        return new VHBinding(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VHBinding holder, final int position) {
        final TimeCardAndValueCardBean dataItem = getDataItem(position);
        // Every mode other than 1 uses the package card id, which also drives the selection check
        // below.
        final int cardId = mode == 1 ? dataItem.getOnceCardId() : dataItem.getPackageCardId();
        holder.vid_root_linear.setOnClickListener(v-> handleItemClick(cardId, dataItem, position, v));
        String priceT = "";
        if (mode == 1) {
            priceT = "领取后 "+dataItem.expireDay + "天 内有效";
            ViewHelper.get().setText(priceT, holder.vid_require_tv);

            // The validity text is already set, so priceT is reset and rebuilt as the price label:
            // with sellingPrice 0 or hidePrice true and useCount 10 it becomes 10次; otherwise the
            // formatted price and a slash come before the count.
            priceT = "";
            StringBuilder builder = new StringBuilder();
            if (dataItem.sellingPrice > 0 && !hidePrice) {
                priceT="￥" + SSUtils.up2Price(dataItem.sellingPrice)+"/";
            }
            priceT = builder.append(priceT).append(dataItem.useCount).append("次").toString();
        } else if (mode == 2) {
            if (dataItem.isBenefits == 1) {
                String temp;
                // Discounts with no fractional part print without decimals, e.g. 8.0 as 8, while
                // 8.5 stays 8.5; a discount of 0 keeps the view's space but hides it.
                if (dataItem.discount%1 == 0) {
                    temp = ""+(int)dataItem.discount;
                } else {
                    temp = dataItem.discount+"";
                }
                holder.vid_require_tv.setVisibility(dataItem.discount == 0 ? View.INVISIBLE : View.VISIBLE);
                SpanUtils.with(holder.vid_require_tv).append("购买项目立享 ").append(temp).setFontSize(18, true).append(" 折").setFontSize(14, true).create();

            } else  {
            ViewHelper.get().setText("", holder.vid_require_tv);
            }
            holder.tvQuota.setText("可用额度：￥" + dataItem.cardAmount+"元");
            priceT="销售价￥"+SSUtils.up2Price(dataItem.salesPrice);
        } else if (mode == 3 && !hidePrice) {
            String packagePriceT="套餐价 ￥"+SSUtils.up2Price(dataItem.salesPrice);
            ViewHelper.get().setText(packagePriceT, holder.vid_require_tv);
        }
        // The purchase-limit text comes from the static helper on OpenHandCardWithDetailAdapter
        // and is set in every mode.
        String purchaseLimitText = OpenHandCardWithDetailAdapter.buildPurchaseLimitText(dataItem.purchaseLimitFlag, dataItem.purchaseLimitNum, dataItem.isNewUserBuy, dataItem.isOldUserBuy);
        ViewHelper.get().setText(purchaseLimitText, holder.vid_tip_tv);
        // 赋值
        ViewHelper.get()
                .setSelected(cardId>0&&cardId==selectedCardId,holder.vid_cbox)
                .setText(dataItem.cardName, holder.vid_title_tv)
                .setVisibilitys(mode==3?View.INVISIBLE:View.VISIBLE, holder.vid_price_tv)
                .setText(priceT, holder.vid_price_tv) ;
        // selectedBean is assigned only while binding a row whose id matches the selection.
        if(cardId>0 && cardId == selectedCardId){
            selectedBean = dataItem;
        }
        ImageConfig config = ImageConfig.create(SSUtils.roundConfig(SSUtils.getRadius(20)));
        config.setScaleType(1);
        SSImage.getEngine().display(holder.vid_bg_iv,
                DevSource.create(DevStringUtils.toCheckValue(dataItem.frontCoverImg)), config);
    }

    /**
     * A different card is selected and its item is passed on; tapping the selected card again sets
     * the id to -1 and passes null. For example, two taps on card 5 give 5, then -1. The refresh
     * runs before the callback, so the callback already sees the new id.
     */
    private void handleItemClick(int cardId, TimeCardAndValueCardBean dataItem, int position, View v) {
        if(cardId!=selectedCardId) {
            selectedCardId = cardId;
            notifyDataChanged();
            if (null != mItemCallback) mItemCallback.onItemClick(dataItem, position);
        } else {
            selectedCardId = -1;
            notifyDataChanged();
            if (null != mItemCallback) mItemCallback.onItemClick(null, position);
        }
    }

    public int getSelectedCardId(){
        return selectedCardId;
    }
    public TimeCardAndValueCardBean selectedBean;

    /**
     * Returns this for chaining and triggers no refresh, so the change shows only when rows are
     * next bound.
     */
    public TimeCardAndValueCardAdapter setSelectedCardId(int selectedId){
        selectedCardId = selectedId;
        return this;
    }

    static class VHBinding extends RecyclerView.ViewHolder {

        @BindView(R.id.vid_tips_tv)
        RoundTextView vid_tips_tv;
        @BindView(R.id.vid_require_tv)
        TextView vid_require_tv;
        @BindView(R.id.vid_bg_iv)
        ImageView vid_bg_iv;
        @BindView(R.id.vid_title_tv)
        TextView vid_title_tv;
        @BindView(R.id.vid_price_tv)
        RoundTextView vid_price_tv;
        @BindView(R.id.vid_cbox)
        ImageView vid_cbox;
        @BindView(R.id.vid_root_linear)
        RoundLinearLayout vid_root_linear;
        @BindView(R.id.tv_quota)
        TextView tvQuota;
        @BindView(R.id.vid_tip_tv)
        TextView vid_tip_tv;
        public VHBinding(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
