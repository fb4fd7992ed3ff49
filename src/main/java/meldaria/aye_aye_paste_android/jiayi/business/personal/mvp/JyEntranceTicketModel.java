/*
 * Supplies entrance ticket info for one page by calling the jiayi Retrofit service and composing
 * the stream with BaseRxSchedulers.io_main().
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.EntranceTicketInfo;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

public class JyEntranceTicketModel implements JyEntranceTicketContract.Model {

    @Override
    public Flowable<BaseEntity<EntranceTicketInfo>> getEntranceTicketInfo(int currentPage, int pageSize) {
        // The page and size pass straight through; nothing is cached here, so each call starts a
        // new request.
        return BaseRetrofit.jiayi().getEntranceTicketInfo(currentPage, pageSize).compose(BaseRxSchedulers.io_main());
    }
}
