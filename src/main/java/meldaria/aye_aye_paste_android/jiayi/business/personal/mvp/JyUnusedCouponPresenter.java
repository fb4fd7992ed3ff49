/*
 * Loads coupons of one status ten at a time, accumulates the pages in mCouponListBeans and pushes
 * the whole list to the view after each success. The status is not stored, so the caller must pass
 * the same value on a refresh and on later load-mores, or pages for different statuses land in one
 * list.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyCouponList;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import java.util.List;

public class JyUnusedCouponPresenter extends BasePresenter<JyUnusedCouponContract.View, JyUnusedCouponContract.Model> implements JyUnusedCouponContract.Presenter {
    private int mCurrent = 1;
    private int mPageSize = 10;
    private List<MyCouponList.UserCouponListBean> mCouponListBeans;

    public JyUnusedCouponPresenter(JyUnusedCouponContract.View view) {
        this.mView = view;
        this.mModel = new JyUnusedCouponModel();
    }

    @Override
    public void getCouponList(int status, boolean isRefresh) {
        // With no list yet, even a load-more starts from page 1. Otherwise the page goes 1, 2, 3
        // with each load-more.
        if (isRefresh || mCouponListBeans == null) {
            mCurrent = 1;
        } else {
            mCurrent++;
        }
        BaseSubscriber<MyCouponList> userSubscriber = mModel.getCouponList(mCurrent, mPageSize, status)
                .subscribeWith(new BaseSubscriber<MyCouponList>() {
                    @Override
                    public void onSuccess(MyCouponList myCouponList, String describe) {
                        try {
                            List<MyCouponList.UserCouponListBean> couponListBeans = myCouponList.userCouponList;
                            if (isRefresh || mCouponListBeans == null) {
                                // A refresh or first load replaces the list, possibly with null.
                                // Later non-null pages are appended to it.
                                mCouponListBeans = couponListBeans;
                            } else if (couponListBeans != null) {
                                mCouponListBeans.addAll(couponListBeans);
                            }
                            mView.setCouponListData(mCouponListBeans);

                            mView.finishRequest();
                            // The server total drives load-more here, while onFailure passes the
                            // number of coupons already held instead.
                            mView.LoadMore(myCouponList.total);
                            mView.setStateLayout(null, mCouponListBeans);
                        } catch (Exception e) {
                            // An exception in the merge or in a view call is printed, and the rest
                            // of the success handling is skipped.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String describe, String errorCode) {
                        // A failed load-more steps the page back so a retry requests the same
                        // page. Example: page 3 fails, so the next load-more asks for 3 again.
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
