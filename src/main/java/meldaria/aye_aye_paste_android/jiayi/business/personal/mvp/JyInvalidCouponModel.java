/*
 * Fetches one page of MyCouponList for a status from BaseRetrofit.jiayi(), composed with
 * BaseRxSchedulers.io_main().
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyCouponList;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

public class JyInvalidCouponModel implements JyInvalidCouponContract.Model {

    @Override
    public Flowable<BaseEntity<MyCouponList>> getCouponList(int current, int pageSize, int status) {
        // The service call puts status first, so the arguments are reordered from this method's
        // (current, pageSize, status).
        return BaseRetrofit.jiayi().getCouponList(status, current, pageSize)
                .compose(BaseRxSchedulers.io_main());
    }
}
