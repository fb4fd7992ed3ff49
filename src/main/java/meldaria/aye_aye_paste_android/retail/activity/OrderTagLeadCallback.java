/*
 * Handles the operation-guide response requested by OpenHandOrderActivity. A successful result
 * whose data parses is opened as a web page at its leadUrl. A failure or a non-success code does
 * nothing.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.retail.bean.OrderTagLeadRspBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import org.json.JSONObject;

class OrderTagLeadCallback extends HttpCallback {
    final OpenHandOrderActivity activity;

    OrderTagLeadCallback(OpenHandOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpRequest2 client, Exception e) {

    }

    @Override
    public void onSuccess(HttpRequest2 client, JSONObject data) {
        ResultCode resultCode = ResultCode.getResultCode(data.toString());
        if (resultCode.isSuccess()) {
            // A null bean (data that didn't parse) opens nothing.
            OrderTagLeadRspBean tagLeadRspBean = JsonUtils.fromJson(resultCode.getData(), OrderTagLeadRspBean.class);
            if (tagLeadRspBean != null) {
                RetailNavigator.openWebPage(activity, tagLeadRspBean.leadUrl);
            }
        }
    }
}
