/*
 * Binds customer card-income rows into item_shop_new_old_customer, reusing that layout's title and
 * date slots as labels for stored-value and count-card figures. Balance amounts are plain text,
 * while the paid amounts go through setMoneyText, which shrinks the yuan sign and the decimals.
 * The source icon comes from ShopNewCustomerAdapter.getConsumeSourceIcon. Tapping lay_user
 * forwards the item to the callback registered through setItemCallback, and the tap is ignored
 * while none is set.
 */
package meldaria.aye_aye_paste_android.retail.shop.adapter;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.ShopCustomerCardRealIncomeVO;
import meldaria.aye_aye_paste_android.store_share.utils.SpanUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevStringUtils;

import java.util.Locale;

/**
 * detail : 门店-客户-卡项适配器
 */
public class ShopCustomerCardAdapter
        extends BaseQuickAdapter<ShopCustomerCardRealIncomeVO, BaseViewHolder> {

    /**
     * Null until setItemCallback is called; notifyCallback checks for null before use.
     */
    private DevCallback<ShopCustomerCardRealIncomeVO> itemCallback;

    public ShopCustomerCardAdapter() {
        super(R.layout.item_shop_new_old_customer);
    }

    @Override
    protected void convert(
            BaseViewHolder helper,
            ShopCustomerCardRealIncomeVO item
    ) {
        // setGone shows iv_zj only when isSelfBuild is 1 and iv_type only when firstOrderSource is
        // above 0. An empty phone shows "(无手机号)".
        helper.setText(R.id.tv_name, item.nickName)
                // 是否自建
                .setGone(R.id.iv_zj, item.isSelfBuild == 1L)
                .setText(R.id.tv_phone, "(" + (DevStringUtils.isEmpty(item.phone) ? "无手机号" : item.phone) + ")")
                .setText(R.id.tv_first_title, "储值累计实收")
                .setText(R.id.tv_first_date, "储值剩余履约")
                .setText(R.id.tv_first_type, "¥" + item.prepaidIncomeBalanceAmount)
                .setText(R.id.tv_second_title, "次卡累计实收")
                .setText(R.id.tv_second_date, "次卡剩余履约")
                .setText(R.id.tv_second_type, "¥" + item.onceCardIncomeBalanceAmount + "(" + item.onceCardIncomeUseCount + "次)")
                // 消费来源,新增客户的消费来源
                .setImageResource(R.id.iv_type, ShopNewCustomerAdapter.getConsumeSourceIcon(item.firstOrderSource))
                .setGone(R.id.iv_type, item.firstOrderSource > 0)
                // item事件
                .setOnClickListener(R.id.lay_user, view -> notifyCallback(item, view));

        setMoneyText(helper.getView(R.id.tv_first_money),item.prepaidCardPaidAmount,null);
        setMoneyText(helper.getView(R.id.tv_second_money),item.onceCardPaidAmount,"("+item.onceCardPaidUseCount + "次)");
    }

    // 截取前十位字
    private String truncateText(String data) {
        // Keeps at most the first 10 UTF-16 chars, e.g. a 12-char name returns its first 10; null
        // or empty returns "".
        if (DevStringUtils.isEmpty(data)) return "";
        if (data.length() <= 10) return data;
        return data.substring(0, 10);
    }

    private void notifyCallback(ShopCustomerCardRealIncomeVO item, View v) {
        if (itemCallback != null) {
            itemCallback.callback(item);
        }
    }

    public void setItemCallback(DevCallback<ShopCustomerCardRealIncomeVO> itemCallback) {
        this.itemCallback = itemCallback;
    }

    private void setMoneyText(TextView textView, double money, String append) {
        // Locale.ENGLISH keeps "." as the decimal separator so the split always yields two parts.
        // For example, 12.5 becomes "12.50" and shows a small "¥", "12" at normal size and a small
        // ".50". 12.0 becomes "12.00", so the decimals are dropped and it shows "¥12". The
        // optional append text is small too.
        String moneyStr = String.format(Locale.ENGLISH, "%.02f", money);
        String[] array = moneyStr.split("\\.");

        SpanUtils utils = SpanUtils.with(textView)
                .append("¥").setFontSize(textView.getResources().getDimensionPixelSize(R.dimen.sp_9))
                .append(array[0]);
        if (!array[1].equals("00")) {
            utils.append("." + array[1])
                    .setFontSize(textView.getResources().getDimensionPixelSize(R.dimen.sp_9));
        }
        if (DevStringUtils.isNotEmpty(append)) {
            utils.append(append)
                    .setFontSize(textView.getResources().getDimensionPixelSize(R.dimen.sp_9));
        }
        utils.create();
    }
}
