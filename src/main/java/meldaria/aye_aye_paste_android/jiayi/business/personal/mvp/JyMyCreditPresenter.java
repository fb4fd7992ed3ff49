/*
 * Runs three independent flows for a credit screen. The paged credit history follows a
 * refresh-or-append scheme, kept in mCurrent and mUserPointListBeans, with the page rolled back
 * when a load-more fails. The diploma list and the diploma claim are single requests whose outcome
 * goes to the view as a boolean. Each subscription is handed to the view for disposal.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyCreditDetailList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyDegreeList;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEmptySubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import java.util.List;

public class JyMyCreditPresenter extends BasePresenter<JyMyCreditContract.View, JyMyCreditContract.Model> implements JyMyCreditContract.Presenter {
    private int mCurrent = 1;
    private int mPageSize = 10;
    /**
     * Credit rows gathered across pages; while it is null, the next call starts again from page 1.
     */
    private List<MyCreditDetailList.UserCreditListBean> mUserPointListBeans;

    public JyMyCreditPresenter(JyMyCreditContract.View view) {
        this.mView = view;
        this.mModel = new JyMyCreditModel();
    }

    @Override
    public void getCreditDetailList(final boolean isRefresh) {
        if (isRefresh || mUserPointListBeans == null) {
            mCurrent = 1;
        } else {
            // Example: after page 2 has loaded, a load-more asks for page 3 of 10 rows.
            mCurrent++;
        }
        BaseSubscriber subscriber = mModel.getCreditDetailList(mCurrent, mPageSize).subscribeWith(new BaseSubscriber<MyCreditDetailList>() {
            @Override
            public void onFailure(Throwable e, String code, String message) {
                if (!isRefresh) {
                    // Restores the page number so a retry asks for the page that failed.
                    mCurrent -= 1;
                }
                //停止刷新
                mView.finishRefreshCreditDetail();
                //加载更多
                mView.LoadMoreCreditDetail(mUserPointListBeans == null ? 0 : mUserPointListBeans.size());
            }

            @Override
            public void onSuccess(MyCreditDetailList bean, String desc) {
                try {
                    List<MyCreditDetailList.UserCreditListBean> userPointListBeans = bean.userCreditList;
                    if (isRefresh || mUserPointListBeans == null) {
                        // A refresh replaces the list reference with the server's list, which may
                        // be null; a null page on append changes nothing.
                        mUserPointListBeans = userPointListBeans;

                    } else if (userPointListBeans != null) {
                        mUserPointListBeans.addAll(userPointListBeans);
                    }
                    mView.setCreditDetailListData(mUserPointListBeans);
                    //停止刷新
                    mView.finishRefreshCreditDetail();
                    //加载更多
                    mView.LoadMoreCreditDetail(bean.total);
                } catch (Exception e) {
                    // If a view call throws, the exception is printed and the later refresh and
                    // load-more calls are skipped.
                    e.printStackTrace();
                }
            }
        });
        mView.addDisposable(subscriber);
    }

    @Override
    public void getDegreeList() {
        // Separate from the credit paging: it shares no page or list state with it and may run at
        // any time.
        BaseSubscriber subscriber = mModel.getDegreeList().subscribeWith(new BaseSubscriber<MyDegreeList>() {
            @Override
            public void onFailure(Throwable e, String code, String message) {
                // Within this file, only this method checks mView for null before using it.
                if (mView != null)
                    mView.setDegreeListData(false, null);
            }

            @Override
            public void onSuccess(MyDegreeList result, String desc) {
                try {
                    if (mView != null)
                        mView.setDegreeListData(true, result.userDiplomaList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (mView != null)
            mView.addDisposable(subscriber);
    }

    @Override
    public void userReceiveDegree(int diplomaId) {
        // Uses BaseEmptySubscriber, so success gets only a String and no parsed body.
        BaseEmptySubscriber subscriber = mModel.userReceiveDegree(diplomaId).subscribeWith(new BaseEmptySubscriber() {
            @Override
            public void onFailure(Throwable e, String code, String message) {
                mView.userReceiveDegree(false);

            }

            @Override
            public void onSuccess(String result) {
                // The view is only told that the claim succeeded; the diploma list is not reloaded
                // here.
                mView.userReceiveDegree(true);
            }
        });
        mView.addDisposable(subscriber);
    }
}
