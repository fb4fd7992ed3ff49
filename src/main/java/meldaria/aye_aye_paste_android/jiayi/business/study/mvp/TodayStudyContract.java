/*
 * Declares the contract for the today study screen: the model fetches a time value and today's
 * study data, the presenter asks for each, and the view receives a TimeBean and the last-day study
 * info.
 */
package meldaria.aye_aye_paste_android.jiayi.business.study.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.study.bean.TimeBean;
import meldaria.aye_aye_paste_android.jiayi.business.study.bean.TodayStudyBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

public class TodayStudyContract {
    public interface Model extends BaseIModel {
        Flowable<BaseEntity<TimeBean>> getTime();

        Flowable<BaseEntity<TodayStudyBean>> getToday();
    }

    interface Presenter extends BaseIPresenter<View> {
        void getTime();

        void getTodayData();
    }

    public interface View extends BaseIView {
        void getTime(TimeBean timeBean);

        /**
         * Receives only the LastToDayInfoBean part of the day's data, not the whole
         * TodayStudyBean.
         */
        void getStudySections(TodayStudyBean.LastToDayInfoBean lastDayBean);
    }
}
