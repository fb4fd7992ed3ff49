/*
 * Supplies one page of coupons of a given type from the jiayi Retrofit service, composed with
 * BaseRxSchedulers.io_main().
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyCouponList;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

public class JyFreezeCouponModel implements JyFreezeCouponContract.Model {

    @Override
    public Flowable<BaseEntity<MyCouponList>> getCouponList(int currentPage, int pageSize, int type) {
        // The service takes type first, so the arguments are reordered from the contract's page,
        // size, type order.
        return BaseRetrofit.jiayi().getCouponList(type, currentPage, pageSize).compose(BaseRxSchedulers.io_main());
    }
}
