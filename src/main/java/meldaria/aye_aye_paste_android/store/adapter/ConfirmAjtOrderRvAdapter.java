/*
 * Shows one card per order item on a confirm-order screen and turns taps on a card into
 * FreightChangeEvent posts on the default EventBus. Each card shows the product image, name,
 * quantity and pay amount, plus a nested address list drawn by AjtAddressAdapter from the item's
 * confirmOrderDetail. A card can fold or unfold that list. The folded state per commodityId lives
 * in expandedStates, so a recycled card is restored on the next bind, and clearExpandedState drops
 * one entry. orderType and displayMode are fixed at construction and switch parts of every card on
 * or off.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.AgentInfoUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.store.bean.AjtFreightEntity.ConfirmOrderRespDTOBean;
import meldaria.aye_aye_paste_android.store.event.FreightChangeEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ClickUtils;
import dev.utils.app.ViewUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevStringUtils;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ConfirmAjtOrderRvAdapter extends RecyclerView.Adapter<ConfirmAjtOrderRvAdapter.ConfirmAjtOrderRvViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, so outside changes to this list show up after the adapter is
     * notified; a null list counts as empty.
     */
    private List<ConfirmOrderRespDTOBean> confirmOrderList;
    private int orderType;
    /**
     * Keyed by commodityId, not position, so the state follows the product when rows move. A true
     * value means folded: address list and add-address row hidden, quantity and amount shown. A
     * missing key means unfolded.
     */
    private Map<Integer, Boolean> expandedStates = new HashMap<>();
    private int displayMode;

    public ConfirmAjtOrderRvAdapter(Context context, List<ConfirmOrderRespDTOBean> confirmOrderBeans,
                                    int orderType,int displayMode) {
        this.context = context;
        this.confirmOrderList = confirmOrderBeans;
        this.orderType = orderType;
        this.displayMode = displayMode;
    }

    @NonNull
    @Override
    public ConfirmAjtOrderRvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ConfirmAjtOrderRvViewHolder(LayoutInflater.from(context).inflate(R.layout.item_confirm_ajt_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ConfirmAjtOrderRvViewHolder holder, int position) {
        ConfirmOrderRespDTOBean confirmOrderBean = confirmOrderList.get(position);
        ImageLoader2.getInstance().display(context, confirmOrderBean.specPic, holder.mIcaoProductIv);
        holder.mIcaoProductNameTv.setText(DevStringUtils.toCheckValue(confirmOrderBean.commoditySpec));
        // The delete icon shows when orderType is 30 or the list has at least two items; with one
        // item and orderType 10 it is hidden, so that single item cannot be deleted from here.
        ViewUtils.setVisibilitys(orderType == 30 || getItemCount() >= 2, holder.mIcaoDeleteIv);
        // Listeners are rebuilt on every bind and capture this bind's bean, so a recycled holder
        // always posts the item it currently shows.
        holder.mIcaoAddAddressRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that ClickUtils treats as a fast repeat for this view id is dropped, so a
                // quick double tap posts one event, not two.
                if (ClickUtils.isFastDoubleClick(v.getId()))
                    return;
                EventBus.getDefault().post(new FreightChangeEvent(FreightChangeEvent.OperationType.AddAddress, confirmOrderBean, null, 0));
            }
        });
        holder.mIcaoDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v.getId()))
                    return;
                EventBus.getDefault().post(new FreightChangeEvent(FreightChangeEvent.OperationType.DeleteCommodity, confirmOrderBean, null, 0));
            }
        });
        holder.mIcaoCommodityNumTv.setText("购买数量：" + confirmOrderBean.totalCommodityQuantity);
        holder.mIcaoCommodityAmountTV.setText("¥" + confirmOrderBean.payAmount);

        // The stock text is always filled but only visible when displayMode is 3.
        holder.iscNumberTv.setVisibility(displayMode == 3 ? View.VISIBLE : View.GONE);
        holder.iscNumberTv.setText("未提库存数: "+confirmOrderBean.inventoryNumber);

        if (CollectionUtils.isNotEmpty(confirmOrderBean.confirmOrderDetail)) {
            // The fold row appears only with two or more address details; with one detail the list
            // is always open.
            ViewUtils.setVisibilitys(confirmOrderBean.confirmOrderDetail.size() >= 2, holder.mIcaoFoldRl);
            // Checking for null first avoids unboxing a missing entry, which would throw
            // NullPointerException for a commodity never toggled.
            if (expandedStates.get(confirmOrderBean.commodityId) != null && expandedStates.get(confirmOrderBean.commodityId)) {
                ViewUtils.setVisibilitys(false, holder.mIcaoAddressRv, holder.mIcaoAddAddressRl);
                ViewUtils.setVisibilitys(true, holder.mIcaoCommodityNumTv, holder.mIcaoCommodityAmountLl);
                holder.mIcaoFoldTv.setText("展开详情");
                holder.mIcaoFoldIv.setSelected(true);
            } else {
                ViewUtils.setVisibilitys(false, holder.mIcaoCommodityNumTv, holder.mIcaoCommodityAmountLl);
                ViewUtils.setVisibilitys(true, holder.mIcaoAddressRv);
                // The add-address row shows only while there are fewer than 20 details: 19 details
                // shows it, 20 hides it.
                ViewUtils.setVisibilitys(confirmOrderBean.confirmOrderDetail.size() < 20, holder.mIcaoAddAddressRl);
                holder.mIcaoFoldTv.setText("折叠" + confirmOrderBean.confirmOrderDetail.size() + "条地址信息");
                holder.mIcaoFoldIv.setSelected(false);
            }
            // A fresh layout manager and AjtAddressAdapter are set on every bind, so the nested
            // list always reflects the bean now bound, not one from a recycled card.
            holder.mIcaoAddressRv.setLayoutManager(new LinearLayoutManager(context));
            holder.mIcaoAddressRv.setAdapter(new AjtAddressAdapter(context, confirmOrderBean, orderType));
        } else {
            // With no details, only the add-address row is shown; the list, fold row and totals
            // stay hidden.
            ViewUtils.setVisibilitys(false, holder.mIcaoAddressRv, holder.mIcaoFoldRl, holder.mIcaoCommodityNumTv, holder.mIcaoCommodityAmountLl);
            ViewUtils.setVisibilitys(true, holder.mIcaoAddAddressRl);
        }
        holder.mIcaoFoldRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v.getId()))
                    return;
                // The fold icon's selected flag stands for the current state. The toggle writes
                // expandedStates and changes the views directly without notifying the adapter, so
                // the map must agree with what onBindViewHolder would draw.
                if (holder.mIcaoFoldIv.isSelected()) {
                    expandedStates.put(confirmOrderBean.commodityId, false);
                    ViewUtils.setVisibilitys(confirmOrderBean.confirmOrderDetail.size() < 20, holder.mIcaoAddAddressRl);
                    // Unfolding has just re-shown the add-address row, so the same orderType-30
                    // override applied at the end of binding is applied again here.
                    if (orderType == 30 && AgentInfoUtils.isFeatureDisabled()) {
                        ViewUtils.setVisibility(false, holder.mIcaoAddAddressRl);
                    }
                    ViewUtils.setVisibilitys(true, holder.mIcaoAddressRv);
                    ViewUtils.setVisibilitys(false, holder.mIcaoCommodityNumTv, holder.mIcaoCommodityAmountLl);
                    holder.mIcaoFoldTv.setText("折叠" + confirmOrderBean.confirmOrderDetail.size() + "条地址信息");
                    holder.mIcaoFoldIv.setSelected(false);
                } else {
                    expandedStates.put(confirmOrderBean.commodityId, true);
                    ViewUtils.setVisibilitys(false, holder.mIcaoAddressRv, holder.mIcaoAddAddressRl);
                    ViewUtils.setVisibilitys(true, holder.mIcaoCommodityNumTv, holder.mIcaoCommodityAmountLl);
                    holder.mIcaoFoldTv.setText("展开详情");
                    holder.mIcaoFoldIv.setSelected(true);
                }
            }
        });
        // Runs last so it overrides every add-address visibility chosen above for this order type.
        if (orderType == 30 && AgentInfoUtils.isFeatureDisabled()) {
            ViewUtils.setVisibility(false, holder.mIcaoAddAddressRl);
        }
    }

    @Override
    public int getItemCount() {
        return confirmOrderList == null ? 0 : confirmOrderList.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor through the matching _ViewBinding
     * class; they are not private, so that class can assign them.
     */
    protected class ConfirmAjtOrderRvViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icao_product_iv)
        ImageView mIcaoProductIv;
        @BindView(R.id.icao_product_name_tv)
        TextView mIcaoProductNameTv;
        @BindView(R.id.icao_address_rv)
        RecyclerView mIcaoAddressRv;
        @BindView(R.id.icao_fold_rl)
        RelativeLayout mIcaoFoldRl;
        @BindView(R.id.icao_fold_tv)
        TextView mIcaoFoldTv;
        @BindView(R.id.icao_fold_iv)
        ImageView mIcaoFoldIv;
        @BindView(R.id.icao_delete_iv)
        ImageView mIcaoDeleteIv;
        @BindView(R.id.icao_add_address_rl)
        RelativeLayout mIcaoAddAddressRl;
        @BindView(R.id.ica_commodity_num_tv)
        TextView mIcaoCommodityNumTv;
        @BindView(R.id.icao_commodity_amount_ll)
        LinearLayout mIcaoCommodityAmountLl;
        @BindView(R.id.icao_commodity_amount_tv)
        TextView mIcaoCommodityAmountTV;
        @BindView(R.id.isc_number_tv)
        TextView iscNumberTv;
        public ConfirmAjtOrderRvViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * After removal the next bind of this commodity shows the unfolded layout; nothing is redrawn
     * until the adapter is notified.
     */
    public void clearExpandedState(ConfirmOrderRespDTOBean bean) {
        if (expandedStates.get(bean.commodityId) != null) {
            expandedStates.remove(bean.commodityId);
        }
    }
}
