package meldaria.aye_aye_paste_android.retail.activity;

import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;

import dev.utils.app.toast.b_2;

import org.json.JSONObject;

/**
 * Handles the save response for submitForm.
 */
class ShopAssistantSaveCallback extends AbsCallback<JSONObject> {
    final ShopAssistantEditActivity this$0;

    ShopAssistantSaveCallback(ShopAssistantEditActivity this$0) {
        super();
        this.this$0 = this$0;
    }

    public void onSuccess(HttpRequest2 request, JSONObject t) {
        ResultCode resultCode = ResultCode.getResultCode(t.toString());
        if (resultCode.isSuccess()) {
            // On success the caller gets result code 291 and this screen closes. On a server error
            // the message is shown and the form stays open for another try.
            this.this$0.setResult(291);
            this.this$0.finish();
        } else {
            b_2.A(resultCode.getMessage());
        }
        this.this$0.dismissProgressDialog();
    }

    public void onFailure(HttpRequest2 request, Exception error) {
        this.this$0.dismissProgressDialog();
        b_2.A(error.getMessage());
    }
}
