/*
 * Declares the notification list MVP parts: a model that returns one page of messages, a view that
 * receives the list, a refresh-finished signal and a load-more total, and a presenter that loads
 * by refresh flag.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.InformList;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

public class JyInformContract {


    public interface Model extends BaseIModel {
        Flowable<BaseEntity<InformList>> getInformList(int currentPage, int pageSize);
    }

    public interface View extends BaseIView {

        void setInformListData(List<InformList.MessageNotificationListBean> informListBeans);

        void finishRefresh();

        /**
         * Gets a total count that the view's load-more handling is based on.
         */
        void LoadMore(int total);
    }

    interface Presenter extends BaseIPresenter<View> {
        /**
         * Only the refresh flag is passed, so the page number and accumulated list are left to the
         * presenter.
         */
        void getInformList(boolean isRefresh);
    }
}
