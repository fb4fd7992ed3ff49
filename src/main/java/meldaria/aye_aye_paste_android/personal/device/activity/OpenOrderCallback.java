/*
 * Turns the choice from the open-order dialog into navigation: it keeps the details screen and the
 * chosen customer, and opens the matching order screen for that customer.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

import meldaria.aye_aye_paste_android.personal.device.bean.TesterUser;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

class OpenOrderCallback extends DevCallback<Integer> {
    final TesterDetailsActivity host;
    final TesterUser user;

    OpenOrderCallback(TesterDetailsActivity host, TesterUser user) {
        this.host = host;
        this.user = user;
    }

    @Override
    public void callback(Integer integer) {
        super.callback(integer);
        // A result of 0 opens the multiple-order screen, and any other value opens the hand-order
        // screen with that value. Both receive the customer as name&phone&userId (e.g. "X&123&7").
        // shopId must be a decimal integer, or Integer.parseInt throws.
        if (integer == 0) {
            RetailNavigator.openMultipleOrderWithUser(host,
                Integer.parseInt(host.shopId), user.patientName + "&" + user.patientPhone + "&" + user.userId);
        } else {
            RetailNavigator.openHandOrderWithUser(host, Integer.parseInt(host.shopId), integer,
                user.patientName + "&" + user.patientPhone + "&" + user.userId);
        }
    }
}
