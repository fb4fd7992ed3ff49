/*
 * Loads recently updated courses ten at a time: a refresh restarts at page 1 and a load-more asks
 * for the next page. The results replace or extend the kept list, which then goes to the view with
 * the total and the layout state. On failure the page counter returns to its value from before the
 * call, and the kept list is left as it was.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.LastUpdateCourse;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import java.util.List;

public class LastUpdateCoursePresenter extends BasePresenter<LastUpdateCourseContract.View, LastUpdateCourseContract.Model> implements LastUpdateCourseContract.Presenter {

    private int mCurrent = 1;
    /**
     * With 10 per page, a refresh followed by two successful load-mores holds at most 30 items.
     */
    private int mPageSize = 10;
    private List<LastUpdateCourse.ListBean> mLastCourse;

    public LastUpdateCoursePresenter(LastUpdateCourseContract.View view) {
        mView = view;
        mModel = new LastUpdateCourseModel();
    }

    @Override
    public void recentUpdatesCourse(boolean isRefresh) {
        final int previousPage = mCurrent;
        if (isRefresh) {
            mCurrent = 1;
        } else {
            mCurrent++;
        }

        BaseSubscriber<LastUpdateCourse> subscriber = mModel.recentUpdatesCourse(mCurrent, mPageSize)
                .subscribeWith(new BaseSubscriber<LastUpdateCourse>() {

                    @Override
                    public void onSuccess(LastUpdateCourse bean, String msg) {
                        // A refresh or the first result keeps the returned list object, and each
                        // load-more appends into it.
                        if (mLastCourse == null || isRefresh) {
                            mLastCourse = bean.list;
                        } else {
                            mLastCourse.addAll(bean.list);
                        }

                        mView.setLastCourseList(mLastCourse);
                        mView.finishRefresh();
                        mView.setLoadMoreByTotal(bean.total);
                        mView.setStateLayout(null, mLastCourse);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg, String code) {
                        // 请求失败 应该-1
                        // The page of the list still shown is restored, so the same page is
                        // asked for again next time.
                        mCurrent = previousPage;
                        mView.finishRefresh();
                        mView.setLoadMoreByTotal(999);
                        // The error is passed with the list from earlier pages, which this failure
                        // does not change.
                        mView.setStateLayout(e, mLastCourse);

                    }
                });
        mView.addDisposable(subscriber);
    }
}
