/*
 * Declares the view, presenter and model roles for three requests: a paged credit history, the
 * user's diploma list, and claiming a single diploma.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyCreditDetailList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyDegreeList;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

public class JyMyCreditContract {
    public interface View extends BaseIView {
        void setCreditDetailListData(List<MyCreditDetailList.UserCreditListBean> UserCreditListBeans);

        /**
         * Only the paged credit list calls this and LoadMoreCreditDetail; the diploma calls report
         * through their own callbacks.
         */
        void finishRefreshCreditDetail();

        void LoadMoreCreditDetail(int total);

        /**
         * isSuceess is false with a null list when the request failed; on success the list may
         * still be null if the server sent none.
         */
        void setDegreeListData(boolean isSuceess, List<MyDegreeList.UserDiplomaListBean> UserDiplomaListBeans);

        /**
         * Reports whether claiming a diploma succeeded; the response body is not passed on.
         */
        void userReceiveDegree(boolean isSuccess);

    }

    interface Presenter extends BaseIPresenter<JyMyCreditContract.View> {

        void getCreditDetailList(boolean isRefresh);

        void getDegreeList();

        /**
         * diplomaId is sent as given to the claim request.
         */
        void userReceiveDegree(int diplomaId);
    }

    public interface Model extends BaseIModel {

        Flowable<BaseEntity<MyCreditDetailList>> getCreditDetailList(int current, int pageSize);

        Flowable<BaseEntity<MyDegreeList>> getDegreeList();

        /**
         * Returns a raw BaseEntity because the presenter only checks success or failure.
         */
        Flowable<BaseEntity> userReceiveDegree(int diplomaId);

    }
}
