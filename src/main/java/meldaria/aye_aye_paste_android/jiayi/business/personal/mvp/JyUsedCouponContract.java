/*
 * Declares the view, model and presenter roles for a paged, status-filtered coupon list. The view
 * shows the list, ends the request and updates load-more from a total. The presenter interface is
 * package-private.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyCouponList;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

public class JyUsedCouponContract {
    public interface View extends BaseIView {

        void setCouponListData(List<MyCouponList.UserCouponListBean> userCouponList);

        void finishRequest();

        void LoadMore(int total);
    }

    public interface Model extends BaseIModel {
        /**
         * The status is forwarded unchanged to the request together with the one-based page and
         * the page size.
         */
        Flowable<BaseEntity<MyCouponList>> getCouponList(int current, int pageSize, int status);
    }

    interface Presenter extends BaseIPresenter<JyUsedCouponContract.View> {

        void getCouponList(int status, boolean isRefresh);
    }
}
