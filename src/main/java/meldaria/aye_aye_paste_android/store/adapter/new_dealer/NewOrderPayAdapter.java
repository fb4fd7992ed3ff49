/*
 * Binds each confirm-order detail row on the payment screen: quantity, delivery address or an
 * empty-address prompt, freight, goods price and subtotal. Price visibility comes from the shared
 * orderData set through setOrderData, so it should be set before the rows bind. Row taps go to the
 * OrderActionListener. Quantity edits first write the new value into the adapter's own data list
 * and then call onQuantityChanged, leaving recalculation and redraw to the listener.
 */
package meldaria.aye_aye_paste_android.store.adapter.new_dealer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.AgentInfoUtils;
import meldaria.aye_aye_paste_android.login.SelectCountryCodeActivity;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.NewOrderPayBean;
import meldaria.aye_aye_paste_android.store.dialog.NewEditShoppingCarDialog;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.app.ClickUtils;
import dev.utils.common.DevConvertUtils;

public class NewOrderPayAdapter extends BaseQuickAdapter<NewOrderPayBean.DataBean.ConfirmOrderDetailBean,BaseViewHolder>{
    /**
     * Receives every row action. When it is null, address and delete taps do nothing, but quantity
     * edits still change the data silently.
     */
    private OrderActionListener listener;
    /**
     * Order-level data read only to decide price visibility; while it is null the goods price and
     * subtotal rows stay hidden.
     */
    private NewOrderPayBean.DataBean orderData;

    public NewOrderPayAdapter(Context mContext) {
        super(R.layout.item_order_pay);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewOrderPayBean.DataBean.ConfirmOrderDetailBean item) {
        if (item != null) {
            helper.setText(R.id.iop_count_tv, DevConvertUtils.toString(item.quantity));
            // setGone(id, true) shows a view and false removes it. A userAddrId of 0 means no
            // address is chosen, so the prompt row shows and the address block is hidden.
            if (item.userAddrId == 0) {
                helper.setGone(R.id.iop_no_address_rl, true);
                helper.setGone(R.id.iop_address_ll, false);
            } else {
                helper.setGone(R.id.iop_no_address_rl, false);
                helper.setGone(R.id.iop_address_ll, true);
                helper.setText(R.id.iop_name_mobile_tv, item.realName + " " + item.tel);
                // areaType 0 joins province, city, area and street with no separators. Any other
                // value builds the line from the country name, passed through stripDialSuffix,
                // followed by the street.
                if (item.areaType == 0) {
                    helper.setText(R.id.iop_address_tv, ((((item.provinceName + item.cityName) + item.areaName) + item.address)));
                } else {
                    helper.setText(R.id.iop_address_tv, SelectCountryCodeActivity.stripDialSuffix(item.countryName) + item.address);
                }
            }
            // The freight row appears only for a positive amount, though its text is still set
            // below either way.
            helper.setGone(R.id.iop_freight_rl, item.freightAmount > 0);
            // Without order data both price rows are hidden. For an agentType other than 1 or 2
            // they follow AgentInfoUtils.isSupervisorLevel().
            if(orderData!=null){
                // agent types 1 and 2 always see the prices
                if(orderData.agentType == 1 || orderData.agentType == 2){
                    helper.setGone(R.id.iop_good_price_ll, true);
                    helper.setGone(R.id.iop_subtotal_ll, true);
                }else {
                    helper.setGone(R.id.iop_good_price_ll, !AgentInfoUtils.isSupervisorLevel());
                    helper.setGone(R.id.iop_subtotal_ll, !AgentInfoUtils.isSupervisorLevel());
                }
            }else {
                helper.setGone(R.id.iop_good_price_ll, false);
                helper.setGone(R.id.iop_subtotal_ll, false);
            }

            helper.setText(R.id.iop_freight_tv, "¥" + PriceFormatUtils.retailFormatPrice(item.freightAmount));
            helper.setText(R.id.iop_good_price_tv, "¥" + PriceFormatUtils.retailFormatPrice(item.commodityAmount));
            helper.setText(R.id.iop_subtotal_tv, "¥" + PriceFormatUtils.retailFormatPrice(item.subTotal));

            // The address row and the empty-address prompt report the same position, so one
            // callback serves both choosing and changing an address. isFastDoubleClick drops rapid
            // repeat taps on the same view id.
            helper.setOnClickListener(R.id.iop_address_rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ClickUtils.isFastDoubleClick(v.getId())){
                        return;
                    }
                    if(listener!=null){
                        listener.onSelectAddress(helper.getAdapterPosition());
                    }
                }
            });
            helper.setOnClickListener(R.id.iop_no_address_rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ClickUtils.isFastDoubleClick(v.getId())){
                        return;
                    }
                    if(listener!=null){
                        listener.onSelectAddress(helper.getAdapterPosition());
                    }
                }
            });
            // Delete passes the bound item rather than a position.
            helper.setOnClickListener(R.id.iop_delete_delete_iv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ClickUtils.isFastDoubleClick(v.getId())){
                        return;
                    }
                    if(listener!=null){
                        listener.onDeleteItem(item);
                    }
                }
            });

            // The new count is based on the item captured at bind time and written to the list
            // entry at the current position. Nothing here refreshes the row, so the count and
            // button states change only when the listener triggers a rebind.
            helper.setOnClickListener(R.id.iop_add_fl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ClickUtils.isFastDoubleClick(v.getId())){
                        return;
                    }
                    int amount = item.quantity;
                    NewOrderPayAdapter.this.getData().get(helper.getAdapterPosition()).quantity = amount + 1;
                    if(listener!=null){
                        listener.onQuantityChanged();
                    }
                }
            });

            // The lower bound is held by disabling this button at quantity 1 below, not by a check
            // here.
            helper.setOnClickListener(R.id.iop_delete_fl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ClickUtils.isFastDoubleClick(v.getId())){
                        return;
                    }
                    int amount = item.quantity;
                    NewOrderPayAdapter.this.getData().get(helper.getAdapterPosition()).quantity = amount - 1;
                    if(listener!=null){
                        listener.onQuantityChanged();
                    }
                }
            });
            // Keeps taps within 1..9999. At 9999 the plus frame and icon are disabled, so its
            // listener cannot fire, and at 1 the minus button is disabled the same way. For
            // example, a quantity of 1 leaves plus enabled and minus disabled.
            if (item.quantity < 9999) {
                setAmountButton((ImageView) helper.getView(R.id.iop_add_iv), (FrameLayout) helper.getView(R.id.iop_add_fl), mContext.getResources().getDrawable(R.drawable.detail_order_amount_add), true);
            } else {
                setAmountButton((ImageView) helper.getView(R.id.iop_add_iv), (FrameLayout) helper.getView(R.id.iop_add_fl), mContext.getResources().getDrawable(R.drawable.detail_order_amount_add_disable), false);
            }
            if (item.quantity > 1) {
                setAmountButton((ImageView) helper.getView(R.id.iop_delete_iv), (FrameLayout) helper.getView(R.id.iop_delete_fl), mContext.getResources().getDrawable(R.drawable.detail_order_amount_reduce), true);
            } else {
                setAmountButton((ImageView) helper.getView(R.id.iop_delete_iv), (FrameLayout) helper.getView(R.id.iop_delete_fl), mContext.getResources().getDrawable(R.drawable.detail_order_amount_reduce_disable), false);
            }
            helper.setOnClickListener(R.id.iop_count_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ClickUtils.isFastDoubleClick(v.getId())){
                        return;
                    }
                    new NewEditShoppingCarDialog(mContext, helper.getAdapterPosition(), "" + item.quantity, new NewEditShoppingCarDialog.OnCountConfirmListener() {
                        @Override
                        public void onConfirm(String count, int position) {
                            int iNumber = DevConvertUtils.toInt(count);
                            // Clamps typed input to 1..9999. For example, 12000 becomes 9999, and
                            // 0 or -3 become 1.
                            if (iNumber > 9999) {
                                iNumber = 9999;
                            }
                            if (iNumber <= 0) {
                                iNumber = 1;
                            }
                            NewOrderPayAdapter.this.getData().get(position).quantity = iNumber;
                            if (listener != null) {
                                listener.onQuantityChanged();
                            }
                        }
                    }).show();
                }
            });
        }
    }


    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }


    /**
     * Swaps the icon and sets the enabled state of the tappable frame and the icon together, so
     * the look and the click state stay in step.
     */
    private void setAmountButton(ImageView amountIv, FrameLayout amountFl, Drawable backgroundDrawable, boolean isEnable) {
        amountIv.setImageDrawable(backgroundDrawable);
        amountFl.setEnabled(isEnable);
        amountIv.setEnabled(isEnable);
    }

    /**
     * onQuantityChanged carries no arguments because the new value is already in getData().
     */
    public interface OrderActionListener {
        void onSelectAddress(int position);
        void onDeleteItem(NewOrderPayBean.DataBean.ConfirmOrderDetailBean item);
        void onQuantityChanged();
    }

    /**
     * Rows that are already bound keep their price visibility until they are bound again.
     */
    public void setOrderData(NewOrderPayBean.DataBean orderData) {
        this.orderData = orderData;
    }
}
