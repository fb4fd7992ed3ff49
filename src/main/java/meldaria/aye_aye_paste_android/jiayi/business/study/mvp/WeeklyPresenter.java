/*
 * Runs the weekly screen: getIntent keeps the week's listening time from the launching intent, and
 * getWeeklyBean fetches per-day records. A non-null record list goes to the view, followed by
 * succeed(), and each response then ends in setStateLayout. Both callbacks do nothing once
 * detachView has cleared mView.
 */
package meldaria.aye_aye_paste_android.jiayi.business.study.mvp;

import android.app.Activity;

import meldaria.aye_aye_paste_android.jiayi.business.study.bean.WeeklyBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

/**
 * 周学习: time 为上个界面传入的本周学习时长
 */
public class WeeklyPresenter extends BasePresenter<WeeklyContract.View, WeeklyContract.Model> implements WeeklyContract.Presenter {

    /**
     * Stays 0 when the intent has no "time" extra.
     */
    public int time;

    public WeeklyPresenter(WeeklyContract.View view) {
        mView = view;
        mModel = new WeeklyModel();
    }

    @Override
    public void getIntent(Activity activity) {
        time = activity.getIntent().getIntExtra("time", 0);
    }

    @Override
    public void getWeeklyBean(int type) {
        BaseSubscriber subscriber = mModel.getWeeklyData(type).subscribeWith(new BaseSubscriber<WeeklyBean>() {
            @Override
            public void onSuccess(WeeklyBean weeklyBean, String msg) {
                if (mView == null) {
                    return;
                }
                // The chart path needs both the bean and its list; if either is null,
                // getWeeklyData and succeed are skipped but setStateLayout still runs.
                if (weeklyBean != null && weeklyBean.listenRecordDateList != null) {
                    mView.getWeeklyData(weeklyBean);
                    mView.succeed();
                }
                mView.setStateLayout(null, weeklyBean == null ? null : weeklyBean.listenRecordDateList);
            }

            @Override
            public void onFailure(Throwable e, String msg, String code) {
                if (mView != null) {
                    // The cast picks the Object overload; an uncast null would bind to the more
                    // specific List overload.
                    mView.setStateLayout(e, (Object) null);
                }
            }
        });
        // The base Activity and Fragment clear their collected disposables on teardown, which
        // stops late callbacks.
        mView.addDisposable(subscriber);
    }
}
