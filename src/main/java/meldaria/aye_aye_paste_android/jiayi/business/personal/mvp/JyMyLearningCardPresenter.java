/*
 * Backs the purchased study card screen with three independent requests: a paged card list, using
 * one card by id, and giving cards away. Paging keeps a page counter and the accumulated rows
 * across calls. A refresh restarts at page 1 and replaces the rows, and a load-more requests the
 * next page and appends it. The two actions hold no state and only report a success flag to the
 * view; a gift also reports its record id and count. Every subscription goes to the view through
 * addDisposable.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.DonationStudyCardBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyPurchasedStudyCardList;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEmptySubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import java.util.List;

public class JyMyLearningCardPresenter extends BasePresenter<JyMyLearningCardContract.View, JyMyLearningCardContract.Model> implements JyMyLearningCardContract.Presenter {
    /**
     * One-based page of the last list request. It is bumped before a load-more and stepped back
     * when that request fails.
     */
    private int mCurrent = 1;
    private int mPageSize = 10;
    /**
     * Cards from all loaded pages. The field is null until the first successful page, then
     * extended in place by each load-more.
     */
    private List<MyPurchasedStudyCardList.UserLearnCardListBean> mUserLearnCardListBeans;

    public JyMyLearningCardPresenter(JyMyLearningCardContract.View view) {
        this.mView = view;
        mModel = new JyMyLearningCardModel();
    }

    @Override
    public void getMyLearningCardListData(boolean showLoading) {
        // Example: with two pages loaded, a load-more asks for page 3 with page size 10, while a
        // refresh asks for page 1.
        if (showLoading || mUserLearnCardListBeans == null)
            mCurrent = 1;
        else
            mCurrent++;
        BaseSubscriber<MyPurchasedStudyCardList> subscribe = mModel.getMyLearningCardListData(mCurrent, mPageSize).subscribeWith(new BaseSubscriber<MyPurchasedStudyCardList>() {
            @Override
            public void onFailure(Throwable e, String type, String msg) {
                if (!showLoading) {
                    mCurrent--;
                }
                mView.finishRefresh();
                // Unlike the invitation and homework presenters, this one sets no state layout. A
                // failure here only ends the refresh and reports the held row count, 0 if none.
                mView.LoadMore(mUserLearnCardListBeans == null ? 0 : mUserLearnCardListBeans.size());
            }

            @Override
            public void onSuccess(MyPurchasedStudyCardList listBean, String msg) {
                try {
                    List<MyPurchasedStudyCardList.UserLearnCardListBean> userLearnCardList = listBean.userLearnCardList;
                    if (showLoading || mUserLearnCardListBeans == null) {
                        mUserLearnCardListBeans = userLearnCardList;
                    } else if (userLearnCardList != null) {
                        mUserLearnCardListBeans.addAll(userLearnCardList);
                    }
                    mView.setMyLearningCardListData(mUserLearnCardListBeans);
                    mView.finishRefresh();
                    // LoadMore gets the server total here, but the held row count on failure.
                    mView.LoadMore(listBean.total);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mView.addDisposable(subscribe);
    }

    @Override
    public void useLearnCard(int learnCardId) {
        // BaseEmptySubscriber is used because this response carries no typed payload, only a
        // message.
        BaseEmptySubscriber subscribe = mModel.useLearnCard(learnCardId).subscribeWith(new BaseEmptySubscriber() {
            @Override
            public void onFailure(Throwable e, String type, String msg) {
                mView.useLearnCard(false);
            }

            @Override
            public void onSuccess(String msg) {
                mView.useLearnCard(true);
            }
        });
        mView.addDisposable(subscribe);
    }

    @Override
    public void userDonationStudyCard(int learnCardGiveId, int platform, int shareNum) {
        BaseSubscriber<DonationStudyCardBean> subscribe = mModel.userDonationStudyCard(learnCardGiveId, platform, shareNum).subscribeWith(new BaseSubscriber<DonationStudyCardBean>() {
            @Override
            public void onFailure(Throwable e, String type, String msg) {
                mView.userDonationStudyCard(false, 0, 0);
            }

            @Override
            public void onSuccess(DonationStudyCardBean listBean, String msg) {
                // shareNum is echoed from the call arguments, not read from the response, so the
                // view gets the count it asked to give.
                mView.userDonationStudyCard(true, listBean.learnCardGiveRecordId, shareNum);
            }
        });
        mView.addDisposable(subscribe);
    }
}
