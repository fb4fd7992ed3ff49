/*
 * Declares the coupon list MVP parts: a model that returns a page of coupons of a given type, a
 * view that receives the accumulated list, a request-finished signal and a total for load-more,
 * and a presenter that loads by type and refresh flag.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyCouponList;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

public class JyFreezeCouponContract {

    public interface Model extends BaseIModel {
        /**
         * Parameters here are page, size, type; the model reorders them to put type first for the
         * Retrofit call.
         */
        Flowable<BaseEntity<MyCouponList>> getCouponList(int currentPage, int pageSize, int type);
    }

    public interface View extends BaseIView {

        void setCouponListData(List<MyCouponList.UserCouponListBean> couponListBeans);

        void finishRequest();

        void LoadMore(int total);
    }

    interface Presenter extends BaseIPresenter<View> {
        void getCouponList(int type, boolean isRefresh);
    }
}
