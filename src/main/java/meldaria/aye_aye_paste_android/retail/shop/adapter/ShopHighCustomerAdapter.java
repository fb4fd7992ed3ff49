/*
 * Binds high-value customer rows with the name, the total consume amount, the last-consume day and
 * the frequency; the rows have no click handling.
 */
package meldaria.aye_aye_paste_android.retail.shop.adapter;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.ShopHighFigureCustomerVO;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Locale;

/**
 * detail : 门店-客户-高价值客户适配器
 */
public class ShopHighCustomerAdapter
        extends BaseQuickAdapter<ShopHighFigureCustomerVO, BaseViewHolder> {

    public ShopHighCustomerAdapter() {
        super(R.layout.item_shop_high_customer);
    }

    @Override
    protected void convert(
            BaseViewHolder helper,
            ShopHighFigureCustomerVO item
    ) {
        // Formats to two decimals with Locale.ENGLISH and then removes ".00", so 128.0 shows
        // "¥128" while 128.5 shows "¥128.50".
        helper.setText(R.id.tv_name, item.customerNickName)
                .setText(R.id.tv_total, "¥" + String.format(Locale.ENGLISH, "%.02f", item.consumeAmount).replace(".00",""))
                .setText(R.id.tv_now, item.lastConsumeDay)
                .setText(R.id.tv_frequency, item.consumeFrequency);
    }
}
