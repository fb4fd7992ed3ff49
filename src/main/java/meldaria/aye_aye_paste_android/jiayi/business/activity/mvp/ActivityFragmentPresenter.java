/*
 * Loads the activity list page by page and the task list through ActivityFragmentModel, and claims
 * a task award, passing each result to the view. Each request builds a subscriber, subscribes it
 * to the model's Flowable and hands it to the view with addDisposable. The page counter and the
 * accumulated activity list persist between calls, so refresh and load-more share them. taskBeans
 * from the last successful getTastData is what getAwardData indexes into, so the task list must
 * load before an award is claimed.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.ActivityFragmentBean;
import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.TastBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEmptySubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import java.util.List;

public class ActivityFragmentPresenter extends BasePresenter<ActivityFragmentContract.View, ActivityFragmentContract.Model>
        implements ActivityFragmentContract.Presenter {
    /**
     * 1-based page number of the last activity request, sent with a page size of 20.
     */
    private int mCurrent = 1;
    private int mPageSize = 20;
    /**
     * Last task response. getAwardData reads task ids from it, and it stays null until getTastData
     * succeeds.
     */
    private TastBean taskBeans;
    /**
     * Null until the first successful load. Load-more pages are appended to this list in place.
     */
    private List<ActivityFragmentBean.ActivityInfoListBean> activityList;//活动列表数据
    List<TastBean.TaskBean> taskBeanList;//列表数据

    public ActivityFragmentPresenter(ActivityFragmentContract.View mView) {
        this.mView = mView;
        this.mModel = new ActivityFragmentModel();
    }

    @Override
    public void getActivityFragmentData(final boolean refreshing) {
        final int previousPage = mCurrent;
        // A refresh, or a first load with no list yet, asks for page 1; otherwise it asks for the
        // next page, e.g. from 2 to 3. The counter moves before the request, so the model receives
        // the new page.
        if (refreshing || activityList == null) {
            mCurrent = 1;
        } else {
            mCurrent++;
        }
        //数据请求回调
        BaseSubscriber<ActivityFragmentBean> subscriber = new BaseSubscriber<ActivityFragmentBean>() {
            @Override
            public void onFailure(Throwable e, String msg, String code) {
                // The page of the list still shown is restored, so a retry asks for the same
                // page again. For example, page 2 fails, the counter returns to 1, and the next
                // load-more requests 2 again.
                mCurrent = previousPage;
                //请求失败 关闭上拉下拉动画
                mView.finishRefrsh();
                mView.LoadMore(999);
                mView.setStateLayout(e, activityList);
            }

            @Override
            public void onSuccess(ActivityFragmentBean classListBeen, String message) {
                List<ActivityFragmentBean.ActivityInfoListBean> activityInfoList = classListBeen.activityInfoList;
                // A refresh replaces the list with the response list, which may be null. A
                // load-more appends, and keeps the held list unchanged when the page has no list.
                if (refreshing) {
                    activityList = activityInfoList;
                } else if (activityList == null) {
                    activityList = activityInfoList;
                } else if (activityInfoList != null) {
                    activityList.addAll(activityInfoList);
                }
                //填充数据
                mView.getActivityList(activityList);
                //关闭上拉下拉动画
                mView.finishRefrsh();
                mView.LoadMore(classListBeen.total);
                //不为空不显示 空提示
                mView.setStateLayout(null, activityList);
            }
        };
        mModel.getActivityFragmentList(mCurrent,mPageSize).subscribeWith(subscriber);
        mView.addDisposable(subscriber);
    }

    @Override
    public void getTastData() {
        BaseSubscriber<TastBean> subscriber = new BaseSubscriber<TastBean>() {
            @Override
            public void onFailure(Throwable e, String msg, String code) {
                mView.LoadMore(999);
                mView.setStateLayout(e, taskBeans);
            }

            @Override
            public void onSuccess(TastBean taskBeens, String message) {
                taskBeans = taskBeens;// 请求回来数据
                //填充数据
                mView.getTaskList(taskBeans);
                mView.LoadMore(4);
                //不为空不显示 空提示
                mView.setStateLayout(null, taskBeans);
            }
        };
        mModel.getTastList().subscribeWith(subscriber);
        mView.addDisposable(subscriber);
    }

    @Override
    public void getAwardData(int position) {
        // Position counts from 1, so position 1 claims task index 0. The award request sends only
        // that task's id.
        int id = taskBeans.task.get(position - 1).id;
        BaseEmptySubscriber subscriber = new BaseEmptySubscriber() {
            @Override
            public void onFailure(Throwable e, String msg, String code) {
                mView.showToast("领取失败");
            }

            @Override
            public void onSuccess(String s) {
                mView.showToast("领取成功");
            }
        };
        mModel.getAward(id).subscribeWith(subscriber);
        mView.addDisposable(subscriber);
    }
}
