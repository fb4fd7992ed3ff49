/*
 * Declares the three roles of a paged course search. The view shows the accumulated list, the
 * refresh state and the empty or error layout. The model fetches one page by number, size and
 * course name, and the presenter turns a refresh or load-more request into the right page number.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseSearch;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.RecommendCourse;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

public class JiaYiSearchContract {
    public interface View extends BaseIView {
        // 设置课程列表
        void setCourseList(List<RecommendCourse.ListBean> list);

        // 设置ListView的状态
        void setPageStateLayout(Throwable e, List list);

        // 在onSuccess或onFailure设置 true 或 false 时  ListView进行判断够不够一页
        // 不够一页则显示没有更多数据了，需要根据total总数来判断
        void setLoadMoreByTotal(int totalNum);

        void finishRefresh();
    }

    public interface Model extends BaseIModel {
        /**
         * Returns one page of results wrapped in BaseEntity; the presenter passes page numbers
         * that start at 1.
         */
        Flowable<BaseEntity<CourseSearch>> productSearch(int current, int size, String courseName);
    }

    interface Presenter extends BaseIPresenter<View> {
        void productSearch(boolean isRefresh, String courseName);
    }
}
