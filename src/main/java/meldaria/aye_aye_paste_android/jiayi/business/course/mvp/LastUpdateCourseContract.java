/*
 * Declares the roles for a paged list of recently updated courses. The model fetches one page by
 * number and size, and the presenter turns a refresh or load-more request into a page number. The
 * view shows the list, stops the refresh indicator and judges from the total whether more pages
 * remain.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.LastUpdateCourse;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

public class LastUpdateCourseContract {
    public interface View extends BaseIView {

        void setLastCourseList(List<LastUpdateCourse.ListBean> list);

        void finishRefresh();

        // 在onSuccess或onFailure设置 true 或 false 时  ListView进行判断够不够一页
        // 不够一页则显示没有更多数据了，需要根据total总数来判断
        void setLoadMoreByTotal(int totalNum);
    }

    public interface Model extends BaseIModel {
        Flowable<BaseEntity<LastUpdateCourse>> recentUpdatesCourse(int current, int size);
    }

    interface Presenter extends BaseIPresenter<View> {
        void recentUpdatesCourse(boolean isRefresh);
    }
}
