/*
 * Renders one row for each commodity of an order: image, name, spec, instant-delivery deduction, a
 * nested address list and a nested gift list. The constructor copies order-level values out of
 * AjtOrderDetailEntity and derives the display mode once. Each bind hands these values to a new
 * AnopAddressAdapter over the commodity's orderDetailList, so commodity and address rows share the
 * same order settings. The see-logistics button opens the delivery list for the whole order by
 * orderId, while address rows link by detail id.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.NewDeliveryListActivity;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.AjtOrderCommodityDetail;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.AjtOrderDetailEntity;
import meldaria.aye_aye_paste_android.store.utils.OrderTradeTypeUtils;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ViewUtils;
import dev.utils.common.CollectionUtils;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * detail: 订单商品信息
 */
public class AnopCommodityAdapter extends RecyclerView.Adapter<AnopCommodityAdapter.AnopCommodityViewHolder> {

    private Activity activity;
    /**
     * Holds the same list object as data.orderDetail, so changes to that list show here.
     */
    private List<AjtOrderCommodityDetail> details;
    private int orderStatus;
    private int agentType;
    private int orderType;
    private int orderId;
    private int source;
    private OrderTradeTypeUtils.OrderTradeType displayMode;


    public AnopCommodityAdapter(Activity activity, AjtOrderDetailEntity data, int source) {
        this.activity = activity;
        this.details = data.orderDetail;
        this.orderStatus = data.orderStatus;
        this.agentType = data.agentType;
        this.orderType = data.orderType;
        this.orderId = data.orderId;
        this.source = source;
        // Trade mode is derived once from the whole entity and passed to every address adapter.
        this.displayMode = OrderTradeTypeUtils.OrderTradeType.fromEntity(data);
    }

    @NonNull
    @Override
    public AnopCommodityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(activity).inflate(R.layout.item_anop_commodity, parent, false);
        return new AnopCommodityViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull AnopCommodityViewHolder holder, int position) {
        // position indexes details directly, within the bounds given by getItemCount.
        AjtOrderCommodityDetail ac = details.get(position);

        // 查看物流按钮
        holder.tvSeeExpress.setVisibility(orderStatus == 4 ? View.VISIBLE : View.GONE);
        // The listener is set on every bind, even when the button is hidden. It passes orderId and
        // source.
        holder.tvSeeExpress.setOnClickListener(v -> ActivityNavigator.openIntent(activity, new Intent(BaseApplication
                .currentActivity, NewDeliveryListActivity.class).putExtra("orderId",
                orderId).putExtra("source", source)));
        //设置商品名字
        holder.mIacProductNameTv.setText(ac.commodityName);
        //商品图片
        ImageLoader2.getInstance().loadImage(BaseApplication.currentActivity, ac.commodityPic, holder.mIacProductIv, R.drawable
                .shop_placeholder_loading, R.drawable.shop_placeholder_loadfail, null);
        // 商品规格信息
        holder.mIacProducthHintTv.setText(ac.specName);
        // 即时配送抵扣金额，大于 0 才显示
        ViewUtils.setVisibility(ac.subSpotDeliveryDeductAmount > 0, holder.mIacDeliverRl);
        // The deduction shows as "-¥" plus the formatted amount. The row holding it is hidden when
        // the amount is zero or less.
        holder.mIacDeliverTv.setText("-¥" + PriceFormatUtils.retailFormatPrice(ac.subSpotDeliveryDeductAmount));

        //收货地址
        if (CollectionUtils.isNotEmpty(ac.orderDetailList)) {
            // Each bind builds a new layout manager and a new address adapter for this commodity.
            holder.mIacRv.setLayoutManager(new LinearLayoutManager(activity));
            AnopAddressAdapter addressAdapter = new AnopAddressAdapter(activity, ac.orderDetailList, orderStatus,
                    agentType, orderType, displayMode, source);
            holder.mIacRv.setAdapter(addressAdapter);
        } else {
            // A null adapter stops a reused holder from showing the previous commodity's
            // addresses.
            holder.mIacRv.setAdapter(null);
        }

        // 查看该商品下的赠品 有才显示
        holder.layGiftList.setVisibility(CollectionUtils.isNotEmpty(ac.giftList) ? View.VISIBLE : View.GONE);
        // When there are no gifts, the old adapter stays set, but the container above is hidden.
        if (CollectionUtils.isNotEmpty(ac.giftList)) {
            AnopCommodityGiftAdapter giftAdapter = new AnopCommodityGiftAdapter();
            giftAdapter.replaceData(ac.giftList);
            holder.rvGiftList.setAdapter(giftAdapter);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return details == null ? 0 : details.size();
    }

    protected class AnopCommodityViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iac_product_iv)
        ImageView mIacProductIv;
        @BindView(R.id.iac_product_name_tv)
        TextView mIacProductNameTv;
        @BindView(R.id.tv_see_express)
        TextView tvSeeExpress;
        @BindView(R.id.anod_product_hint_tv)
        TextView mIacProducthHintTv;
        @BindView(R.id.iac_rv)
        RecyclerView mIacRv;
        @BindView(R.id.iac_deliver_rl)
        RelativeLayout mIacDeliverRl;
        @BindView(R.id.iac_deliver_tv)
        TextView mIacDeliverTv;
        @BindView(R.id.lay_gift_list)
        ViewGroup layGiftList;
        @BindView(R.id.rv_gift_list)
        RecyclerView rvGiftList;

        public AnopCommodityViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields. It fails if any bound id is missing from the layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
