/*
 * Declares the entrance ticket MVP parts: a model that returns one page of wrapped ticket info as
 * a Flowable, a view that gets a success flag with the data, and a presenter that starts the
 * request for a given page and size.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.EntranceTicketInfo;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

public class JyEntranceTicketContract {

    public interface Model extends BaseIModel {
        Flowable<BaseEntity<EntranceTicketInfo>> getEntranceTicketInfo(int currentPage, int pageSize);
    }

    public interface View extends BaseIView {
        /**
         * The presenter calls this with false and null on failure, and with true and the response
         * on success.
         */
        void getEntranceTicketInfo(boolean isOk, EntranceTicketInfo data);
    }

    /**
     * The presenter interface has package access, so only types in this package can name it.
     */
    interface Presenter extends BaseIPresenter<View> {
        void getEntranceTicketInfo(int currentPage, int pageSize);
    }
}
