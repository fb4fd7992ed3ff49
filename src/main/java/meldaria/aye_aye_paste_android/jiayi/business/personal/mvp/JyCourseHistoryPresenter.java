/*
 * Drives the course history screen: it loads today's listening records, deletes one record by id,
 * and pages through earlier records, passing each result to the view. Each method subscribes to a
 * Flowable from JyCourseHistoryModel with an anonymous BaseSubscriber and then registers that
 * subscriber with the view through addDisposable. Paging keeps state across calls: mCurrent holds
 * the page last requested and mListenRecordListBeans collects the earlier records.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.EarlierCourseHistoryList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.TodayCourseHistoryList;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEmptySubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import java.util.List;

public class JyCourseHistoryPresenter extends BasePresenter<JyCourseHistoryContract.View, JyCourseHistoryContract.Model> implements
        JyCourseHistoryContract.Presenter {

    /**
     * Page of the last earlier-course request, starting at 1; it is raised before a load-more
     * request and lowered again if that request fails.
     */
    private int mCurrent = 1;
    private int mPageSize = 10;
    /**
     * Earlier records gathered so far; it is null until a load succeeds, and while it is null
     * every request starts over at page 1.
     */
    private List<EarlierCourseHistoryList.LaistListenRecordListBean> mListenRecordListBeans;

    public JyCourseHistoryPresenter(JyCourseHistoryContract.View view) {
        this.mView = view;
        this.mModel = new JyCourseHistoryModel();
    }

    @Override
    public void getTodayCourse() {
        BaseSubscriber<TodayCourseHistoryList> subscriber = mModel.getTodayCourse().subscribeWith(new BaseSubscriber<TodayCourseHistoryList>() {
            @Override
            public void onFailure(Throwable throwable, String errorCode, String errorMsg) {
                if (mView != null) {
                    // A failure reaches the view as a null list rather than through a separate
                    // callback.
                    mView.setTodayCourse(null);
                }
            }

            @Override
            public void onSuccess(TodayCourseHistoryList mTodayCourseHistoryList, String msg) {
                try {
                    if (mView != null) {
                        mView.setTodayCourse(mTodayCourseHistoryList.laistListenRecordList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (mView != null) {
            mView.addDisposable(subscriber);
        }
    }

    @Override
    public void deleteCourseHistory(String id) {
        BaseEmptySubscriber subscriber = mModel.deleteCourseHistory(id).subscribeWith(new BaseEmptySubscriber() {
            @Override
            public void onFailure(Throwable throwable, String errorCode, String errorMsg) {
                // The view only learns true or false; the error code and message are dropped.
                mView.deleteCourseHistory(false);
            }

            @Override
            public void onSuccess(String msg) {
                mView.deleteCourseHistory(true);
            }
        });
        mView.addDisposable(subscriber);
    }

    @Override
    public void getEarlierCourse(boolean isRefresh) {
        // With page size 10, the first call (list still null) asks for page 1, each later
        // load-more call asks for page 2, 3 and so on, and any refresh goes back to 1.
        if (isRefresh || mListenRecordListBeans == null) {
            mCurrent = 1;
        } else {
            mCurrent++;
        }
        BaseSubscriber<EarlierCourseHistoryList> subscriber = mModel.getEarlierCourse(mCurrent, mPageSize).subscribeWith(new BaseSubscriber<EarlierCourseHistoryList>() {
            @Override
            public void onFailure(Throwable throwable, String errorCode, String errorMsg) {
                // Undoes the increment made for a load-more request, so after page 3 fails the
                // next load-more asks for page 3 again; a refresh stays at 1.
                if (!isRefresh) {
                    mCurrent--;
                }
                mView.finishRefresh();
                // On failure, LoadMore gets the number of records already held, for example 20
                // after two full pages, in place of a server total.
                int count = mListenRecordListBeans == null ? 0 : mListenRecordListBeans.size();
                mView.LoadMore(count);
            }

            @Override
            public void onSuccess(EarlierCourseHistoryList mEarlierCourseHistoryList, String msg) {
                try {
                    List<EarlierCourseHistoryList.LaistListenRecordListBean> mListenRecordListBeans1 = mEarlierCourseHistoryList.laistListenRecordList;
                    // A refresh or first load replaces the list with the new page; a later page is
                    // appended in place to the list held from earlier, and a null page leaves it
                    // as it was.
                    if (isRefresh || mListenRecordListBeans == null) {
                        mListenRecordListBeans = mListenRecordListBeans1;
                    } else if (mListenRecordListBeans1 != null) {
                        mListenRecordListBeans.addAll(mListenRecordListBeans1);
                    }
                    mView.setEarlierCourse(mCurrent, mListenRecordListBeans);
                    mView.finishRefresh();
                    mView.LoadMore(mEarlierCourseHistoryList.total);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mView.addDisposable(subscriber);
    }
}
