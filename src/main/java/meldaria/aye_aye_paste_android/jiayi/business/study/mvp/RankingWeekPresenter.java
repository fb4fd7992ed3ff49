/*
 * Loads the total and weekly rankings page by page, accumulates the pages into in-memory lists,
 * and sends praise requests that mark entries as praised once the server accepts them. Each
 * request is subscribed through the model, and its subscription is handed to the view with
 * addDisposable. Both list loaders step and roll back the same mCurrent counter, so loading one
 * list moves the page number the other will use next. A successful praise only edits the held list
 * items, which are the same list objects the view was handed.
 */
package meldaria.aye_aye_paste_android.jiayi.business.study.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.study.bean.RankingTotalBean;
import meldaria.aye_aye_paste_android.jiayi.business.study.bean.RankingWeekBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEmptySubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import java.util.ArrayList;
import java.util.List;

public class RankingWeekPresenter extends BasePresenter<RankingContract.View, RankingContract.Model> implements RankingContract.Presenter {
    private List<RankingTotalBean.ListenRankListBean> listenRankList = new ArrayList<>();
    private RankingTotalBean rankingTotalBean;
    /**
     * Page counter shared by both rankings, starting at 1; it is moved before each request is
     * sent.
     */
    public int mCurrent = 1;
    private int mPageSize = 20;
    private List<RankingWeekBean.WeekRankListBean> mWeekRankList = new ArrayList<>();
    private RankingWeekBean rankingWeekBean;

    public RankingWeekPresenter(RankingContract.View view) {
        mView = view;
        mModel = new RankingWeekModel();
    }


    /**
     * 查询全部时间段累计排行榜
     *
     * @param isRefresh
     */
    @Override
    public void getRankingTotalData(final boolean isLoadMore, final boolean isRefresh) {
        // Saved so the failure callback can restore it. Refresh resets the counter to 1 and
        // anything else steps it forward, so isLoadMore itself does not affect which page is
        // requested.
        final int previousPage = mCurrent;
        if (isRefresh) {
            mCurrent = 1;
        } else {
            mCurrent += 1;
        }
        BaseSubscriber subscriber = mModel.getRankTotalList(mCurrent, mPageSize).subscribeWith(new BaseSubscriber<RankingTotalBean>() {
            @Override
            public void onFailure(Throwable e, String msg, String code) {
                // Undo the page step so the next load-more asks for the same page again. For
                // example, a failed page 3 leaves mCurrent at 2, and the retry requests 3. A
                // failed refresh keeps the page of the list still shown.
                mCurrent = previousPage;
                mView.finishRefresh();
                mView.LoadMore(999);
                // Passes the last successful bean, which is null until one load has succeeded.
                mView.setStateLayout(e, RankingWeekPresenter.this.rankingTotalBean);
            }

            @Override
            public void onSuccess(RankingTotalBean rankingTotalBean, String msg) {
                RankingWeekPresenter.this.rankingTotalBean = rankingTotalBean;
                // An empty or missing page leaves the held list as it was and skips the list
                // callback, but the header data, the paging total and the state are still
                // reported.
                if (rankingTotalBean.listenRankList != null && rankingTotalBean.listenRankList.size() != 0) {
                    if (isRefresh) {
                        // A refresh replaces the held list with the response's own list object,
                        // and later load-more pages are appended to that object.
                        listenRankList = rankingTotalBean.listenRankList;
                    } else {
                        listenRankList.addAll(rankingTotalBean.listenRankList);
                    }
                    mView.getRankingTotalList(isLoadMore, listenRankList);
                }
                mView.getRankingTotalData(rankingTotalBean);
                mView.finishRefresh();
                mView.LoadMore(rankingTotalBean.total);
                mView.setStateLayout(null, rankingTotalBean);
                mView.success();

            }
        });
        mView.addDisposable(subscriber);
    }

    /**
     * 累计榜点赞
     * @param userId
     * @param listenRankId
     */
    @Override
    public void getRankingTotalPrais(int userId, final int listenRankId) {
        BaseEmptySubscriber subscriber = mModel.RankingTotalPraise(userId, listenRankId).subscribeWith(new BaseEmptySubscriber() {
            // A failed praise leaves the list untouched and tells the view nothing.
            @Override
            public void onFailure(Throwable e, String msg, String code) {

            }

            @Override
            public void onSuccess(String msg) {
                updateTotalDate(listenRankId);
            }
        });
        mView.addDisposable(subscriber);
    }

    @Override
    public void getRankingWeekData(final boolean isRefresh) {
        // The boolean is used as a refresh flag here: true restarts at page 1, and false steps to
        // the next page, for example from 2 to 3.
        final int previousPage = mCurrent;
        if (isRefresh) {
            mCurrent = 1;
        } else {
            mCurrent += 1;
        }
        BaseSubscriber subscriber = mModel.getRankWeekList(mCurrent, mPageSize).subscribeWith(new BaseSubscriber<RankingWeekBean>() {
            @Override
            public void onFailure(Throwable e, String msg, String code) {
                // Restores the page captured before the step, as in the total loader, so a retry
                // asks for the same page.
                mCurrent = previousPage;
                mView.finishRefresh();
                mView.LoadMore(999);
                mView.setStateLayout(e, rankingWeekBean);

            }

            @Override
            public void onSuccess(RankingWeekBean rankingWeekBean, String msg) {
                RankingWeekPresenter.this.rankingWeekBean = rankingWeekBean;
                if (rankingWeekBean.weekRankList != null && rankingWeekBean.weekRankList.size() != 0) {
                    if (isRefresh) {
                        mWeekRankList = rankingWeekBean.weekRankList;
                    } else {
                        mWeekRankList.addAll(rankingWeekBean.weekRankList);
                    }
                    mView.getRankingWeeklyList(mWeekRankList);
                }
                mView.getRankingWeeklyData(rankingWeekBean);
                mView.finishRefresh();
                mView.LoadMore(rankingWeekBean.total);
                mView.setStateLayout(null, rankingWeekBean);
                mView.success();


            }
        });
        mView.addDisposable(subscriber);
    }

    /**
     * 最近一周排行榜点赞
     *
     * @param mWeekRankId
     */
    @Override
    public void getRankingWeekPrais(int userId, final int mWeekRankId) {
        BaseEmptySubscriber subscriber = mModel.weekPraise(userId, mWeekRankId).subscribeWith(new BaseEmptySubscriber() {
            @Override
            public void onFailure(Throwable e, String msg, String code) {

            }

            @Override
            public void onSuccess(String msg) {
                updateWeekDate(mWeekRankId);
            }
        });
        mView.addDisposable(subscriber);
    }


    public void updateTotalDate(int listenRankId) {
        // Marks every entry whose id matches, not just the first. An entry with id 7 and praiseNum
        // 4 ends with isPraise 1 and praiseNum 5; if nothing matches, nothing changes.
        int size = listenRankList.size();
        for (int i = 0; i < size; i++) {
            if (listenRankList.get(i).id == listenRankId) {
                listenRankList.get(i).isPraise = 1;
                listenRankList.get(i).praiseNum += 1;
            }
        }

    }

    public void updateWeekDate(int mWeekRankId) {
        // Same update on the weekly list, which is the object handed to getRankingWeeklyList.
        int size = mWeekRankList.size();
        for (int i = 0; i < size; i++) {
            if (mWeekRankList.get(i).id == mWeekRankId) {
                mWeekRankList.get(i).isPraise = 1;
                mWeekRankList.get(i).praiseNum += 1;
            }
        }
    }
}
