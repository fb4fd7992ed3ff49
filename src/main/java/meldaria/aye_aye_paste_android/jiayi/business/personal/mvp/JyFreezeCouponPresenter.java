/*
 * Pages through the user's coupons of one type, collecting them in mCouponListBeans and reporting
 * the list, a count for load-more and the state layout to the view. A refresh, or a call while no
 * list is held, restarts at page 1; otherwise the page is advanced before the request and moved
 * back if it fails. The type is not stored, so each call's type applies only to that request.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyCouponList;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import java.util.List;

public class JyFreezeCouponPresenter extends BasePresenter<JyFreezeCouponContract.View, JyFreezeCouponContract.Model> implements
        JyFreezeCouponContract.Presenter {

    /**
     * Page of the last request, starting at 1 and shared by every call of getCouponList.
     */
    private int mCurrent = 1;
    private int mPageSize = 10;
    /**
     * Coupons gathered so far; null until a load succeeds, and while null each call starts at page
     * 1.
     */
    private List<MyCouponList.UserCouponListBean> mCouponListBeans;

    public JyFreezeCouponPresenter(JyFreezeCouponContract.View view) {
        this.mView = view;
        this.mModel = new JyFreezeCouponModel();
    }

    @Override
    public void getCouponList(int type, boolean isRefresh) {
        if (isRefresh || mCouponListBeans == null) {
            mCurrent = 1;
        } else {
            mCurrent++;
        }
        BaseSubscriber<MyCouponList> subscriber = mModel.getCouponList(mCurrent, mPageSize, type).subscribeWith(new BaseSubscriber<MyCouponList>() {
            @Override
            public void onFailure(Throwable throwable, String errorCode, String errorMsg) {
                // Rolls back the page raised for a load-more request, so a failed page 2 is asked
                // for again next time.
                if (!isRefresh) {
                    mCurrent--;
                }
                mView.finishRequest();
                // On failure, LoadMore gets the number of coupons already held, or 0 when none
                // have loaded.
                int count = mCouponListBeans == null ? 0 : mCouponListBeans.size();
                mView.LoadMore(count);
                // The error goes to the state layout together with whatever list is already held,
                // which is still null if the first load failed.
                mView.setStateLayout(throwable, mCouponListBeans);
            }

            @Override
            public void onSuccess(MyCouponList response, String msg) {
                try {
                    List<MyCouponList.UserCouponListBean> mUserCouponListBeans = response.userCouponList;
                    // A refresh or first load replaces the list; a later page is appended in
                    // place, and a null page leaves it as it was.
                    if (isRefresh || mCouponListBeans == null) {
                        mCouponListBeans = mUserCouponListBeans;
                    } else if (mUserCouponListBeans != null) {
                        mCouponListBeans.addAll(mUserCouponListBeans);
                    }
                    mView.setCouponListData(mCouponListBeans);
                    mView.finishRequest();
                    // On success LoadMore gets the server total, and the state layout is then
                    // updated with no error.
                    mView.LoadMore(response.total);
                    mView.setStateLayout(null, mCouponListBeans);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mView.addDisposable(subscriber);
    }
}
