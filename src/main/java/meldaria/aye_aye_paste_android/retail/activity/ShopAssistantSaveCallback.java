/*
 * Handles the save request. On success it sets the result code 291 and closes the activity;
 * otherwise it shows the server's message. A network failure shows the exception's message, and
 * every path dismisses the progress dialog.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;

import dev.utils.app.toast.ToastUtils;

import org.json.JSONObject;

class ShopAssistantSaveCallback extends AbsCallback<JSONObject> {
    final ShopAssistantEditActivity activity;

    ShopAssistantSaveCallback(ShopAssistantEditActivity activity) {
        super();
        this.activity = activity;
    }

    public void onSuccess(HttpRequest2 request, JSONObject t) {
        ResultCode resultCode = ResultCode.getResultCode(t.toString());
        if (resultCode.isSuccess()) {
            // 291 is the resultCode a caller that started this screen for a result receives.
            this.activity.setResult(291);
            this.activity.finish();
        } else {
            ToastUtils.showShort(resultCode.getMessage());
        }
        this.activity.dismissProgressDialog();
    }

    public void onFailure(HttpRequest2 request, Exception error) {
        this.activity.dismissProgressDialog();
        ToastUtils.showShort(error.getMessage());
    }
}
