/*
 * Declares the three roles for looking up and charging off a ticket: the Model returns a Flowable
 * of BaseEntity for each request, the Presenter starts them with the ticket string, and the View
 * receives a success flag and, for the lookup, the TicketInfo, which the presenter sends as null
 * on failure.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.TicketInfo;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

public class JyChargeOffEtContract {

    public interface View extends BaseIView {
        void getEtInfo(boolean isSuccess, TicketInfo mTicketInfo);

        void ChargeOffResult(boolean isSuccess);

    }

    public interface Model extends BaseIModel {
        Flowable<BaseEntity<TicketInfo>>getEtInfo(String mTicket);
        Flowable<BaseEntity>chargeOffEt(String mTicket);
    }

    interface Presenter extends BaseIPresenter<View> {
        void getEtInfo(String mTicket);
        void chargeOffEt(String mTicket);
    }
}
