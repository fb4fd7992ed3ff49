/*
 * Binds each value-card order row in a list: the store name, the creation date, a status label and
 * its color, the spanned total, and a nested list of the order's card lines. convert turns the
 * integer order status into text through getStatusText and into a color through getStatusColor, so
 * the two switches must change together. Card lines are drawn by a new
 * ShopValueCardProjectListAdapter for each row. Tapping the row, or any nested line, opens the
 * same value-card order detail screen for that order's id and code.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.TextSpanUtils;
import meldaria.aye_aye_paste_android.retail.bean.ShopValueCardBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;
import meldaria.aye_aye_paste_android.store_share.utils.SpanUtils;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.ColorUtils;
import dev.utils.common.DevStringUtils;

/**
 * 描    述：定义了ShopValueCard适配器。
 */
public class ShopValueCardAdapter extends BaseQuickAdapter<ShopValueCardBean, BaseViewHolder> {
    public ShopValueCardAdapter() {
        super(R.layout.item_retail_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopValueCardBean item) {
        helper.setGone(R.id.iv_logo, true);
        helper.setText(R.id.iro_store_name_tv, item.shopName);
        helper.setText(R.id.tv_date, item.gmtCreate);
        helper.setText(R.id.iro_order_status_tv, getStatusText(item.orderStatus));
        helper.setTextColor(R.id.iro_order_status_tv, getStatusColor(item.orderStatus));
        // The 3 is the number of characters in "合计：" before the ¥ sign. If the prefix text
        // changes, this offset must change with it.
        helper.setText(R.id.iro_price_tv, TextSpanUtils.highlightSpan(mContext, "合计：¥" + PriceFormatUtils.retailFormatPrice(item.payAmount.doubleValue()), 3, R.color.c_333333));
        // A new nested adapter is built on every bind and is given this row's order code and id,
        // so each tap on a nested line opens this order.
        ShopValueCardProjectListAdapter adapter = new ShopValueCardProjectListAdapter(helper.itemView.getContext(), item.orderCode, item.orderId);
        RecyclerView rv = helper.getView(R.id.iro_rv);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // setNewData replaces any lines left over from a recycled row with this order's
        // detailList.
        adapter.setNewData(item.detailList);
        helper.setOnClickListener(R.id.iro_rl, v -> onOrderClick(item, v));
        // The settle line is visible only when settleAmount is non-empty.
        helper.setGone(R.id.tv_settle, DevStringUtils.isNotEmpty(item.settleAmount));
        // The role flags are read from static state on XunaiActivity. Users who are neither
        // shopkeeper nor external store manager get a visible settle line with empty text.
        boolean hasPrem = XunaiActivity.roleStatic.isShopkeeper || XunaiActivity.roleStatic.isExternalStoreManager;
        helper.setText(R.id.tv_settle, hasPrem ? "预计结算：" + item.settleAmount : "");
    }

    /**
     * Statuses outside 1 to 4 return an empty label. For example, status 2 gives "已完成".
     */
    public String getStatusText(int status) {
        String text = "";
        switch (status) {
            case 1:
                text = "待付款";
                break;
            case 2:
                text = "已完成";
                break;
            case 3:
                text = "已取消";
                break;
            case 4:
                text = "已超时";
                break;
        }
        return text;
    }

   /**
    * Any status outside 1 to 4 gets the same color as status 2, and statuses 3 and 4 share one
    * color.
    */
   public int getStatusColor(int status){
       int colorResId = ColorUtils.parseColor("#A1672B");
       switch (status) {
           case 1:
               colorResId = ColorUtils.parseColor("#FD4A27");
               break;
           case 2:
               colorResId = ColorUtils.parseColor("#A1672B");
               break;
           case 3:
           case 4:
               colorResId = ColorUtils.parseColor("#9B9B9B");
               break;
       }
        return colorResId;
    }

    /**
     * A null normalText is treated as empty before both parts are appended to the view through
     * SpanUtils.
     */
    private void appendStyledText(TextView textView, String boldText, String normalText) {
        if (normalText == null) {
            normalText = "";
        }
        SpanUtils.with(textView)
                .append(boldText)
                .append(normalText)
                .setTypeface(Typeface.DEFAULT).create();
    }

    private void onOrderClick(ShopValueCardBean bean, View view) {
        // mContext is cast to Activity, so the adapter must be attached under an Activity context.
        RetailNavigator.openValueCardOrderDetail((Activity) mContext,bean.orderId, bean.orderCode, 0);

    }
}
