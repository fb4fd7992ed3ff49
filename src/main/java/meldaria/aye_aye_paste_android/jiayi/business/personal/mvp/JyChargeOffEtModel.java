/*
 * Builds the two ticket requests from the jiayi Retrofit service, passing the ticket string
 * unchanged and applying the BaseRxSchedulers.io_main() transformer to each.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.TicketInfo;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

/**
 * 核销入场券
 */

public class JyChargeOffEtModel implements JyChargeOffEtContract.Model {

    @Override
    public Flowable<BaseEntity> chargeOffEt(String mTicket) {
        // Returns a Flowable with an untyped BaseEntity; the presenter reads only success or
        // failure from it.
        return  BaseRetrofit.jiayi().chargeOffEt(mTicket).compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity<TicketInfo>> getEtInfo(String mTicket) {
        return  BaseRetrofit.jiayi().getTicketInfo(mTicket).compose(BaseRxSchedulers.io_main());
    }
}
