/*
 * Defines the contract for the purchased study card screen: a paged card list, using one card, and
 * giving cards away. The model returns Flowables, and the presenter turns their results into view
 * callbacks. The view receives the accumulated list, plus a success flag for each of the two
 * actions.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.DonationStudyCardBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyPurchasedStudyCardList;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

public class JyMyLearningCardContract {
    public interface Model extends BaseIModel {
        //分页获取已购学习卡列表
        Flowable<BaseEntity<MyPurchasedStudyCardList>> getMyLearningCardListData(int current, int pageSize);

        //学习卡领养
        Flowable<BaseEntity> useLearnCard(int learnCardId);

        //学习卡转赠
        Flowable<BaseEntity<DonationStudyCardBean>> userDonationStudyCard(int learnCardGiveId, int platform, int giveNum);
    }

    public interface View extends BaseIView {
        void setMyLearningCardListData(List<MyPurchasedStudyCardList.UserLearnCardListBean> userLearnCardListBeans);

        void finishRefresh();

        void LoadMore(int total);

        /**
         * Receives true when the request succeeded and false when it failed.
         */
        void useLearnCard(boolean success);

        /**
         * On failure the presenter passes 0 for both the record id and the count. On success it
         * passes the id returned by the server and the count it was asked to give.
         */
        void userDonationStudyCard(boolean success, int learnCardGiveRecordId, int giveNum);
    }

    interface Presenter extends BaseIPresenter<View> {
        void getMyLearningCardListData(boolean showLoading);

        void useLearnCard(int learnCardId);

        /**
         * shareNum reaches the model as giveNum and is echoed back to the view on success.
         */
        void userDonationStudyCard(int learnCardGiveId, int platform, int shareNum);
    }
}
