/*
 * Declares the view, model and presenter roles for a paged list of unclaimed learning-card give
 * records, plus an action that rolls one record back by its id. The presenter interface has no
 * access modifier, so it is visible only inside this package.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.UnclaimedCardBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

public class JyUnclaimedCardContract {

    public interface View extends BaseIView {

        void setUnclaimedCardListData(List<UnclaimedCardBean.UserLearnCardGiveRecordListBean>  userLearnCardGiveRecordList);

        void finishRefresh();

        void LoadMore(int total);

        /**
         * Reports only whether the rollback request succeeded. The presenter does not reload the
         * list afterwards.
         */
        void rollbackUserLearnCard(boolean success);
    }

    public interface Model extends BaseIModel {

        Flowable<BaseEntity<UnclaimedCardBean>> getUnclaimedCardListData(int current, int pageSize);

        /**
         * The response is a raw BaseEntity with no typed payload.
         */
        Flowable<BaseEntity> rollbackUserLearnCard(int id);
    }

    interface Presenter extends BaseIPresenter<JyUnclaimedCardContract.View> {

        void getUnclaimedCardListData(boolean isRefresh);

        void rollbackUserLearnCard(int id);
    }
}
