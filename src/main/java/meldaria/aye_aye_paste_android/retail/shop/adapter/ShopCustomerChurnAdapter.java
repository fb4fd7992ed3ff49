/*
 * Binds churned-customer rows with the name, the phone (or "无手机号" when empty), the last consume
 * time plus day text, a first-source icon and the self-built marker. Tapping lay_root forwards the
 * item to the callback set through setItemCallback, if any.
 */
package meldaria.aye_aye_paste_android.retail.shop.adapter;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.ShopCustomerChurnInfoVO;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevStringUtils;

/**
 * detail : 门店-客户-流失客户适配器
 */
public class ShopCustomerChurnAdapter
        extends BaseQuickAdapter<ShopCustomerChurnInfoVO, BaseViewHolder> {

    private DevCallback<ShopCustomerChurnInfoVO> itemCallback;

    public ShopCustomerChurnAdapter() {
        super(R.layout.item_shop_customer_churn);
    }

    @Override
    protected void convert(
            BaseViewHolder helper,
            ShopCustomerChurnInfoVO item
    ) {
        // firstConsumeSource is cast to int before the icon lookup; setGone shows iv_zj only when
        // isSelfBuild is 1, and iv_type is always shown here.
        helper.setText(R.id.tv_name, item.customerNickName)
                .setText(R.id.tv_phone, "(" + DevStringUtils.toCheckValue("无手机号", item.customerPhone) + ")")
                .setText(R.id.tv_date, "最近消费：" + item.lastConsumedTime + "（" + item.lastConsumeDay + "）")
                .setImageResource(R.id.iv_type, getSourceIcon((int) item.firstConsumeSource))
                .setGone(R.id.iv_zj, item.isSelfBuild == 1L)
                .setOnClickListener(R.id.lay_root, v -> notifyCallback(item, v));
    }

    /*=====================
     * 辅助方法
     *===================*/
    // 获取来源图标
    private int getSourceIcon(int source) {
        // Source 1, 0 and any unlisted value all give ic_customer_mtxk because the default equals
        // case 1.
        int resId = R.mipmap.ic_customer_mtxk;
        switch (source) {
            case 1:
                resId = R.mipmap.ic_customer_mtxk;
                break;
            case 2:
                resId = R.mipmap.ic_customer_dyxk;
                break;
            case 3:
                resId = R.mipmap.ic_customer_hfxk;
                break;
            case 4:
                resId = R.mipmap.ic_customer_xxxk;
                break;
        }
        return resId;
    }

    // 触发item回调
    private void notifyCallback(ShopCustomerChurnInfoVO item, View v) {
        // Does nothing while no callback is registered.
        if (itemCallback != null) {
            itemCallback.callback(item);
        }
    }

    public void setItemCallback(DevCallback<ShopCustomerChurnInfoVO> itemCallback) {
        this.itemCallback = itemCallback;
    }
}
