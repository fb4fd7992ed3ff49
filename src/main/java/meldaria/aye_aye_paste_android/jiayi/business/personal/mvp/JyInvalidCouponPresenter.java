/*
 * Pages through a user's coupon list for a given status and keeps the merged list between calls.
 * getCouponList picks a page and subscribes to the model's request. On success the page replaces
 * or extends mCouponListBeans and the view is updated. On failure a load-more winds the page back.
 * The view is told to finish the request either way.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyCouponList;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import java.util.List;

public class JyInvalidCouponPresenter extends BasePresenter<JyInvalidCouponContract.View, JyInvalidCouponContract.Model> implements JyInvalidCouponContract.Presenter {
    private int mCurrent = 1;
    private int mPageSize = 10;
    /**
     * Null until a page arrives, and a null list sends the next call back to page 1.
     */
    private List<MyCouponList.UserCouponListBean> mCouponListBeans;
    public JyInvalidCouponPresenter(JyInvalidCouponContract.View mView) {
        this.mView = mView;
        mModel = new JyInvalidCouponModel();
    }

    @Override
    public void getCouponList(int status, boolean refreshing) {
        // Page 1 on refresh or before any data; otherwise the next page, e.g. 2 after the first
        // load.
        if (refreshing || mCouponListBeans == null) {
            mCurrent = 1;
        } else {
            mCurrent++;
        }

        BaseSubscriber subscriber = mModel.getCouponList(mCurrent, mPageSize, status)
                .subscribeWith(new BaseSubscriber<MyCouponList>() {

                    @Override
                    public void onFailure(Throwable e, String code, String msg) {
                        // Restore the page number so a retried load-more fetches the same page,
                        // e.g. 3 fails and mCurrent returns to 2.
                        if (!refreshing) {
                            mCurrent--;
                        }
                        mView.finishRequest();
                        // The failure count is the size already held, or 0 with no list.
                        mView.LoadMore(mCouponListBeans == null ? 0 : mCouponListBeans.size());
                        mView.setStateLayout(e, mCouponListBeans);
                    }

                    @Override
                    public void onSuccess(MyCouponList myCouponList, String desc) {
                        try {
                            List<MyCouponList.UserCouponListBean> couponList = myCouponList.userCouponList;
                            // A refresh keeps even a null page, which makes the next load-more
                            // start at page 1; non-null later pages are appended.
                            if (refreshing || mCouponListBeans == null) {
                                mCouponListBeans = couponList;
                            } else if (couponList != null) {
                                mCouponListBeans.addAll(couponList);
                            }
                            mView.setCouponListData(mCouponListBeans);
                            mView.finishRequest();
                            // Success reports the response's total rather than the list size.
                            mView.LoadMore(myCouponList.total);
                            mView .setStateLayout(null, mCouponListBeans);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        mView.addDisposable(subscriber);
    }
}
