/*
 * Sends the coupon-list request through the shared jiayi Retrofit service with
 * BaseRxSchedulers.io_main() composed on. The service call takes status first, then current and
 * pageSize.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyCouponList;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

public class JyUsedCouponModel implements JyUsedCouponContract.Model {
    @Override
    public Flowable<BaseEntity<MyCouponList>> getCouponList(int current, int pageSize, int status) {
        return BaseRetrofit.jiayi().getCouponList(status, current, pageSize)
                .compose(BaseRxSchedulers.io_main());
    }
}
