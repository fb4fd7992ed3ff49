/*
 * Builds each order request on BaseRetrofit.jiayi() and returns the resulting Flowable composed
 * with BaseRxSchedulers.io_main(), so presenters only have to subscribe. The list and detail
 * queries go through a string map that always carries payType "1". Cancel, delete and pay pass
 * their arguments directly.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.JyOrderDetailBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.PaySuccessBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.UserOrderListBean;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class JyOrderListModel implements JyOrderListContract.Model {

    @Override
    public Flowable<BaseEntity<UserOrderListBean>> getOrderList(int current, int size, int orderStatus) {
        Map<String, String> map = new HashMap<>();
        // The int status is sent as text, so 2 becomes "2"; paging travels outside the map as
        // current and size.
        map.put("orderStatus", String.valueOf(orderStatus));
        map.put("payType", "1");
        return BaseRetrofit.jiayi().getUserOrderList(map, current, size).compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity<JyOrderDetailBean>> getOrderDetailInfo(String orderNo) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("payType", "1");
        return BaseRetrofit.jiayi().getOrderDetail(map).compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity> cancelOrder(String orderNo) {
        return BaseRetrofit.jiayi().cancelOrder(orderNo).compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity<PaySuccessBean>> doPay(String orderNo, String payType) {
        // The caller's payType is followed by a fixed "1" as the third argument.
        return BaseRetrofit.jiayi().doPay(orderNo, payType, "1").compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity> deleteOrder(String orderNo) {
        return BaseRetrofit.jiayi().deleteOrder(orderNo).compose(BaseRxSchedulers.io_main());
    }
}
