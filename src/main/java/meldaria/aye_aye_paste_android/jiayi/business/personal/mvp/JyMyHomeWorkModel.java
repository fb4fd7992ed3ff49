/*
 * Fetches one page of homework from the jiayi service for the presenter to subscribe to.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.HomeWorkList;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

public class JyMyHomeWorkModel implements JyMyHomeWorkContract.Model {

    @Override
    public Flowable<BaseEntity<HomeWorkList>> getMyHomeWorkListData(int current, int pageSize) {
        // The request passes through the shared BaseRxSchedulers.io_main() transformer before it
        // is returned.
        return BaseRetrofit.jiayi().getHomeWorkList(current, pageSize).compose(BaseRxSchedulers.<BaseEntity<HomeWorkList>>io_main());
    }

}
