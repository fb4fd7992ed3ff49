/*
 * Receives the choice made in the open-order chooser and routes it to a retail order page for one
 * shop, using the held fragment to reach its activity. The fragment must still be attached when
 * the choice arrives, because requireActivity throws otherwise.
 */
package meldaria.aye_aye_paste_android.xunai.fragment;

import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

class OpenOrderCallback extends DevCallback<Integer> {

    final XunaiHomeFragment fragment;
    final int shopId;

     OpenOrderCallback(
            XunaiHomeFragment fragment,
            int shopId
    ) {
         this.fragment = fragment;
        this.shopId = shopId;
    }

    @Override
    public void callback(Integer integer) {
        super.callback(integer);
        // 0 opens the multiple-order page, and any other value is passed on as the order type.
        if (integer == 0) {
            RetailNavigator.openMultipleOrder(fragment.requireActivity(), shopId);
        } else {
            RetailNavigator.openHandOrder(fragment.requireActivity(), shopId, integer);
        }
    }
}
