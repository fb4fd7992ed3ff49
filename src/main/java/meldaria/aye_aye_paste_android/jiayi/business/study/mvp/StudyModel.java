/*
 * Implements the study model by calling the matching method on the API from BaseRetrofit.jiayi()
 * and composing each result with the io_main transformer from BaseRxSchedulers.
 */
package meldaria.aye_aye_paste_android.jiayi.business.study.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.study.bean.ListenRecord;
import meldaria.aye_aye_paste_android.jiayi.business.study.bean.SdOfflineBean;
import meldaria.aye_aye_paste_android.jiayi.business.study.bean.Study;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

public class StudyModel implements StudyContract.Model {
    @Override
    public Flowable<BaseEntity<Study>> getListenHomeInfo() {
        return BaseRetrofit.jiayi().getListenHomeInfo().compose(BaseRxSchedulers.<BaseEntity<Study>>io_main());
    }

    @Override
    public Flowable<BaseEntity<ListenRecord>> getListenRecordList(int current, int pageSize, int status) {
        return BaseRetrofit.jiayi().getListenRecordList(current, pageSize, status).compose(BaseRxSchedulers
                .<BaseEntity<ListenRecord>>io_main());
    }

    @Override
    public Flowable<BaseEntity<SdOfflineBean>> getSdOfflineList(int current, int pageSize, int status) {
        return BaseRetrofit.jiayi().getSdOfflineList(current, pageSize, status).compose(BaseRxSchedulers.<BaseEntity<SdOfflineBean>>
                io_main());
    }
}
