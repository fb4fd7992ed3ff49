/*
 * Starts Alipay and WeChat Pay payments from order data prepared elsewhere. aliPay hands the
 * signed order string to the Alipay SDK on a new thread and returns at once, without reporting the
 * outcome. wxPay builds a WeChat PayReq from a JSON object and returns whether the request was
 * sent.
 */
package meldaria.aye_aye_paste_android.wxapi;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class PayHelper
{
    public static void aliPay(final Activity activity, final String orderInfo)
    {
        try
        {
            // payV2 blocks until the payment flow ends, so it runs off the calling thread. The
            // surrounding try only covers creating and starting that thread.
            Runnable payRunnable = new Runnable()
            {
                @Override
                public void run()
                {
                    PayTask alipay = new PayTask(activity);
                    alipay.payV2(orderInfo, true);
                }
            };
            new Thread(payRunnable).start();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * A missing key makes getString throw, and this method then returns false. A true result only
     * means WeChat accepted the request, not that the payment succeeded.
     */
    public static boolean wxPay(Context context, JSONObject wrapObject)
    {
        try
        {
            IWXAPI api= WXAPIFactory.createWXAPI(context, null);
            PayReq req=new PayReq();
            req.appId=wrapObject.getString("appId");
            req.partnerId=wrapObject.getString("partnerId");
            req.prepayId=wrapObject.getString("prepayId");
            req.packageValue="Sign=WXPay";
            req.nonceStr=wrapObject.getString("nonceStr");
            req.timeStamp=wrapObject.getString("timeStamp");
            req.sign=wrapObject.getString("paySign");
            return api.sendReq(req);
        } catch (JSONException e)
        {
            e.printStackTrace();
            return false;
        }
    }
}
