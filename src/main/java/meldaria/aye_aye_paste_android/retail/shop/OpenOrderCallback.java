/*
 * Turns the choice from the open-order dialog into navigation for the fragment's shop: a result of
 * 0 opens the multiple-order screen, and any other value opens the hand-order screen with that
 * value passed along.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

class OpenOrderCallback extends DevCallback<Integer> {

    final ShopNewManageFragment fragment;
    final int shopId;

    OpenOrderCallback(ShopNewManageFragment fragment, int shopId) {
        this.fragment = fragment;
        this.shopId = shopId;
    }

    @Override
    public void callback(Integer t) {
        super.callback(t);
        // The check compares the unboxed result, so only an exact 0 picks the multiple-order
        // screen; a value such as 3 goes to the hand-order branch with 3 forwarded.
        if (t == 0) {
            RetailNavigator.openMultipleOrder(fragment.requireActivity(), shopId);
        } else {
            RetailNavigator.openHandOrder(fragment.requireActivity(), shopId, t);
        }
    }
}
