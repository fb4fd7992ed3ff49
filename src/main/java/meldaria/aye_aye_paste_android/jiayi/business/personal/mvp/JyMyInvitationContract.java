/*
 * Declares the three roles for the paged invitation list. The model fetches one page as a
 * Flowable, the presenter drives paging from a showLoading flag, and the view shows the
 * accumulated rows and ends the refresh or load-more.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.InvitationList;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

public class JyMyInvitationContract {
    public interface Model extends BaseIModel {
        Flowable<BaseEntity<InvitationList>> getInvitationList(int current, int pageSize);
    }

    public interface View extends BaseIView {
        void setInvitationList(List<InvitationList.InvitationListBean> invitationListBeans);

        void finishRefresh();

        void LoadMore(int total);
    }

    interface Presenter extends BaseIPresenter<View> {
        /**
         * Passing true restarts from page 1 and replaces the list; passing false requests the next
         * page and appends it.
         */
        void getInvitationList(boolean showLoading);
    }
}
