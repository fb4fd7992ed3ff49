/*
 * Fetches a single LcDetailBean by id from BaseRetrofit.jiayi(), composed with
 * BaseRxSchedulers.io_main().
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.LcDetailBean;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

public class JyLcDetailModel implements JyLcDetailContract.Model {
    @Override
    public Flowable<BaseEntity<LcDetailBean>> getLcDetailInfo(int id) {
        return BaseRetrofit.jiayi().getLcDetailInfo(id).compose(BaseRxSchedulers.io_main());
    }
}
