/*
 * Fetches one homework detail by id from the jiayi Retrofit service, composed with
 * BaseRxSchedulers.io_main().
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.HomeWorkDetailBean;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

public class JyHomeWorkDetailModel implements JyHomeWorkDetailContract.Model {

    @Override
    public Flowable<BaseEntity<HomeWorkDetailBean>> getHomeWorkDetail(int id) {
        // The id passes straight through; each call starts a new request.
        return BaseRetrofit.jiayi().getHomeWorkDetail(id).compose(BaseRxSchedulers.io_main());
    }
}
