/*
 * Turns each package-card purchase order into a row of the order list. The row shows the shop
 * name, creation time, status text and colour, an amount line, an optional settlement line and a
 * nested list of the cards in the order. convert fills the row on every bind, and orderStatusText
 * and orderStatusColor turn the numeric status (1 to 4) into a label and a colour. Both the row
 * tap and each nested card tap open the same order detail screen with type 2. Whether the
 * settlement line shows depends on the static XunaiActivity.roleStatic, which must be set before a
 * row with a settlement amount is bound.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.retail.bean.ShopPackageCardRspBean;
import meldaria.aye_aye_paste_android.retail.bean.ShopValueCardBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;
import meldaria.aye_aye_paste_android.store_share.utils.SpanUtils;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;
import meldaria.aye_aye_paste_android.xunai.bean.UserRoleStaticBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.ColorUtils;

/**
 *   套餐卡购买订单列表
 */
public class ShopPackageCardAdapter extends BaseQuickAdapter<ShopPackageCardRspBean, BaseViewHolder> {

    /**
     * Every row inflates item_retail_order; convert fills it on each bind.
     */
    public ShopPackageCardAdapter(){
        super(R.layout.item_retail_order);
    }

    /**
     * Writes the tip followed by the text into the TextView as one spanned string, with the text
     * part in the default typeface; a null text becomes empty, so only the tip appears.
     */
    private void setSpanText(TextView tvName, String tip, String text) {
        if (text == null) {
            text ="";
        }
        SpanUtils.with(tvName)
                .append(tip)
                .append(text).setTypeface(Typeface.DEFAULT)
                .create();
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopPackageCardRspBean item) {
        // In this library, setGone with true makes the view visible and false sets it to GONE, so
        // this line always shows the logo.
        holder.setGone(R.id.iv_logo,true);
        // 店铺名称
        holder.setText(R.id.iro_store_name_tv,item.shopName);
        // 下单时间
        holder.setText(R.id.tv_date,item.gmtCreate);
        // 1:待付款，2:已完成,3:已取消，4:已超时
        holder.setText(R.id.iro_order_status_tv,orderStatusText(item.orderStatus));
        // An unknown status code gets empty text from orderStatusText and the default "#A1672B"
        // from orderStatusColor.
        holder.setTextColor(R.id.iro_order_status_tv,orderStatusColor(item.orderStatus));
        // 实收/需支付:¥xxx
        holder.setText(R.id.iro_price_tv, AppHelper.highlightSpan(mContext,(item.orderStatus ==2?"实收":"需支付")+"：¥"+ PriceFormatUtils.retailFormatPrice(item.payAmount),3,R.color.c_333333));
        /* 结算显示规则：
         * 没有结算金额时，不显示
         * 自己既不是店主也不是外部店长时，不显示*/
        boolean isShow = true;
        // The role is checked only when settleAmount is non-null. Shopkeepers always see the line,
        // and others see it only if isExternalStoreManager is true. For example, a non-shopkeeper
        // who is not an external manager sees it hidden, and a null amount hides it for everyone.
        if (item.settleAmount != null){
            UserRoleStaticBean roleStatic = XunaiActivity.roleStatic;
            isShow = !roleStatic.isShopkeeper?roleStatic.isExternalStoreManager:true;
        }else{
            isShow = false;
        }
        // The text is still set when the line is hidden, to an empty string if the amount is null.
        holder.setGone(R.id.tv_settle,isShow);
        holder.setText(R.id.tv_settle,item.settleAmount==null?"":"预计结算："+item.settleAmount);
        // 购买限制说明
        String buyLimitText = OpenHandCardWithDetailAdapter.buildPurchaseLimitText(item.purchaseLimitFlag, item.purchaseLimitNum, item.isNewUserBuy, item.isOldUserBuy);
        // A new inner adapter is built on every bind and given the order code, id, real name and
        // source tag, so its rows can show the buyer name and open the same detail. The
        // purchase-limit text is passed in as the line those rows display.
        ShopPackageProjectListAdapter shopPackageProjectListAdapter = new ShopPackageProjectListAdapter(holder.itemView.getContext(),item.orderCode,item.orderId,item.realName, item.sourceTag,buyLimitText);
        RecyclerView rvIrp= holder.getView(R.id.iro_rv);
        rvIrp.setAdapter(shopPackageProjectListAdapter);
        rvIrp.setLayoutManager(new LinearLayoutManager(mContext));
        shopPackageProjectListAdapter.setNewData(item.detailList);
        // 项目点击
        holder.setOnClickListener(R.id.iro_rl, v -> {
            openOrderDetail(item, v);
        });
    }

    private void openOrderDetail(ShopPackageCardRspBean item, View v) {
        // Casts mContext to Activity, so the adapter must be attached with an Activity context; 2
        // is the same detail type the nested rows pass.
        RetailNavigator.openValueCardOrderDetail((Activity) mContext, item.orderId, item.orderCode, 2);
    }

    /**
     * 1:待付款，2:已完成,3:已取消，4:已超时
     */
    public String orderStatusText(int orderStatus){
        // Codes outside 1 to 4 match no case and return the empty string.
        String str = "";
        switch (orderStatus) {
            case 1:
                str = "待付款";
                break;
            case 2:
                str = "已完成";
                break;
            case 3:
                str = "已取消";
                break;
            case 4:
                str = "已超时";
                break;
        }
        return str;
    }

    /**
     * <p>订单状态1:待付款，2:已完成,3:已取消，4:已超时</p>
     */
    public int orderStatusColor(int state){
        // This starting colour is also what codes outside 1 to 4 get.
        int color = ColorUtils.parseColor("#A1672B");
        switch (state) {
            case 1:
                // 待付款
                color = ColorUtils.parseColor("#FD4A27");
                break;
            case 2:
                // 已完成
                color = ColorUtils.parseColor("#A1672B");
                break;
            case 3:
            case 4:
                // 已取消，已超时
                color = ColorUtils.parseColor("#9B9B9B");
                break;
        }
        return color;
    }
}
