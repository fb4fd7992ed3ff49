/*
 * Fetches one page of notification messages from the jiayi Retrofit service, composed with
 * BaseRxSchedulers.io_main().
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.InformList;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

public class JyInformModel implements JyInformContract.Model {

    @Override
    public Flowable<BaseEntity<InformList>> getInformList(int currentPage, int pageSize) {
        // Page and size pass straight through, and nothing is kept between calls.
        return BaseRetrofit.jiayi().getInformList(currentPage, pageSize).compose(BaseRxSchedulers.io_main());
    }
}
