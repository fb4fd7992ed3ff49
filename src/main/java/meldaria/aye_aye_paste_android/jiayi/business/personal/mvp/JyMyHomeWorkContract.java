/*
 * Declares the view, presenter and model roles for a paged homework list that can be refreshed or
 * extended.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.HomeWorkList;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

public class JyMyHomeWorkContract {
    public interface View extends BaseIView {
        /**
         * Receives the whole accumulated list, not just the latest page.
         */
        void setMyHomeWorkListData(List<HomeWorkList.ListBean> listBeans);

        void finishRefresh();

        /**
         * The count passed here comes from the presenter, which is not shown.
         */
        void LoadMore(int total);
    }

    interface Presenter extends BaseIPresenter<JyMyHomeWorkContract.View> {
        /**
         * true asks to restart from page 1, false asks for the next page.
         */
        void getMyHomeWorkListData(boolean isRefresh);
    }

    public interface Model extends BaseIModel {
        /**
         * current is a 1-based page number and pageSize the number of rows per page.
         */
        Flowable<BaseEntity<HomeWorkList>> getMyHomeWorkListData(int current, int pageSize);
    }
}
