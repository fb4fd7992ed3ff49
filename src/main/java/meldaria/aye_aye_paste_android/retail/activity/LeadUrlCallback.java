/*
 * Handles the reply to the guide-link request that the order screen sends from its title-bar
 * button. When the result code is a success, it parses the data into a lead bean and opens that
 * bean's leadUrl as a web page over the owning activity.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.retail.bean.OrderTagLeadRspBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

class LeadUrlCallback extends HttpCallback {
    private final OpenOrderActivity that;
    LeadUrlCallback(OpenOrderActivity that) {this.that = that;}

    @Override
    public void onFailure(HttpRequest2 request, Exception e) {

    }

    @Override
    public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
        ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
        if (resultCode.isSuccess()) {
            OrderTagLeadRspBean rspBean = JsonUtils.fromJson(resultCode.getData(), OrderTagLeadRspBean.class);
            // A null bean also skips navigation without any message.
            if (rspBean != null) {
                RetailNavigator.openWebPage(that, rspBean.leadUrl);
            }
        }

    }
}
