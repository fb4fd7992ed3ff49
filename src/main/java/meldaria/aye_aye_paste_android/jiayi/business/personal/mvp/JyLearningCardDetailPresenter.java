/*
 * Loads a paged list of learning cards of a given type and pushes the growing list to the view. A
 * refresh, or any call before the first success, asks for page 1 and replaces the held list. Other
 * calls ask for the next page and append to it. Both outcomes stop the view's refresh, report a
 * count to LoadMore, update the state layout and register the subscription with the view.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.LearningCardDetailBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import java.util.List;

public class JyLearningCardDetailPresenter extends BasePresenter<JyLearningCardDetailContract.View, JyLearningCardDetailContract.Model> implements JyLearningCardDetailContract.Presenter {
    /**
     * Page number of the last request, starting at 1; each page asks for mPageSize (10) rows.
     */
    private int mCurrent = 1;
    private int mPageSize = 10;
    /**
     * Rows gathered so far; while this is null, every call behaves as a refresh.
     */
    private List<LearningCardDetailBean.UserLearningCardList> mUserLearnCardListBeans;

    public JyLearningCardDetailPresenter(JyLearningCardDetailContract.View view) {
        this.mView = view;
        this.mModel = new JyLearningCardDetailModel();
    }

    @Override
    public void getMyLearningCardListData(final boolean isRefresh, int type) {
        if (isRefresh || mUserLearnCardListBeans == null) {
            mCurrent = 1;
        } else {
            // Example: after pages 1 and 2 have loaded, mCurrent is 2, so a load-more asks for
            // page 3.
            mCurrent++;
        }
        BaseSubscriber subscriber = mModel.getMyLearningCardListData(type, mCurrent, mPageSize).subscribeWith(new BaseSubscriber<LearningCardDetailBean>() {
            @Override
            public void onFailure(Throwable e, String code, String message) {
                if (!isRefresh) {
                    // Undo the increment (3 back to 2) so the next load-more asks for the same
                    // page again; a failed refresh leaves it at 1.
                    mCurrent -= 1;
                }
                //停止刷新
                mView.finishRefresh();
                //加载更多
                mView.LoadMore(mUserLearnCardListBeans == null ? 0 : mUserLearnCardListBeans.size());
                mView.setStateLayout(e, mUserLearnCardListBeans);
            }


            @Override
            public void onSuccess(LearningCardDetailBean result, String desc) {
                try {
                    List<LearningCardDetailBean.UserLearningCardList> userLearningCardList = result.userLearningCardList;
                    if (isRefresh || mUserLearnCardListBeans == null) {
                        // The server's list replaces the held reference as it is, even when it is
                        // null; when appending, a null page leaves the list unchanged.
                        mUserLearnCardListBeans = userLearningCardList;

                    } else if (userLearningCardList != null) {
                        mUserLearnCardListBeans.addAll(userLearningCardList);
                    }
                    mView.setMyLearningCardListData(mUserLearnCardListBeans);
                    //停止刷新
                    mView.finishRefresh();
                    //加载更多
                    mView.LoadMore(result.total);
                    mView.setStateLayout(null, mUserLearnCardListBeans);
                } catch (Exception e) {
                    // An exception from any view call is printed and swallowed, so the steps after
                    // it, such as finishRefresh, are skipped.
                    e.printStackTrace();
                }
            }
        });
        mView.addDisposable(subscriber);
    }
}
