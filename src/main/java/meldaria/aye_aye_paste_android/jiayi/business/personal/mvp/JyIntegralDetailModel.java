/*
 * Fetches one page of IntegralDetail by calling getIntegralDetail on BaseRetrofit.jiayi() with the
 * page and size it is given, composing the Flowable with BaseRxSchedulers.io_main() before
 * returning it.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.IntegralDetail;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

public class JyIntegralDetailModel implements JyIntegralDetailContract.Model {
    @Override
    public Flowable<BaseEntity<IntegralDetail>> getIntegralDetail(int current, int pageSize) {
        return BaseRetrofit.jiayi().getIntegralDetail(current, pageSize)
                .compose(BaseRxSchedulers.io_main());
    }
}
