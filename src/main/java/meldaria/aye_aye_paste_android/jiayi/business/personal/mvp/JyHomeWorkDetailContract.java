/*
 * Declares the homework detail MVP parts: a model that fetches one detail by id, a view that
 * receives a success flag with the detail, and a presenter that starts the fetch.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.HomeWorkDetailBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

public class JyHomeWorkDetailContract {

    public interface Model extends BaseIModel {
        Flowable<BaseEntity<HomeWorkDetailBean>> getHomeWorkDetail(int id);
    }

    public interface View extends BaseIView {
        /**
         * The presenter calls this with false and null on failure, and with true and the loaded
         * detail on success.
         */
        void getHomeWorkDetail(boolean isSuccess, HomeWorkDetailBean mHomeWorkDetailBe);
    }

    interface Presenter extends BaseIPresenter<JyHomeWorkDetailContract.View> {
        void getHomeWorkDetail(int id);
    }
}
