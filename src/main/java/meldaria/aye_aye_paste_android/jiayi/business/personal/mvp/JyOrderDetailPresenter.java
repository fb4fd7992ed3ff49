/*
 * Drives an order detail screen: each public method makes one model call, subscribes a callback
 * that reports the outcome to the view, and hands the subscription to the view's addDisposable.
 * The fetched detail is cached in mOrderDetailInfo. Because of that cache, a later failed reload
 * can still pass the last good data to setStateLayout. Cancel and delete report only a success
 * flag to the view, and payment reports a success flag plus a JSON charge string.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.JyOrderDetailBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.PaySuccessBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEmptySubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import com.google.gson.Gson;

import dev.utils.app.toast.ToastUtils;

public class JyOrderDetailPresenter extends BasePresenter<JyOrderDetailContract.View, JyOrderDetailContract.Model> implements JyOrderDetailContract.Presenter {

    /**
     * Last detail received. It stays null until the first successful fetch, and a failure does not
     * clear it, so setStateLayout on failure gets either null or the older detail.
     */
    private JyOrderDetailBean mOrderDetailInfo;

    public JyOrderDetailPresenter(JyOrderDetailContract.View mView) {
        this.mView = mView;
        this.mModel = new JyOrderDetailModel();
    }

    @Override
    public void getOrderDetailInfo(String orderNo) {
        BaseSubscriber<JyOrderDetailBean> subscriber = mModel.getOrderDetailInfo(orderNo)
                .subscribeWith(new BaseSubscriber<JyOrderDetailBean>() {
                    @Override
                    public void onFailure(Throwable e, String code, String msg) {
                        // There is no setOrderDetailInfo call here, so the view keeps whatever
                        // detail it already shows.
                        mView.setStateLayout(e, mOrderDetailInfo);
                    }

                    @Override
                    public void onSuccess(JyOrderDetailBean userOrderListBean, String resultMsg) {
                        mOrderDetailInfo = userOrderListBean;
                        mView.setOrderDetailInfo(mOrderDetailInfo);
                        // The error slot is null here, while the failure branch passes e in that
                        // slot.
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
                        // Only a boolean reaches the view; the server's code and msg are dropped.
                        if(mView != null) mView.cancelOrder(false);
                    }

                    @Override
                    public void onSuccess(String resultMsg) {
                        if(mView != null) mView.cancelOrder(true);
                    }
                });
        // When no view is set the subscription is not registered, even though subscribeWith has
        // already started the request.
        if(mView != null) mView.addDisposable(subscriber);
    }

    @Override
    public void deleteOrder(String orderNo) {
        BaseEmptySubscriber subscriber = mModel.deleteOrder(orderNo)
                .subscribeWith(new BaseEmptySubscriber() {
                    @Override
                    public void onFailure(Throwable e, String code, String msg) {
                        mView.deleteOrder(false);
                    }

                    @Override
                    public void onSuccess(String resultMsg) {
                        mView.deleteOrder(true);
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
                        if(mView != null) {
                            mView.doPay(false, null);
                            ToastUtils.showShort(msg);
                        }
                    }

                    @Override
                    public void onSuccess(PaySuccessBean paySuccessBean, String resultMsg) {
                        // The try also catches a null paySuccessBean or a Gson failure, so such a
                        // response is printed and the view gets no doPay call at all.
                        try {
                            if(mView != null) {
                                // A new Gson instance turns paySuccessBean.charge into a JSON
                                // string, so the view receives text rather than the object.
                                String charge = new Gson().toJson(paySuccessBean.charge);
                                mView.doPay(true, charge);
                            }
                        } catch (Exception e) { e.printStackTrace(); }
                    }
                });
        if(mView != null) mView.addDisposable(subscriber);
    }
}
