/*
 * Presenter for today's study screen. Each method subscribes to one model call and registers the
 * subscription with the view through addDisposable. getTime forwards a non-null result to the
 * view. getTodayData passes the day's info to the view and updates its state layout.
 */
package meldaria.aye_aye_paste_android.jiayi.business.study.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.study.bean.TimeBean;
import meldaria.aye_aye_paste_android.jiayi.business.study.bean.TodayStudyBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

/**
 * 今日学习: 服务器时间与今日的听课、作业记录
 */
public class TodayStudyPresenter extends BasePresenter<TodayStudyContract.View, TodayStudyContract.Model> implements TodayStudyContract.Presenter {

    public TodayStudyPresenter(TodayStudyContract.View view) {
        mView = view;
        mModel = new TodayStudyModel();
    }

    @Override
    public void getTime() {
        BaseSubscriber subscriber = mModel.getTime().subscribeWith(new BaseSubscriber<TimeBean>() {
            @Override
            public void onSuccess(TimeBean timeBean, String msg) {
                if (mView != null && timeBean != null) {
                    mView.getTime(timeBean);
                }
            }

            // A failure here is ignored, and the view is not told.
            @Override
            public void onFailure(Throwable e, String msg, String code) {
            }
        });
        mView.addDisposable(subscriber);
    }

    @Override
    public void getTodayData() {
        BaseSubscriber subscriber = mModel.getToday().subscribeWith(new BaseSubscriber<TodayStudyBean>() {
            @Override
            public void onSuccess(TodayStudyBean todayStudyBean, String msg) {
                if (mView == null) {
                    return;
                }
                // A null bean and a bean without lastToDayInfo both give null info.
                TodayStudyBean.LastToDayInfoBean info = todayStudyBean == null ? null : todayStudyBean.lastToDayInfo;
                if (info != null) {
                    mView.getStudySections(info);
                }
                // Called with no error and the info whether or not the info is null, so the view
                // also receives the empty case.
                mView.setStateLayout(null, info);
            }

            @Override
            public void onFailure(Throwable e, String msg, String code) {
                if (mView != null) {
                    // The error goes to the same state call. The cast to Object picks the overload
                    // that a bare null would leave ambiguous.
                    mView.setStateLayout(e, (Object) null);
                }
            }
        });
        mView.addDisposable(subscriber);
    }
}
