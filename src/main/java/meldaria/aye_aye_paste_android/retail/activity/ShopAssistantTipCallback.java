/*
 * Writes the string chosen in a tip dialog into the EditText it was built with, then passes the
 * value on to DevCallback's own callback.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.widget.EditText;

import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

class ShopAssistantTipCallback extends DevCallback<String> {
    final ShopAssistantEditActivity activity;
    final EditText tipField;

    ShopAssistantTipCallback(ShopAssistantEditActivity activity, EditText tipField) {
        super();
        this.activity = activity;
        this.tipField = tipField;
    }

    public void callback(String r) {
        this.tipField.setText(r);
        super.callback(r);
    }
}
