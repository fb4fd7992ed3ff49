/*
 * Renders one row for each order-detail entry of a single commodity: quantity, consignee name and
 * phone, address, freight, goods price, subtotal and a logistics link. The constructor receives
 * the order-level settings once, and every row shares them: status, order type, agent type, source
 * and trade display mode. AnopCommodityAdapter builds one of these for each commodity row.
 * onBindViewHolder decides visibility in layers, and the display-mode switch runs last, so it
 * overrides the earlier choices.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.constants.AgentInfoUtils;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.login.SelectCountryCodeActivity;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.NewDeliveryListActivity;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.AjtOrderCommodityDetail;
import meldaria.aye_aye_paste_android.store.utils.OrderTradeTypeUtils;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import android.support.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ViewUtils;
import dev.utils.common.DevConvertUtils;
import dev.utils.common.DevCommonUtils;

import java.util.List;

/**
 * detail: 订单收获地址适配器
 */
class AnopAddressAdapter extends RecyclerView.Adapter<AnopAddressAdapter.AnopAddressViewHolder> {

    private Activity activity;
    private List<AjtOrderCommodityDetail.AjtOrderCommodityDetailListBean> orderDetails;
    /**
     * Boxed status. Binding unboxes it with intValue, so a null value throws on each bind.
     */
    private Integer orderStatus;
    private int orderType;
    private int agentType;
    /**
     * Compared with 30 when choosing price visibility, and forwarded as the "source" extra to the
     * delivery list.
     */
    private int source;
    private OrderTradeTypeUtils.OrderTradeType displayMode;

    /**
     * agentType comes before orderType in the parameter list, so callers must pass them in this
     * order.
     */
    public AnopAddressAdapter(Activity activity, List<AjtOrderCommodityDetail.AjtOrderCommodityDetailListBean>
            orderDetails, Integer orderStatus, int agentType, int orderType, OrderTradeTypeUtils.OrderTradeType displayMode, int source) {
        this.activity = activity;
        this.orderDetails = orderDetails;
        this.orderStatus = orderStatus;
        this.orderType = orderType;
        this.agentType = agentType;
        this.source = source;
        this.displayMode = displayMode;
    }

    @NonNull
    @Override
    public AnopAddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout takes its params from parent, and false leaves attaching to the RecyclerView.
        View root = LayoutInflater.from(activity).inflate(R.layout.item_order_address, parent, false);
        return new AnopAddressViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull AnopAddressViewHolder holder, int position) {
        // position indexes orderDetails directly. getItemCount keeps it within the list's size.
        AjtOrderCommodityDetail.AjtOrderCommodityDetailListBean ao = orderDetails.get(position);
        // Quantity shows as "x" followed by the value, so 3 becomes "x3".
        holder.mIoaCountTv.setText("x" + DevConvertUtils.toString(ao.quantity));
        holder.mIoaNameMobileTv.setText(DevCommonUtils.toCheckValue(ao.consigneeName) + " " + ao.consigneePhone);
        // areaType 0 joins province, city, area and street with no separators. Any other value
        // shows the country name after stripDialSuffix, followed by the street address.
        if (ao.areaType == 0) {
            holder.mIoaAddressTv.setText(ao.provinceName + ao.cityName + ao.areaName + ao.address);
        } else {
            holder.mIoaAddressTv.setText(SelectCountryCodeActivity.stripDialSuffix(ao.countryName) + ao.address);
        }
        // Each visibility from here to the else branch is set both ways. Reused holders therefore
        // lose any hides left by the display-mode switch of an earlier bind.
        ViewUtils.setVisibilitys(orderStatus.intValue() == 4, holder.mIoaLookLogistcsRl);
        // A freight amount of zero or less hides the freight row.
        ViewUtils.setVisibilitys(ao.freightAmount > 0, holder.mIoaFreigtRl);
        // Price and subtotal rows are forced visible when source is 30, orderType is 3, or
        // agentType is 1 or 2. Otherwise they are hidden for supervisor-level agents. Example:
        // source 10, orderType 1, agentType 0 and a supervisor leaves both rows hidden.
        if (source == 30 || orderType == 3 || agentType == 1 || agentType == 2) {
            ViewUtils.setVisibilitys(true, holder.mIoaGoodPriceLl);
            ViewUtils.setVisibilitys(true, holder.mIoaSubtotalLl);
        } else {
            ViewUtils.setVisibilitys(!AgentInfoUtils.isSupervisorLevel(), holder.mIoaGoodPriceLl);
            ViewUtils.setVisibilitys(!AgentInfoUtils.isSupervisorLevel(), holder.mIoaSubtotalLl);
        }
        // The text is set even when its row is hidden. Each amount is formatted by
        // retailFormatPrice and prefixed with "¥".
        holder.mIoafreightTv.setText("¥" + PriceFormatUtils.retailFormatPrice(ao.freightAmount));
        holder.mIoaGoodPriceTv.setText("¥" + PriceFormatUtils.retailFormatPrice(ao.commodityAmount));
        holder.mIoaSubtotalTv.setText("¥" + PriceFormatUtils.retailFormatPrice(ao.subTotal));
        // A new listener is set on each bind and captures this position's entry.
        holder.mIoaLookLogistcsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status is checked again at click time, although the row is already hidden when
                // the status is not 4.
                if (orderStatus.intValue() == 4) {
                    // The Intent is built with BaseApplication.currentActivity but launched
                    // through activity. It carries this entry's id as orderDetailId, plus source.
                    ActivityNavigator.openIntent(activity, new Intent(BaseApplication.currentActivity, NewDeliveryListActivity
                            .class).putExtra("orderDetailId", ao.id).putExtra
                            ("source", source));
                }
            }
        });


        //根据交易模式显示
        switch (displayMode) {
            // TH hides only the goods price, even when the rule above showed it.
            case TH:
                ViewUtils.setVisibilitys(false, holder.mIoaGoodPriceLl);
                break;
            // KC hides the address block, the freight row and the logistics row.
            case KC:
                ViewUtils.setVisibilitys(false, holder.mIoaAddressLl, holder.mIoaFreigtRl, holder.mIoaLookLogistcsRl);
                break;
            // Every other mode shows the address block, undoing a KC hide on a reused holder.
            default:
                ViewUtils.setVisibility(true, holder.mIoaAddressLl);
                break;

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return orderDetails == null ? 0 : orderDetails.size();
    }


    protected class AnopAddressViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ioa_count_tv)
        TextView mIoaCountTv;
        @BindView(R.id.ioa_address_ll)
        LinearLayout mIoaAddressLl;
        @BindView(R.id.ioa_order_address_rl)
        RelativeLayout mIoaOrderAddressRl;
        @BindView(R.id.ioa_name_mobile_tv)
        TextView mIoaNameMobileTv;
        @BindView(R.id.ioa_address_tv)
        TextView mIoaAddressTv;
        @BindView(R.id.ioa_freight_rl)
        RelativeLayout mIoaFreigtRl;
        @BindView(R.id.ioa_freight_tv)
        TextView mIoafreightTv;
        @BindView(R.id.ioa_good_price_ll)
        LinearLayout mIoaGoodPriceLl;
        @BindView(R.id.ioa_good_price_tv)
        TextView mIoaGoodPriceTv;
        @BindView(R.id.ioa_subtotal_ll)
        LinearLayout mIoaSubtotalLl;
        @BindView(R.id.ioa_subtotal_tv)
        TextView mIoaSubtotalTv;
        @BindView(R.id.ioa_look_logistcs_rl)
        RelativeLayout mIoaLookLogistcsRl;
        @BindView(R.id.ioa_look_logistcs_tv)
        TextView mIoaLookLogistcsTv;

        public AnopAddressViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView. It fails if the layout lacks any of the
            // bound ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
