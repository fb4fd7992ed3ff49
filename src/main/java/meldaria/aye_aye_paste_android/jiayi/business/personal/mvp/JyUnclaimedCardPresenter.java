/*
 * Keeps a paged, accumulating list of unclaimed card records for the view and relays the outcome
 * of a single rollback request. getUnclaimedCardListData first picks the page and subscribes to
 * the model. It then merges the returned page into mGiveRecordListBeans and tells the view, in
 * order, to show the data, stop refreshing, update load-more and set its state layout. Every
 * subscription is handed to the view through addDisposable.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.UnclaimedCardBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEmptySubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import java.util.List;

public class JyUnclaimedCardPresenter extends BasePresenter<JyUnclaimedCardContract.View, JyUnclaimedCardContract.Model> implements JyUnclaimedCardContract.Presenter {
    /**
     * One-based page index tied to mGiveRecordListBeans. It advances only when a list already
     * exists.
     */
    private int mCurrent = 1;
    private int mPageSize = 10;
    private List<UnclaimedCardBean.UserLearnCardGiveRecordListBean> mGiveRecordListBeans;

    public JyUnclaimedCardPresenter(JyUnclaimedCardContract.View view) {
        this.mView = view;
        this.mModel = new JyUnclaimedCardModel();
    }

    @Override
    public void getUnclaimedCardListData(boolean isRefresh) {
        // A load-more with no list yet is treated as a refresh, so the first request always asks
        // for page 1 rather than page 2.
        if (isRefresh || mGiveRecordListBeans == null) {
            mCurrent = 1;
        } else {
            mCurrent++;
        }
        BaseSubscriber<UnclaimedCardBean> userSubscriber = mModel.getUnclaimedCardListData(mCurrent, mPageSize)
                .subscribeWith(new BaseSubscriber<UnclaimedCardBean>() {
                    @Override
                    public void onSuccess(UnclaimedCardBean unclaimedCardBean, String describe) {
                        try {
                            List<UnclaimedCardBean.UserLearnCardGiveRecordListBean> giveRecordListBeans = unclaimedCardBean.userLearnCardGiveRecordList;
                            // A refresh or first load replaces the list with the server's page,
                            // which may be null. A later page is appended only when it is
                            // non-null, so an absent page leaves the list as it was.
                            if (isRefresh || mGiveRecordListBeans == null) {
                                mGiveRecordListBeans = giveRecordListBeans;
                            } else if (giveRecordListBeans != null) {
                                mGiveRecordListBeans.addAll(giveRecordListBeans);
                            }
                            mView.setUnclaimedCardListData(mGiveRecordListBeans);

                            mView.finishRefresh();
                            // On success LoadMore gets the server total. On failure it gets the
                            // count already held, for example 10 after one full page, or 0 with no
                            // list.
                            mView.LoadMore(unclaimedCardBean.total);
                            mView.setStateLayout(null, mGiveRecordListBeans);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String describe, String errorCode) {
                        // Undoes a load-more's page advance so the next attempt asks for the same
                        // page. If the list was still null, the page drops to 0, but the next call
                        // resets it to 1.
                        if (!isRefresh) {
                            mCurrent--;
                        }
                        mView.finishRefresh();
                        mView.LoadMore((mGiveRecordListBeans == null ? 0 : mGiveRecordListBeans.size()));
                        mView.setStateLayout(e, mGiveRecordListBeans);
                    }
                });
        mView.addDisposable(userSubscriber);
    }

    @Override
    public void rollbackUserLearnCard(int id) {
        // The rollback response carries no data, so an empty subscriber maps success and failure
        // to true or false on the view.
        BaseEmptySubscriber userSubscriber = mModel.rollbackUserLearnCard(id).subscribeWith(new BaseEmptySubscriber() {
            @Override
            public void onSuccess(String describe) {
                mView.rollbackUserLearnCard(true);
            }

            @Override
            public void onFailure(Throwable e, String describe, String errorCode) {
                mView.rollbackUserLearnCard(false);
            }
        });
        mView.addDisposable(userSubscriber);
    }
}
