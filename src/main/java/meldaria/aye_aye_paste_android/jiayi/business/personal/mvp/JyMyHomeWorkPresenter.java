/*
 * Loads the homework list page by page and hands the growing list to the view. A call with
 * showLoading true, or a call made before any page has succeeded, restarts at page 1 and replaces
 * the held list. Any other call asks for the next page and appends it. Both callbacks end the
 * refresh and report a count to LoadMore, and the subscription is registered with the view through
 * addDisposable.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.HomeWorkList;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import java.util.List;

public class JyMyHomeWorkPresenter extends BasePresenter<JyMyHomeWorkContract.View, JyMyHomeWorkContract.Model> implements JyMyHomeWorkContract.Presenter {
    /**
     * One-based number of the last requested page. It changes before the request is sent and is
     * moved back if a load-more request fails.
     */
    private int mCurrent = 1;
    private int mPageSize = 10;
    /**
     * Rows gathered from every loaded page. It is null until the first success; after that, later
     * pages are appended to the list object that arrived with page 1.
     */
    private List<HomeWorkList.ListBean> mCouponListBeans;

    public JyMyHomeWorkPresenter(JyMyHomeWorkContract.View view) {
        this.mView = view;
        mModel = new JyMyHomeWorkModel();
    }

    @Override
    public void getMyHomeWorkListData(boolean showLoading) {
        // Example: after pages 1 and 2 have loaded, a load-more call asks for page 3, while a
        // refresh asks for page 1 again.
        if (showLoading || mCouponListBeans == null)
            mCurrent = 1;
        else
            mCurrent++;
        BaseSubscriber<HomeWorkList> subscribe = mModel.getMyHomeWorkListData(mCurrent, mPageSize).subscribeWith(new BaseSubscriber<HomeWorkList>() {
            @Override
            public void onFailure(Throwable e, String type, String msg) {
                if (!showLoading) {
                    // Rolling back makes the next load-more ask for the failed page again, so
                    // after a failed page 3 the next request is page 3.
                    mCurrent--;
                }
                mView.finishRefresh();
                // On failure LoadMore gets the number of rows already held, 0 before the first
                // success, not a server total.
                mView.LoadMore(mCouponListBeans == null ? 0 : mCouponListBeans.size());
                mView.setStateLayout(e,mCouponListBeans);
            }

            @Override
            public void onSuccess(HomeWorkList couponList, String msg) {
                try {
                    List<HomeWorkList.ListBean> personalCouponListBeans0 = couponList.list;
                    if (showLoading || mCouponListBeans == null) {
                        mCouponListBeans = personalCouponListBeans0;
                    } else if (personalCouponListBeans0 != null) {
                        mCouponListBeans.addAll(personalCouponListBeans0);
                    }
                    mView.setMyHomeWorkListData(mCouponListBeans);
                    mView.finishRefresh();
                    mView.LoadMore(couponList.total);
                    mView.setStateLayout(null,mCouponListBeans);
                } catch (Exception e) {
                    // An exception thrown here is only printed, and the remaining view calls of
                    // this callback are skipped.
                    e.printStackTrace();
                }
            }
        });
        mView.addDisposable(subscribe);
    }
}
