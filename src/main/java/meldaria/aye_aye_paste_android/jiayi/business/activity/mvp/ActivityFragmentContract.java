/*
 * Defines the activity list screen's roles. The presenter pages the activity list, loads the tasks
 * and claims a task's award. The view receives the list, the tasks and the paging signals. The
 * model maps each of these actions onto a single request that returns a Flowable of BaseEntity.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.ActivityFragmentBean;
import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.TastBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Query;

public class ActivityFragmentContract {
    /**
     * Package-private, so it can be used only within this package.
     */
    interface Presenter extends BaseIPresenter<View> {
         /**
          * The flag tells a full refresh apart from loading the next page.
          */
         void getActivityFragmentData(boolean whetherIsRefresh);

        void getTastData();

        void getAwardData(int getStage);
    }

    public interface View extends BaseIView {
         void getActivityList(List<ActivityFragmentBean.ActivityInfoListBean> activityList);

        void finishRefrsh();

        void getTaskList(TastBean obj);

        /**
         * Receives a page count worked out from the total, so the view can decide whether more
         * pages remain.
         */
        void setLoadMoreByTotal(int intPage);

        void LoadMore(int page);
    }

    public interface Model extends BaseIModel {

        Flowable<BaseEntity<ActivityFragmentBean>> getActivityFragmentList(int page, int pageSize);

        Flowable<BaseEntity<TastBean>> getTastList();

        /**
         * The Query annotation here only marks the parameter; the model passes the value on to the
         * service.
         */
        Flowable<BaseEntity> getAward(@Query("taskTemplateId") int taskTemplateId);
    }
}
