/*
 * Defines the ranking screen contract: the callbacks a view implements, the network calls a model
 * exposes, and the actions a presenter offers. Two rankings share it, a cumulative total ranking
 * and a weekly one, each fetched in pages and each with a praise call for a single entry.
 */
package meldaria.aye_aye_paste_android.jiayi.business.study.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.study.bean.RankingTotalBean;
import meldaria.aye_aye_paste_android.jiayi.business.study.bean.RankingWeekBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

public class RankingContract {

    /**
     * The presenter in this package calls finishRefresh and LoadMore after every list load,
     * whether it succeeds or fails; success is called only after a successful load.
     */
    public interface View extends BaseIView {
        void setLoadMoreByTotal(int mTotal);
        void getRankingTotalList(boolean mIsLoadMore, List<RankingTotalBean.ListenRankListBean> mListenRankList);
        void getRankingWeeklyList(List<RankingWeekBean.WeekRankListBean> mWeekRanklist);
        void getRankingWeeklyData(RankingWeekBean mRankingWeekBean);
        void getRankingTotalData(RankingTotalBean rankingTotalBean);
        void finishRefresh() ;
        void success();
        void LoadMore(int mTotal);
    }

    public interface Model extends BaseIModel {
        Flowable<BaseEntity<RankingTotalBean>> getRankTotalList(int current, int pageSize);
        Flowable<BaseEntity<RankingWeekBean>> getRankWeekList(int current, int pageSize);
        Flowable<BaseEntity> RankingTotalPraise(int userId, int listenRankId);
        Flowable<BaseEntity> weekPraise(int userId, int weekRankId);

    }

    /**
     * Package-private, unlike View and Model, so only code in this package can refer to it.
     */
    interface Presenter extends BaseIPresenter<View> {
        void getRankingWeekData(boolean mIsLoadMore);
        void getRankingTotalData(boolean mIsLoadMore, boolean isRefresh);
        void getRankingTotalPrais(int userId, int listenRankId);
        void getRankingWeekPrais(int userId, int weekRankId);
    }

}
