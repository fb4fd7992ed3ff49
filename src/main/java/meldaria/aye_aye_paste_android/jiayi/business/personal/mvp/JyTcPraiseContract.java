/*
 * Defines the View, Model and Presenter roles for the paged praise list of a training camp. The
 * Model returns one page per request as a Flowable, and the View receives lists and totals for
 * refresh and load-more.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import android.app.Activity;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.TrainingCampPraiseList;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

/*
 *  描述：点赞列表契约类
 */
public class JyTcPraiseContract {
    /**
     * This interface holds the callbacks a presenter uses to show praise pages and paging state.
     */
    public interface View extends BaseIView {
        void getMorePraiseList(List<TrainingCampPraiseList.TrainingCampPraiseListBean> lists);

        void LoadMore(int total);

        void finishRefresh();

        void setLoadMoreByTotal(int total);
    }

        public interface Model extends BaseIModel {
        /**
         * Requests one page by page number, page size and camp id.
         */
        Flowable<BaseEntity<TrainingCampPraiseList>> getMorePariseList(int pageNum, int pageSize, int trainingCampId);
    }

    /**
     * Package-private, so only types in this package can refer to this Presenter type.
     */
    interface Presenter extends BaseIPresenter<View> {
        /**
         * isRefresh asks for the list to be loaded again instead of fetching the next page.
         */
        void getMorePraiseData(boolean isRefresh);

        void getIntent(Activity context);
    }
}
