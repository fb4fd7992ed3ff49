/*
 * Groups the view, presenter and model interfaces for a paged IntegralDetail list. The presenter
 * takes only a refresh flag, while the model takes the page number and page size. The view gets
 * the merged list, a count for load-more and a finish-refresh call.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.IntegralDetail;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

public class JyIntegralDetailContract {
    public interface View extends BaseIView {
        void setIntegralDetailData(List<IntegralDetail.UserPointListBean> lists);

        /**
         * The presenter passes the response total after a success and the list size it holds after
         * a failure.
         */
        void LoadMore(int count);

        void finishRefresh();
    }

    interface Presenter extends BaseIPresenter<JyIntegralDetailContract.View> {
        void getIntegralDetail(boolean refreshing);
    }

    public interface Model extends BaseIModel {
        Flowable<BaseEntity<IntegralDetail>> getIntegralDetail(int current, int pageSize);
    }
}
