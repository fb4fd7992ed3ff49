/*
 * Backs the order list screen and its per-order actions. getOrderList keeps the paging state in
 * mCurrent and accumulates rows in mOrderListBeans. A refresh restarts at page 1, while a
 * load-more requests the next page and appends its rows. The detail, cancel, pay and delete
 * methods each make one model call, report the result to the view and pass the subscription to
 * addDisposable.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.JyOrderDetailBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.PaySuccessBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.UserOrderListBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEmptySubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import com.google.gson.Gson;

import dev.utils.app.toast.ToastUtils;

import java.util.List;

public class JyOrderListPresenter extends BasePresenter<JyOrderListContract.View, JyOrderListContract.Model> implements JyOrderListContract.Presenter {

    /**
     * Page number of the latest request, counted from 1. It is written before the request is sent
     * and stepped back on failure.
     */
    private int mCurrent = 1;
    /**
     * Rows per page, sent as size on every list request.
     */
    private int mPageSize = 10;
    /**
     * Rows shown across all loaded pages. It refers to the server's own list object from the first
     * page or a refresh, and later pages are added into that same list.
     */
    private List<UserOrderListBean.OrderListBean> mOrderListBeans;
    private JyOrderDetailBean mOrderDetailInfo;

    public JyOrderListPresenter(JyOrderListContract.View mView) {
        this.mView = mView;
        this.mModel = new JyOrderListModel();
    }

    /**
     * The flag is true for a refresh and false for a load-more. The callbacks below capture it to
     * choose between replacing and appending.
     */
    @Override
    public void getOrderList(boolean isShowLoadingDialog, int orderStatus) {
        // Saved so that a failure can restore the counter the screen had before this call.
        final int previous = mCurrent;
        if (isShowLoadingDialog) {
            mCurrent = 1;
        } else {
            mCurrent++;
        }
        BaseSubscriber<UserOrderListBean> subscriber = mModel.getOrderList(mCurrent, mPageSize, orderStatus)
                .subscribeWith(new BaseSubscriber<UserOrderListBean>() {
                    @Override
                    public void onFailure(Throwable e, String code, String msg) {
                        // Steps the counter back so the next load-more asks for the failed page
                        // again. A failed page 3 leaves mCurrent at 2. A failed refresh keeps the
                        // counter of the rows still shown.
                        mCurrent = mOrderListBeans != null ? previous : mCurrent - 1;
                        // The view gets back the rows it already had, possibly null, so a failed
                        // load-more leaves the list as it was.
                        mView.setOrderList(mOrderListBeans);
                        mView.finishRefresh();
                        // A fixed 999 is passed here in place of a server total.
                        mView.setLoadMoreByTotal(999);
                        mView.setStateLayout(e, mOrderListBeans);
                    }

                    @Override
                    public void onSuccess(UserOrderListBean userOrderListBean, String resultMsg) {
                        // Example: a refresh returns 10 rows, which become the list; a load-more
                        // for page 2 returns 10 more and the list grows to 20. A null list also
                        // forces a replace, so the first load works even when the flag is false.
                        if (mOrderListBeans == null || isShowLoadingDialog) {
                            mOrderListBeans = userOrderListBean.orderList;
                        } else {
                            mOrderListBeans.addAll(userOrderListBean.orderList);
                        }
                        mView.setOrderList(mOrderListBeans);
                        mView.finishRefresh();
                        // The server's total is passed on unchanged, for example 25 while 20 rows
                        // are shown.
                        mView.setLoadMoreByTotal(userOrderListBean.total);
                        mView.setStateLayout(null, mOrderListBeans);
                    }
                });
        mView.addDisposable(subscriber);
    }

    @Override
    public void getOrderDetailInfo(String orderNo) {
        BaseSubscriber<JyOrderDetailBean> subscriber = mModel.getOrderDetailInfo(orderNo)
                .subscribeWith(new BaseSubscriber<JyOrderDetailBean>() {
                    @Override
                    public void onFailure(Throwable e, String code, String msg) {
                        // Unlike the success path, failure clears the view's detail first and then
                        // still passes the previously cached detail to setStateLayout.
                        mView.setOrderDetailInfo(null);
                        mView.setStateLayout(e, mOrderDetailInfo);
                    }

                    @Override
                    public void onSuccess(JyOrderDetailBean userOrderListBean, String resultMsg) {
                        mOrderDetailInfo = userOrderListBean;
                        mView.setOrderDetailInfo(mOrderDetailInfo);
                        mView.setStateLayout(null, userOrderListBean);
                    }
                });
        mView.addDisposable(subscriber);
    }

    @Override
    public void cancelOrder(String orderNo) {
        BaseEmptySubscriber subscriber = mModel.cancelOrder(orderNo)
                .subscribeWith(new BaseEmptySubscriber() {
                    @Override
                    public void onFailure(Throwable e, String code, String msg) {
                        // Only a boolean reaches the view; the server's code and msg are not
                        // forwarded.
                        mView.cancelOrder(false);
                    }

                    @Override
                    public void onSuccess(String resultMsg) {
                        mView.cancelOrder(true);
                    }
                });
        mView.addDisposable(subscriber);
    }

    @Override
    public void doPay(String orderNo, String payType) {
        BaseSubscriber<PaySuccessBean> subscriber = mModel.doPay(orderNo, payType)
                .subscribeWith(new BaseSubscriber<PaySuccessBean>() {
                    @Override
                    public void onFailure(Throwable e, String msg, String code) {
                        // On failure the charge is null and msg is passed to ToastUtils.showShort, only while a
                        // view is set.
                        if(mView != null) {
                            mView.doPay(false, null);
                            ToastUtils.showShort(msg);
                        }
                    }

                    @Override
                    public void onSuccess(PaySuccessBean paySuccessBean, String resultMsg) {
                        try {
                            if(mView != null) {
                                // The view gets the JSON text of paySuccessBean.charge. Any
                                // exception in this block, including one from a null bean, is
                                // printed and swallowed, and the view then hears nothing.
                                String charge = new Gson().toJson(paySuccessBean.charge);
                                mView.doPay(true, charge);
                            }
                        } catch (Exception e) { e.printStackTrace(); }
                    }
                });
        if(mView != null) mView.addDisposable(subscriber);
    }

    @Override
    public void deleteOrder(String orderNo) {
        BaseEmptySubscriber subscriber = mModel.deleteOrder(orderNo)
                .subscribeWith(new BaseEmptySubscriber() {
                    @Override
                    public void onFailure(Throwable e, String code, String msg) {
                        // As with cancel, only a success flag reaches the view.
                        mView.deleteOrder(false);
                    }

                    @Override
                    public void onSuccess(String resultMsg) {
                        mView.deleteOrder(true);
                    }
                });
        mView.addDisposable(subscriber);
    }
}
