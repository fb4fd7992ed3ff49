/*
 * Fetches the coupon list for one order number from BaseRetrofit.jiayi() and returns it with the
 * BaseRxSchedulers.io_main() transformer applied, keeping no state and leaving subscription to the
 * presenter.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.SelectCouponList;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

/**
 * detail: 选择优惠券 动态管理
 */
public class JySelectCouponModel implements JySelectCouponContract.Model {

    @Override
    public Flowable<BaseEntity<SelectCouponList>> getSelectCouponList(String orderNo) {
        return BaseRetrofit.jiayi().getSelectCouponList(orderNo)
                .compose(BaseRxSchedulers.io_main());
    }

}
