/*
 * Implements the today study model: each method calls the matching API method from
 * BaseRetrofit.jiayi() with no arguments and composes the io_main transformer from
 * BaseRxSchedulers onto the result.
 */
package meldaria.aye_aye_paste_android.jiayi.business.study.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.study.bean.TimeBean;
import meldaria.aye_aye_paste_android.jiayi.business.study.bean.TodayStudyBean;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

public class TodayStudyModel implements TodayStudyContract.Model {
    @Override
    public Flowable<BaseEntity<TimeBean>> getTime() {
        return BaseRetrofit.jiayi().getTime().compose(BaseRxSchedulers.<BaseEntity<TimeBean>>io_main());
    }

    @Override
    public Flowable<BaseEntity<TodayStudyBean>> getToday() {
        // Takes no paging or id arguments, unlike the study list fetches.
        return BaseRetrofit.jiayi().getToday().compose(BaseRxSchedulers.<BaseEntity<TodayStudyBean>>io_main());
    }
}
