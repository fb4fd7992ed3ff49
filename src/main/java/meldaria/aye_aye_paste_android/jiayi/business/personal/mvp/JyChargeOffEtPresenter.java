/*
 * Runs the ticket lookup and charge-off requests from JyChargeOffEtModel and reports each outcome
 * to the view. Each request is subscribed immediately and the resulting subscriber is handed to
 * the view's addDisposable. The lookup also drives the view's state layout, passing the error on
 * failure and the data on success, while the charge-off only reports a boolean through
 * ChargeOffResult.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.TicketInfo;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEmptySubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import dev.utils.app.logger.DevLogger;

public class JyChargeOffEtPresenter extends BasePresenter<JyChargeOffEtContract.View, JyChargeOffEtContract.Model> implements JyChargeOffEtContract.Presenter {


    public JyChargeOffEtPresenter(JyChargeOffEtContract.View view) {
        mView = view;
        mModel = new JyChargeOffEtModel();
    }

    @Override
    public void chargeOffEt(String mTicket) {
        // BaseEmptySubscriber is used because the charge-off response carries no data; success and
        // failure map straight to ChargeOffResult(true) or ChargeOffResult(false).
        BaseEmptySubscriber subscriber =
                mModel.chargeOffEt(mTicket).subscribeWith(new BaseEmptySubscriber() {
                    @Override
                    public void onFailure(Throwable e, String flag, String timestamp) {
                        DevLogger.e("入场券核销失败");
                        mView.ChargeOffResult(false);
                    }

                    @Override
                    public void onSuccess(String timestamp) {
                        mView.ChargeOffResult(true);
                    }
                });
        mView.addDisposable(subscriber);
    }

    @Override
    public void getEtInfo(String mTicket) {
        BaseSubscriber subscriber = mModel.getEtInfo(mTicket).subscribeWith(new BaseSubscriber<TicketInfo>() {
            @Override
            public void onFailure(Throwable e, String flag, String timestamp) {
                DevLogger.e("入场券查询失败");
                if (mView != null) {
                    mView.getEtInfo(false, null);
                    mView.setStateLayout(e,null);
                }

            }

            @Override
            public void onSuccess(TicketInfo data, String timestamp) {
                // An exception thrown by the view's handlers is caught and printed here, so it
                // does not reach the subscriber.
                try {
                    if (mView != null) {
                        mView.getEtInfo(true, data);
                        mView.setStateLayout(null,data);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (mView != null)
            mView.addDisposable(subscriber);
    }


}
