/*
 * Fills one row per item of an order's detail list with quantity, consignee, address and amounts,
 * choosing which sections show from the order's status and type and from the agent's level.
 * setStatusAndType stores both values that every bind and click read; until it is called, both are
 * 0. Status 4 shows the logistics row, whose button opens the delivery list for the item's detail
 * id.
 */
package meldaria.aye_aye_paste_android.store.adapter.new_dealer;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.constants.AgentInfoUtils;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.login.SelectCountryCodeActivity;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.NewDeliveryListActivity;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.NewOrderDetailInfoBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevConvertUtils;
import dev.utils.common.DevStringUtils;

public class NewOrderDetailAdapter extends BaseQuickAdapter<NewOrderDetailInfoBean.DataBean.OrderDetailListBean, BaseViewHolder> {

    private int status;
    private int orderType;

    public NewOrderDetailAdapter(Context mContext) {
        super(R.layout.item_new_order_detail);
        this.mContext = mContext;
    }

    public void setStatusAndType(int mStatus, int mOrderType) {
        status = mStatus;
        orderType = mOrderType;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewOrderDetailInfoBean.DataBean.OrderDetailListBean item) {
        if (item != null) {
            helper.setText(R.id.inod_count_tv, "x" + DevConvertUtils.toString(item.quantity));
            helper.setText(R.id.inod_name_mobile_tv, DevStringUtils.toCheckValue(item.consigneeName) + " " + item.consigneePhone);
            // areaType 0 builds a domestic address from province, city, area and street; any other
            // value prefixes the street with the country name, its dial suffix stripped.
            if (item.areaType == 0) {//国内
                helper.setText(R.id.inod_address_tv, item.provinceName + item.cityName + item.areaName + item.address);
            } else {//非国内
                helper.setText(R.id.inod_address_tv, SelectCountryCodeActivity.stripDialSuffix(item.countryName) + item.address);
            }

            helper.setGone(R.id.inod_look_logistcs_rl, status == 4);
            // The freight row shows only for a positive freight amount; zero or a negative amount
            // hides it.
            helper.setGone(R.id.inod_freight_rl, item.freightAmount > 0);

            // Order types 1 and 2 always show the goods price and subtotal; other types show them
            // only to supervisor-level agents.
            if (orderType == 1 ||orderType == 2) {
                helper.setGone(R.id.inod_good_price_ll, true);
                helper.setGone(R.id.inod_subtotal_ll, true);
            } else {
                helper.setGone(R.id.inod_good_price_ll, !AgentInfoUtils.isSupervisorLevel());
                helper.setGone(R.id.inod_subtotal_ll, !AgentInfoUtils.isSupervisorLevel());
            }

            // All three amounts are set even when their rows are hidden, so a later visibility
            // change needs no rebind of text.
            helper.setText(R.id.inod_freight_tv, "¥" + PriceFormatUtils.retailFormatPrice(item.freightAmount));
            helper.setText(R.id.inod_good_price_tv, "¥" + PriceFormatUtils.retailFormatPrice(item.commodityAmount));
            helper.setText(R.id.inod_subtotal_tv, "¥" + PriceFormatUtils.retailFormatPrice(item.subTotal));

            helper.setOnClickListener(R.id.inod_look_logistcs_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again on click because the status can change after this row was
                    // bound.
                    if (status == 4) {
                        ActivityNavigator.openIntent(BaseApplication.currentActivity, new Intent(BaseApplication.currentActivity, NewDeliveryListActivity.class)
                                .putExtra("orderDetailId",item.id));
                    }
                }
            });
        }
    }
}
