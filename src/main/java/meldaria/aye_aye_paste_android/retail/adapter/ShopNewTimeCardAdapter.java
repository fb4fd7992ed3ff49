/*
 * Lists stored-value card orders. Each row shows the shop, creation time, a status label, the
 * amount due or received, an optional settlement estimate and a nested list of card lines. Tapping
 * the row or any card line opens the same order detail screen, given the order's id and code.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.ShopValueCardBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store_share.utils.SpanUtils;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShopNewTimeCardAdapter extends BaseQuickAdapter<ShopValueCardBean, BaseViewHolder> {

    public ShopNewTimeCardAdapter() {
        super(R.layout.item_retail_order);
    }

    /**
     * A null value becomes an empty string before the prefix and value are appended.
     */
    private void setStyledText(TextView tv, String prefix, String value) {
        if (value == null) value = "";
        SpanUtils.with(tv).append(prefix).append(value).setTypeface(Typeface.DEFAULT).create();
    }

    /**
     * Maps status codes 1 to 4 to their labels; any other code, 0 included, gives an empty string,
     * so the status view shows nothing.
     */
    public String getOrderStatusText(int orderStatus) {
        String orderStatusText;
        switch (orderStatus) {
            case 1:
                orderStatusText = "待付款";
                break;
            case 2:
                orderStatusText = "已完成";
                break;
            case 3:
                orderStatusText = "已取消";
                break;
            case 4:
                orderStatusText = "已超时";
                break;
            default:
                orderStatusText = "";
                break;
        }
        return orderStatusText;
    }

    private void openOrderDetail(ShopValueCardBean item, View v){
        // mContext is cast to Activity, so this adapter must sit in a list whose context is an
        // Activity.
        RetailNavigator.openValueCardOrderDetail((Activity) mContext, item.orderId, item.orderCode,1);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopValueCardBean item) {

        helper.setGone(R.id.iv_logo, true);
        helper.setText(R.id.iro_store_name_tv, item.shopName);

        helper.setText(R.id.tv_date, item.gmtCreate);
        helper.setText(R.id.iro_order_status_tv, getOrderStatusText(item.orderStatus));

        String orderPrice;
        // Only completed orders (status 2) label the amount as received; all others show it as
        // due, e.g. status 1 with payAmount 99 shows "需支付：¥99".
        if (item.orderStatus == 2) {
            orderPrice = "实收";
        } else {
            orderPrice = "需支付";
        }
        helper.setText(R.id.iro_price_tv, orderPrice + "：¥" + item.payAmount);

        boolean showSettle;

        if (item.settleAmount==null) {
            showSettle = false;
        } else {
            // When a settlement amount exists, the static role decides: it is shown only to
            // shopkeepers and external store managers.
            showSettle = XunaiActivity.roleStatic.isShopkeeper || XunaiActivity.roleStatic.isExternalStoreManager;
        }
        helper.setGone(R.id.tv_settle, showSettle);
        helper.setText(R.id.tv_settle, (item.settleAmount==null?"":"预计结算：" + item.settleAmount));

        // A fresh inner adapter is built on each bind with this order's code, id, remaining use
        // count and source tag, so every card line in the row shares those values.
        BaseQuickAdapter<ShopValueCardBean.CardOrderDetailListDTO, BaseViewHolder> rvCommonAdapter =new ShopNewTimeCardProjectListAdapter(helper.itemView.getContext(),item.orderCode,item.orderId,item.surplusUseCount,item.sourceTag);
        RecyclerView rv = helper.getView(R.id.iro_rv);
        rv.setAdapter(rvCommonAdapter);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rvCommonAdapter.setNewData(item.detailList);

        helper.setOnClickListener(R.id.iro_rl, v -> {
            openOrderDetail(item,  v);
        });
    }
}
