/*
 * Groups the interfaces for a paged learning-card list filtered by an int type. The presenter
 * takes a refresh flag and the type. The model takes the type, page number and page size. The view
 * gets the list, a count for load-more and a finish-refresh call.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.LearningCardDetailBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

public class JyLearningCardDetailContract {
    public interface View extends BaseIView {
        void setMyLearningCardListData(List<LearningCardDetailBean.UserLearningCardList> lists);

        /**
         * Receives a count the view uses to decide on further loading.
         */
        void LoadMore(int count);

        void finishRefresh();
    }

    interface Presenter extends BaseIPresenter<View> {
        /**
         * The argument order here is refresh flag then type, unlike the model's type, page, size.
         */
        void getMyLearningCardListData(boolean refreshing,
                                       int type);
    }

    public interface Model extends BaseIModel {
        Flowable<BaseEntity<LearningCardDetailBean>> getMyLearningCardListData(int type,
                                                                          int current,
                                                                          int pageSize);
    }
}
