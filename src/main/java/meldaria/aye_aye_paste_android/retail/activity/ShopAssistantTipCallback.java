package meldaria.aye_aye_paste_android.retail.activity;

import android.widget.EditText;

import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

/**
 * Bound to one EditText at creation, so each tip label fills only its own field.
 */
class ShopAssistantTipCallback extends DevCallback<String> {
    final ShopAssistantEditActivity this$0;
    final EditText val$edtTip;

    ShopAssistantTipCallback(ShopAssistantEditActivity this$0, EditText editText) {
        super();
        this.this$0 = this$0;
        this.val$edtTip = editText;
    }

    public void callback(String r) {
        // The field is filled before the base callback runs.
        this.val$edtTip.setText(r);
        super.callback(r);
    }
}
