/*
 * Fetches one page of entrance ticket info through JyEntranceTicketModel and reports the outcome
 * to the view as a success flag plus data, then registers the subscriber with the view.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.EntranceTicketInfo;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

public class JyEntranceTicketPresenter extends BasePresenter<JyEntranceTicketContract.View, JyEntranceTicketContract.Model> implements
        JyEntranceTicketContract.Presenter {

    public JyEntranceTicketPresenter(JyEntranceTicketContract.View view) {
        this.mView = view;
        this.mModel = new JyEntranceTicketModel();
    }

    @Override
    public void getEntranceTicketInfo(int currentPage, int pageSize) {
        // Unlike the paged presenters, the caller supplies the page and size, and no list is kept
        // between calls.
        BaseSubscriber<EntranceTicketInfo> subscriber = mModel.getEntranceTicketInfo(currentPage, pageSize).subscribeWith(new BaseSubscriber<EntranceTicketInfo>() {
            @Override
            public void onFailure(Throwable throwable, String errorCode, String errorMsg) {
                // The error code and message are not passed on; the view only sees false with null
                // data.
                mView.getEntranceTicketInfo(false, null);
            }

            @Override
            public void onSuccess(EntranceTicketInfo response, String msg) {
                // An exception thrown while the view handles the result is caught and printed here
                // instead of reaching the subscriber.
                try {
                    mView.getEntranceTicketInfo(true, response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mView.addDisposable(subscriber);
    }
}
