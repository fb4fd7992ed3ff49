/*
 * Serves as the result handler for the service dialog opened from RetailOrderListAdapter; when the
 * dialog reports true, it asks that adapter's OrderActionListener, if one is set, to reload the
 * orders.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

class SuccessCallback extends DevCallback<Boolean> {
    final RetailOrderListAdapter adapter;

    SuccessCallback(RetailOrderListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void callback(Boolean ok) {
        // The base class's handling runs first, and a reload is requested only for a true result.
        super.callback(ok);
        if (ok) {
            if (RetailOrderListAdapter.getListener(adapter) != null) {
                RetailOrderListAdapter.getListener(adapter).reloadOrders();
            }
        }
    }
}
