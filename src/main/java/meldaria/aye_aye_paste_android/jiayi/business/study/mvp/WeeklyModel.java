/*
 * Stateless model: each call builds a new getListenRecordDateList request and applies
 * BaseRxSchedulers.io_main(), and nothing is sent until the presenter subscribes.
 */
package meldaria.aye_aye_paste_android.jiayi.business.study.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.study.bean.WeeklyBean;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

public class WeeklyModel implements WeeklyContract.Model {
    @Override
    public Flowable<BaseEntity<WeeklyBean>> getWeeklyData(int type) {
        return BaseRetrofit.jiayi().getListenRecordDateList(type).compose(BaseRxSchedulers.io_main());
    }
}
