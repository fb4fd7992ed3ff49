/*
 * Binds each new-customer analysis record to a row that shows the customer, their first order and,
 * when there is one, their second order. convert fills the views and wires three tap areas: the
 * top and bottom sections open the matching order's detail screen through openOrderDetail, and the
 * user section hands the record to the callback from setUserCallback. An empty secondOrderTime is
 * the single test for "no second order", both when binding and when the bottom section is tapped.
 * setShopId and setUserCallback should be called before rows are shown and tapped, because the
 * shop id feeds the retail detail screen and the user callback is called without a check.
 */
package meldaria.aye_aye_paste_android.retail.shop.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.ShopNewCustomerAnalysisListVO;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPerformanceDataLayout;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store_share.utils.SpanUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevStringUtils;

public class ShopNewCustomerAdapter extends BaseQuickAdapter<ShopNewCustomerAnalysisListVO, BaseViewHolder> {

    /**
     * Shop id passed to the retail order detail screen, which is used for item type 1 only. It
     * stays 0 until setShopId is called.
     */
    private int shopId;
    /**
     * Receives the whole record when the user section is tapped, and must be set before any tap
     * happens.
     */
    private DevCallback<ShopNewCustomerAnalysisListVO> userCallback;

    public ShopNewCustomerAdapter() {
        super(R.layout.item_shop_new_old_customer);
    }

    /**
     * Keeps at most the first 10 characters. A 19-character time string becomes its first 10
     * characters, and 10 or fewer pass unchanged. Returns "" when the ImageViewUtils.v test holds, so callers
     * can concatenate the result.
     */
    private String truncateDate(String input) {
        if (DevStringUtils.isEmpty(input)) {
            return "";
        }
        if (input.length() <= 10) {
            return input;
        } else {
            return input.substring(0, 10);
        }
    }

    /**
     * Maps an order type code to its display label. Codes 1 to 5 are the same item types that
     * openOrderDetail routes on, and any other code gives an empty label.
     */
    private String getOrderTypeLabel(int orderType) {
        switch (orderType) {
            case 1:
                return "服务";
            case 2:
                return "储值卡";
            case 3:
                return "次卡";
            case 4:
                return "套餐卡";
            case 5:
                return "产品";
            default:
                return "";
        }
    }

    /**
     * Maps a consume source code to its badge icon: 1 to 4 have icons and any other value returns
     * 0. ShopOldCustomerAdapter uses it too, and both lists show the badge only when the source is
     * above 0.
     */
    public static int getConsumeSourceIcon(int consumeSource) {
        switch (consumeSource) {
            case 1:
                return R.mipmap.ic_customer_mtxk;
            case 2:
                return R.mipmap.ic_customer_dyxk;
            case 3:
                return R.mipmap.ic_customer_hfxk;
            case 4:
                return R.mipmap.ic_customer_xxxk;
            default:
                return 0;
        }
    }

    /**
     * Called for each bound row. In the chain, BaseViewHolder.setGone shows a view when its flag
     * is true and hides it otherwise, so the self-built marker shows only when isSelfBuild is 1. A
     * first order with firstConsumeDay 3 shows its truncated time followed by "(3)".
     */
    @Override
    protected void convert(BaseViewHolder helper, ShopNewCustomerAnalysisListVO item) {
        // The ImageViewUtils.v test on secondOrderTime picks the placeholder date and the empty type label.
        // The matching ImageViewUtils.D test below picks the money text and the type visibility.
        helper.setText(R.id.tv_name, item.customerNickName)
                .setText(R.id.tv_phone, "(" + (DevStringUtils.isEmpty(item.customerPhone) ? "无手机号" : item.customerPhone) + ")")
                .setText(R.id.tv_first_date, truncateDate(item.firstOrderTime) + "(" + item.firstConsumeDay + ")")
                .setText(R.id.tv_first_type, getOrderTypeLabel((int) item.firstOrderType))
                .setOnClickListener(R.id.lay_top, v -> onFirstOrderClick(item, v))
                .setText(R.id.tv_second_date, DevStringUtils.isEmpty(item.secondOrderTime) ? "暂无数据" : truncateDate(item.secondOrderTime) + "(" + item.secondConsumeDay + ")")
                .setText(R.id.tv_second_type, DevStringUtils.isEmpty(item.secondOrderTime) ? "" : getOrderTypeLabel((int) item.secondOrderType))
                .setImageResource(R.id.iv_type, getConsumeSourceIcon((int) item.firstConsumeSource))
                .setGone(R.id.iv_type, item.firstConsumeSource > 0)
                .setGone(R.id.iv_zj, item.isSelfBuild == 1)
                .setOnClickListener(R.id.lay_bottom, v -> onSecondOrderClick(item, v))
                .setOnClickListener(R.id.lay_user, v -> onUserClick(item, v));

        // Both titles are rebuilt on every bind, so a recycled row never keeps the refund suffix
        // of the record it showed before.
        setTitleSpan((TextView) helper.getView(R.id.tv_first_title), "首次消费", item.firstOrderIsReturn == 1);
        setTitleSpan((TextView) helper.getView(R.id.tv_second_title), "二次消费", item.secondOrderIsReturn == 1);

        // The first amount is always set. The second amount is set only when a second order
        // exists.
        ShopPerformanceDataLayout.setAmountText((TextView) helper.getView(R.id.tv_first_money), item.firstOrderPayAmount, null);
        if (DevStringUtils.isNotEmpty(item.secondOrderTime)) {
            ShopPerformanceDataLayout.setAmountText((TextView) helper.getView(R.id.tv_second_money), item.secondOrderPayAmount, null);
        } else {
            // Clearing the text is needed because view holders are reused. Without it, a row with
            // no second order would show the previous record's amount.
            helper.setText(R.id.tv_second_money, "");
        }
        // The second type label shows only when a second order exists, which matches the empty
        // label set for that case in the chain.
        helper.setGone(R.id.tv_second_type, DevStringUtils.isNotEmpty(item.secondOrderTime));
    }

    /**
     * Top section tap. A refunded first order (firstOrderIsReturn 1) shows a short toast and opens
     * nothing. Otherwise the detail opens with order type 0, and the first order's type code picks
     * the screen.
     */
    private void onFirstOrderClick(ShopNewCustomerAnalysisListVO item, View v) {
        if (item.firstOrderIsReturn == 1) {
            ToastUtils.showShort("该笔订单已退单，无法查看详情！");
            return;
        }
        // The cast requires the tapped view's context to be an Activity.
        openOrderDetail((Activity) v.getContext(), shopId, item.firstOrderNo,
                0, (int) item.firstOrderType);
    }

    /**
     * Bottom section tap does nothing when there is no second order, matching the placeholder that
     * convert shows. Otherwise it applies the same refund check as the top section.
     */
    private void onSecondOrderClick(ShopNewCustomerAnalysisListVO item, View v) {
        if (DevStringUtils.isEmpty(item.secondOrderTime)) {
            return;
        }
        if (item.secondOrderIsReturn == 1) {
            ToastUtils.showShort("该笔订单已退单，无法查看详情！");
            return;
        }
        openOrderDetail((Activity) v.getContext(), shopId, item.secondOrderNo,
                0, (int) item.secondOrderType);
    }

    /**
     * Passes the record to the callback from setUserCallback, which must be set before the user
     * section can be tapped.
     */
    private void onUserClick(ShopNewCustomerAnalysisListVO item, View v) {
        userCallback.callback(item);
    }

    // Item types 2-4 are card orders; the last argument selects the card kind
    private void openOrderDetail(Activity ac, int shopId, String orderSn, int orderType, int itemType) {
        // Type 1 opens the retail order detail, the only route that uses shopId. Type 5 opens the
        // star order detail. Any other type opens nothing.
        switch (itemType) {
            case 1:
                RetailNavigator.openRetailOrderDetail(ac, shopId, orderType, orderSn);
                break;
            case 2:
                RetailNavigator.openValueCardOrderDetail(ac, orderType, orderSn, 0);
                break;
            case 3:
                RetailNavigator.openValueCardOrderDetail(ac, orderType, orderSn, 1);
                break;
            case 4:
                RetailNavigator.openValueCardOrderDetail(ac, orderType, orderSn, 2);
                break;
            case 5:
                RetailNavigator.openStarOrderDetail(ac, orderType, orderSn);
                break;
        }
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    /**
     * Builds the title from scratch on each call. When isRevoked is true, a refund suffix in
     * #FD4A27 follows the plain title.
     */
    private void setTitleSpan(TextView tvTitle, String title, boolean isRevoked) {
        SpanUtils builder = SpanUtils.with(tvTitle).append(title);
        if (isRevoked) {
            builder.append("(退单)").setForegroundColor(Color.parseColor("#FD4A27"));
        }
        builder.create();
    }

    public void setUserCallback(DevCallback<ShopNewCustomerAnalysisListVO> userCallback) {
        this.userCallback = userCallback;
    }
}
