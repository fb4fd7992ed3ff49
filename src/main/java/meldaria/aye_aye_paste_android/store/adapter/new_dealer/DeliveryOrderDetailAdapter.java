/*
 * Fills one row per order-detail item of a delivery order with spec, quantity, consignee, address,
 * freight and product amounts. The order status given to setOrderStatus is read on each bind and
 * each click, so rows bound before it is set see 0; status 4 shows the logistics row, whose button
 * opens the delivery list for that detail id.
 */
package meldaria.aye_aye_paste_android.store.adapter.new_dealer;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.login.SelectCountryCodeActivity;
import meldaria.aye_aye_paste_android.store.activity.AATDeliveryListActivity;
import meldaria.aye_aye_paste_android.store.bean.DeliveryOrderDetailInfoBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevConvertUtils;
import dev.utils.common.DevStringUtils;

public class DeliveryOrderDetailAdapter extends BaseQuickAdapter<DeliveryOrderDetailInfoBean.DataBean.OrderDetailListBean, BaseViewHolder> {

    /**
     * Defaults to 0 and is compared with 4 both to show the logistics row and, again at click
     * time, to open the delivery list.
     */
    private int orderStatus;

    public DeliveryOrderDetailAdapter(Context mContext) {
        super(R.layout.item_delivery_order_detail);
        this.mContext = mContext;
    }

    public void setOrderStatus(int mOrderStatus) {
        orderStatus = mOrderStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DeliveryOrderDetailInfoBean.DataBean.OrderDetailListBean item) {
        if (item != null) {
            helper.setText(R.id.idod_spec_tv, item.specName);
            helper.setText(R.id.idod_count_tv, "x" + DevConvertUtils.toString(item.quantity));
            helper.setText(R.id.idod_name_mobile_tv, DevStringUtils.toCheckValue(item.consigneeName) + " " + item.consigneePhone);
            // areaType 0 joins province, city, area and street; any other value uses the country
            // name with its dial suffix stripped, then the street.
            if (item.areaType == 0) {//国内
                helper.setText(R.id.idod_address_tv, item.provinceName + item.cityName + item.areaName + item.address);
            } else {//非国内
                helper.setText(R.id.idod_address_tv, SelectCountryCodeActivity.stripDialSuffix(item.countryName) + item.address);
            }

            helper.setText(R.id.idod_freight_tv, "¥" + PriceFormatUtils.retailFormatPrice(item.freightAmount));
            helper.setText(R.id.idod_commodity_tv, "¥" + PriceFormatUtils.retailFormatPrice(item.productAmount));

            // setGone with true shows the view, so the logistics row is visible only when the
            // status is 4.
            helper.setGone(R.id.idod_look_logistcs_rl, orderStatus == 4);

            helper.setOnClickListener(R.id.idod_look_logistcs_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rechecks the status at click time, since it may have changed after this row
                    // was bound.
                    if (orderStatus == 4) {
                        ActivityNavigator.openIntent(BaseApplication.currentActivity, new Intent(
                                BaseApplication.currentActivity, AATDeliveryListActivity.class).putExtra("orderDetailId",item.id));
                    }
                }
            });
        }
    }
}
