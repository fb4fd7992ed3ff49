/*
 * Handles the reply to the member-level request sent from ConfirmRequest. A network failure shows
 * a fixed failure toast. A received reply is parsed as a MessageCode; only when it reports success
 * is the adapter's UpgradeListener told, with the request's flag and number. The server's message
 * is then toasted in either case.
 */
package meldaria.aye_aye_paste_android.store.adapter.team;

import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;

import dev.utils.app.toast.ToastUtils;

import org.json.JSONObject;

// 申请会员回调
class ApplyCallback extends AbsCallback<JSONObject> {

    final ConfirmRequest confirmRequest;

    ApplyCallback(ConfirmRequest confirmRequest) {
        this.confirmRequest = confirmRequest;
    }

    @Override
    public void onFailure(HttpRequest2 httpRequest2, Exception e) {
        ToastUtils.showShort(MemberUpgradeAdapter.getContext(confirmRequest.adapter), "申请会员失败，请检查网络");
    }

    @Override
    public void onSuccess(HttpRequest2 httpRequest2, JSONObject jsonObject) {
        // The JSON object is turned back into text because MessageCode.parse reads the status and
        // message from a string.
        final MessageCode messageCode = MessageCode.parse(jsonObject.toString());
        if (messageCode.isSuccess()) {
            if (MemberUpgradeAdapter.getListener(confirmRequest.adapter) != null) {
                MemberUpgradeAdapter.getListener(confirmRequest.adapter).onConfirm(confirmRequest.flag, confirmRequest.number);
            }
        }
        // This runs for both accepted and rejected replies, so the server's message is shown after
        // the listener has been told.
        ToastUtils.showShort(MemberUpgradeAdapter.getContext(confirmRequest.adapter), messageCode.getMsg());
    }
}
