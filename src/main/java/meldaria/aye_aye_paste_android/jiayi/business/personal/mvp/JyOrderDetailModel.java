/*
 * Turns order detail actions into calls on the shared Retrofit service, each composed with the
 * io_main transformer. The detail lookup sends a string map, cancel and delete send the bare order
 * number, and payment adds a fixed third argument.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.JyOrderDetailBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.PaySuccessBean;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class JyOrderDetailModel implements JyOrderDetailContract.Model {
    @Override
    public Flowable<BaseEntity<JyOrderDetailBean>> getOrderDetailInfo(String orderNo) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        // payType is always the fixed string "1", whatever order is asked for; it is not a
        // parameter of the contract method.
        params.put("payType", "1");
        return BaseRetrofit.jiayi().getOrderDetail(params).compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity> cancelOrder(String orderNo) {
        return BaseRetrofit.jiayi().cancelOrder(orderNo).compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity> deleteOrder(String orderNo) {
        return BaseRetrofit.jiayi().deleteOrder(orderNo).compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity<PaySuccessBean>> doPay(String orderNo, String payWay) {
        // The third argument is the fixed string "1" for every payment; only orderNo and payWay
        // come from the caller.
        return BaseRetrofit.jiayi().doPay(orderNo, payWay, "1").compose(BaseRxSchedulers.io_main());
    }

}
