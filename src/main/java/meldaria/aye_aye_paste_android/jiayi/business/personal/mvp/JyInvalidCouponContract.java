/*
 * Groups the view, presenter and model interfaces for a paged MyCouponList screen filtered by a
 * status value. The presenter takes the status and a refresh flag, and the model also takes the
 * page number and page size.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyCouponList;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

public class JyInvalidCouponContract {
    public interface View extends BaseIView {
        void setCouponListData(List<MyCouponList.UserCouponListBean> beans);

        void LoadMore(int count);

        void finishRequest();
    }

    interface Presenter extends BaseIPresenter<JyInvalidCouponContract.View> {
        /**
         * The status is only passed on to the model; it does not reset the page, so a load-more
         * continues with whatever status the caller now gives.
         */
        void getCouponList(int status, boolean refreshing);
    }

    public interface Model extends BaseIModel {
        Flowable<BaseEntity<MyCouponList>> getCouponList(int current, int pageSize, int status);
    }
}
