/*
 * Single-method callback that hands a listener the selected authorized shop bean, an isShopAction
 * flag and a warning message bean.
 */
package meldaria.aye_aye_paste_android.xunai.fragment;

import meldaria.aye_aye_paste_android.app.bean.MessageNotifyRspBean;
import meldaria.aye_aye_paste_android.retail.bean.ShopHomeListBean;

public interface ShopSelectCallback {
    void onShopSelected(boolean isShopAction, ShopHomeListBean.DataBean.AuthorizedShopsBean shop, MessageNotifyRspBean warnMessage);
}
