/*
 * Declares the view, presenter and model roles for a paged list of the user's association (class)
 * entries.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.AssociationListInfoBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

public class JyMyAssociationContract {
    public interface View extends BaseIView {
        /**
         * Receives the whole accumulated list each time, not only the newest page.
         */
        void setAssociationListData(List<AssociationListInfoBean.UserClassesListBean> userClassesListBeans);

        void finishRefresh();

        /**
         * Gets the server total after a success, or the number of rows held after a failure.
         */
        void LoadMore(int total);

    }

    interface Presenter extends BaseIPresenter<JyMyAssociationContract.View> {

        /**
         * True restarts from page 1; false asks for the page after the last one that loaded.
         */
        void getAssociationList(boolean isRefresh);

    }

    public interface Model extends BaseIModel {

        /**
         * current is the 1-based page number and pageSize is the number of rows per page.
         */
        Flowable<BaseEntity<AssociationListInfoBean>> getAssociationList(int current, int pageSize);

    }
}
