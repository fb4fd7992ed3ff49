/*
 * Fetches coupons of the given status in pages of ten and merges each page into mCouponListBeans
 * before handing the full list to the view. The view is then told to end the request, update
 * load-more and set its state layout, in that order. The page counter and the list persist between
 * calls, so refresh and load-more must use the same status.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyCouponList;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import java.util.List;

public class JyUsedCouponPresenter extends BasePresenter<JyUsedCouponContract.View, JyUsedCouponContract.Model> implements JyUsedCouponContract.Presenter {
    private int mCurrent = 1;
    private int mPageSize = 10;
    private List<MyCouponList.UserCouponListBean> mCouponListBeans;

    public JyUsedCouponPresenter(JyUsedCouponContract.View view) {
        this.mView = view;
        this.mModel = new JyUsedCouponModel();
    }

    @Override
    public void getCouponList(int status, boolean isRefresh) {
        // An absent list forces page 1 even for a load-more. Otherwise a load-more moves from page
        // n to n + 1.
        if (isRefresh || mCouponListBeans == null) {
            this.mCurrent = 1;
        } else {
            this.mCurrent++;
        }
        BaseSubscriber<MyCouponList> userSubscriber = mModel.getCouponList(mCurrent, mPageSize, status)
                .subscribeWith(new BaseSubscriber<MyCouponList>() {
                    @Override
                    public void onSuccess(MyCouponList myCouponList, String describe) {
                        try {
                            List<MyCouponList.UserCouponListBean> couponListBeans = myCouponList.userCouponList;
                            // The first page or a refreshed page replaces the list, possibly with
                            // null. Non-null later pages are appended.
                            if (isRefresh || mCouponListBeans == null) {
                                mCouponListBeans = couponListBeans;
                            } else if (couponListBeans != null) {
                                mCouponListBeans.addAll(couponListBeans);
                            }
                            mView.setCouponListData(mCouponListBeans);

                            mView.finishRequest();
                            // On success LoadMore receives the server total. On failure it
                            // receives the current list size, or 0 when there is no list.
                            mView.LoadMore(myCouponList.total);
                            mView.setStateLayout(null, mCouponListBeans);
                        } catch (Exception e) {
                            // Exceptions during merging or view updates are printed, and the
                            // remaining success steps are skipped.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String describe, String errorCode) {
                        // Restores the page after a failed load-more. Example: page 2 fails, so
                        // mCurrent returns to 1 and the next load-more retries page 2.
                        if (!isRefresh) {
                            mCurrent--;
                        }
                        mView.finishRequest();
                        mView.LoadMore((mCouponListBeans == null ? 0 : mCouponListBeans.size()));
                        mView.setStateLayout(e, mCouponListBeans);
                    }
                });
        mView.addDisposable(userSubscriber);
    }
}
