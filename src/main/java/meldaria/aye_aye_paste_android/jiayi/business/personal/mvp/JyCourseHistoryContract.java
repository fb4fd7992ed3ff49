/*
 * Declares the course history screen's contract: today's records arrive as one list, earlier
 * records arrive page by page with a total count, and records can be deleted. The Presenter's
 * getEarlierCourse takes only a refresh flag while the Model takes a page number and size, so
 * choosing the page number and size is left to the presenter implementation. finishRefresh and
 * LoadMore let it stop the refresh indicators and set load-more from a total.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.EarlierCourseHistoryList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.TodayCourseHistoryList;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 家医 课程历史记录 数据回调
 */

public class JyCourseHistoryContract {

    public interface View extends BaseIView {
        void setTodayCourse( List<TodayCourseHistoryList.LaistListenRecordListBean> data);

        void setEarlierCourse(int totalCount,List<EarlierCourseHistoryList.LaistListenRecordListBean> data);

        void deleteCourseHistory(boolean isSuccess);

        void finishRefresh();
        void LoadMore(int totalPage);
    }

    public interface Model extends BaseIModel {

        Flowable<BaseEntity<TodayCourseHistoryList>> getTodayCourse();

        Flowable<BaseEntity<EarlierCourseHistoryList>> getEarlierCourse(int pageNo, int pageSize);

        Flowable<BaseEntity> deleteCourseHistory(String isList);
    }

    interface Presenter extends BaseIPresenter<View> {

        void getTodayCourse();

        void getEarlierCourse(boolean isRef);

        /**
         * @param isList JSON body of the delete request
         */
        void deleteCourseHistory(String isList);
    }
}
