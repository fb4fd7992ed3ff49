/*
 * Loads the study home info and two paged lists, the offline list and the listening record list,
 * and passes each result to the view. Each list load picks its page and requests it through the
 * model. On success it replaces or extends its held list, then reports the list, the end of
 * refresh and the server total. A failed list load restores the page counter and reports 999 as
 * the total. Every subscription is registered with the view through addDisposable.
 */
package meldaria.aye_aye_paste_android.jiayi.business.study.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.ActivityFragmentBean;
import meldaria.aye_aye_paste_android.jiayi.business.study.bean.ListenRecord;
import meldaria.aye_aye_paste_android.jiayi.business.study.bean.SdOfflineBean;
import meldaria.aye_aye_paste_android.jiayi.business.study.bean.Study;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import java.util.List;

/**
 * The offline list and the record list each keep their own page counter, so loading one list
 * does not move paging for the other. Each list keeps its own accumulated items.
 */
public class StudyPresenter extends BasePresenter<StudyContract.View, StudyContract.Model> implements StudyContract.Presenter {
    /**
     * Last home info received. It stays null until the first success and is what the failure path
     * hands to setStateLayout.
     */
    public Study.ListenHomeInBean mListenHomeIn;
    private int mCurrent = 1;
    private int mRecordCurrent = 1;
    private int mPageSize = 20;
    private List<ListenRecord.LastListenRecordListBean> mLastListenRecordList;
    private List<SdOfflineBean.TrainingCampApplyListBean> mOfflineList;
    private List<ActivityFragmentBean.ActivityInfoListBean> activityList;

    public StudyPresenter(StudyContract.View view) {
        mView = view;
        mModel = new StudyModel();
    }

    @Override
    public void getListenHomeInfo() {
        BaseSubscriber subscriber = mModel.getListenHomeInfo().subscribeWith(new BaseSubscriber<Study>() {
            @Override
            public void onFailure(Throwable e, String msg, String code) {
                mView.setStateLayout(e, mListenHomeIn);
            }

            @Override
            public void onSuccess(Study study, String msg) {
                mListenHomeIn = study.listenHomeIn;
                mView.setRankingInfo(mListenHomeIn);
                mView.setStateLayout(null, mListenHomeIn);
            }
        });
        mView.addDisposable(subscriber);
    }

    @Override
    public void getListenOfflineList(final boolean isRefresh, final int status) {
        // A refresh restarts at page 1. A load-more steps forward first, and the failure path
        // steps back to the page of the list still shown.
        final int previousPage = mCurrent;
        // A list that has never loaded also starts at page 1, so a load-more before the first
        // success asks for page 1, not 2.
        if (isRefresh || mOfflineList == null) {
            mCurrent = 1;
        } else {
            mCurrent++;
        }
        // The status takes no part in paging, so changing it without a refresh keeps counting from
        // the previous page.
        BaseSubscriber subscriber = mModel.getSdOfflineList(mCurrent, mPageSize, status).subscribeWith(new BaseSubscriber<SdOfflineBean>() {
            @Override
            public void onFailure(Throwable e, String msg, String code) {
                // The counter is rolled back, so a retry asks for the same page. A failed
                // refresh keeps the counter of the list still shown.
                mCurrent = previousPage;
                mView.finishRefresh();
                mView.setLoadMoreByTotal(999);
            }

            @Override
            public void onSuccess(SdOfflineBean sdOfflineBean, String msg) {
                List<SdOfflineBean.TrainingCampApplyListBean> trainingCampApplyList = sdOfflineBean.trainingCampApplyList;
                // A refresh takes the response list as is, even when null. On load-more a null
                // page adds nothing, and a page of 15 after 20 shown items gives 35.
                if (isRefresh || mOfflineList == null) {
                    mOfflineList = trainingCampApplyList;
                } else if (trainingCampApplyList != null) {
                    mOfflineList.addAll(trainingCampApplyList);
                }
                // The view is sent the whole accumulated list, not only the new page.
                mView.setListenOfflineList(mOfflineList);
                mView.finishRefresh();
                mView.setLoadMoreByTotal(sdOfflineBean.total);
            }
        });
        mView.addDisposable(subscriber);
    }

    /**
     * 学习记录
     *
     * @param isRefresh
     * @param status
     */
    @Override
    public void getListenRecordList(final boolean isRefresh, int status) {
        final int previousPage = mRecordCurrent;
        // Same rule as the offline list, on its own counter: a refresh or no list yet means page
        // 1, otherwise the next page.
        if (isRefresh || mLastListenRecordList == null) {
            mRecordCurrent = 1;
        } else {
            mRecordCurrent++;
        }
        BaseSubscriber subscriber = mModel.getListenRecordList(mRecordCurrent, mPageSize, status).subscribeWith(new BaseSubscriber<ListenRecord>() {
            @Override
            public void onFailure(Throwable e, String msg, String code) {
                mRecordCurrent = previousPage;
                mView.finishRefresh();
                mView.setLoadMoreByTotal(999);
            }

            @Override
            public void onSuccess(ListenRecord listenRecord, String msg) {
                List<ListenRecord.LastListenRecordListBean> lastListenRecordList = listenRecord.lastListenRecordList;
                // Same merge as the offline list: a null list on refresh clears the held list, so
                // the next load starts over at page 1.
                if (isRefresh || mLastListenRecordList == null) {
                    mLastListenRecordList = lastListenRecordList;
                } else if (lastListenRecordList != null) {
                    mLastListenRecordList.addAll(lastListenRecordList);
                }
                mView.setListenRecoreList(mLastListenRecordList);
                mView.finishRefresh();
                mView.setLoadMoreByTotal(listenRecord.total);
            }
        });
        mView.addDisposable(subscriber);
    }
}
