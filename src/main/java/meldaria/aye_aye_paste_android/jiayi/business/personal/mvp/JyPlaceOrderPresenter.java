/*
 * Presenter for the confirm-order screen: the constructor pairs the given view with a new
 * JyPlaceOrderModel. Each public method subscribes a BaseSubscriber to the matching model Flowable
 * and reports the outcome through the view callback of the same name. Each onSuccess wraps its
 * work in a try/catch that only prints the stack trace, so an unexpected null payload ends with no
 * view call at all. The subscriber is handed to mView.addDisposable when a view is attached.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.JyOrderInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.PaySuccessBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.PlaceOrderBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import com.google.gson.Gson;

import dev.utils.app.toast.ToastUtils;

/**
 * detail: 确认下单 业务逻辑
 */
public class JyPlaceOrderPresenter extends BasePresenter<JyPlaceOrderContract.View, JyPlaceOrderContract.Model>
        implements JyPlaceOrderContract.Presenter {

    public JyPlaceOrderPresenter(JyPlaceOrderContract.View view) {
        mView = view;
        mModel = new JyPlaceOrderModel();
    }

    @Override
    public void coursePlaceOrder(String placeOrderByProduct) {
        // The model call runs first, so a JSON parse error in placeOrderByProduct escapes this
        // method before any subscriber exists.
        BaseSubscriber subscriber = mModel.coursePlaceOrder(placeOrderByProduct).subscribeWith(new BaseSubscriber<PlaceOrderBean>() {

            @Override
            public void onFailure(Throwable e, String errorMsg, String code) {
                if (mView != null) {
                    // Failure reports false with no order number or expiry time.
                    mView.coursePlaceOrder(false, null, null);
                }
            }

            @Override
            public void onSuccess(PlaceOrderBean placeOrderBean, String msg) {
                try {
                    if (mView != null) {
                        // A product the user already bought is reported as false but still carries
                        // the returned order number and expiry time, unlike the failure path,
                        // which passes nulls.
                        if (placeOrderBean.isBoughtProduct == true) {
                            mView.coursePlaceOrder(false, placeOrderBean.orderNo, placeOrderBean.expireTime);
                        } else {
                            mView.coursePlaceOrder(true, placeOrderBean.orderNo, placeOrderBean.expireTime);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Registration happens only when a view is attached; otherwise the request still runs, and
        // nothing here holds the subscriber.
        if (mView != null)
            mView.addDisposable(subscriber);
    }

    @Override
    public void doPay(String id, String payway) {
        BaseSubscriber subscriber = mModel.doPay(id, payway).subscribeWith(new BaseSubscriber<PaySuccessBean>() {

            @Override
            public void onFailure(Throwable e, String errorMsg, String code) {
                if (mView != null) {
                    mView.doPay(false, null);
                    // The server's error message is also toasted, the only callback in these
                    // presenters that does so.
                    ToastUtils.showShort(errorMsg);
                }
            }

            @Override
            public void onSuccess(PaySuccessBean paySuccessBean, String msg) {
                try {
                    if (mView != null) {
                        // The charge payload is re-serialized to JSON with a plain Gson before it
                        // reaches the view; a null charge becomes the string "null".
                        String charge = new Gson().toJson(paySuccessBean.charge);
                        mView.doPay(true, charge);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (mView != null)
            mView.addDisposable(subscriber);
    }

    @Override
    public void getOrderInfo(String id) {
        BaseSubscriber subscriber = mModel.getOrderInfo(id).subscribeWith(new BaseSubscriber<JyOrderInfoBean>() {
            @Override
            public void onFailure(Throwable e, String errorMsg, String code) {
                if (mView != null) {
                    // Failure passes a null bean with the server's error message, while success
                    // passes the bean with its message.
                    mView.getOrderInfo(null, errorMsg);
                }
            }

            @Override
            public void onSuccess(JyOrderInfoBean jyOrderInfoBean, String msg) {
                try {
                    if (mView != null) {
                        mView.getOrderInfo(jyOrderInfoBean, msg);
                    }
                    // The order's shoppingCartProductVoList goes to setStateLayout with a null
                    // error, the same success pattern the coupon and course presenters follow.
                    mView.setStateLayout(null, jyOrderInfoBean.shoppingCartProductVoList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (mView != null)
            mView.addDisposable(subscriber);
    }

    @Override
    public void learnCardPlaceOrder(String placeOrderByProduct) {
        BaseSubscriber subscriber = mModel.learnCardPlaceOrder(placeOrderByProduct).subscribeWith(new BaseSubscriber<PlaceOrderBean>() {

            @Override
            public void onFailure(Throwable e, String errorMsg, String code) {
                if (mView != null) {
                    mView.learnCardPlaceOrder(false, null, null);
                }
            }

            @Override
            public void onSuccess(PlaceOrderBean placeOrderBean, String msg) {
                try {
                    if (mView != null) {
                        // Unlike coursePlaceOrder, success is always reported as true;
                        // isBoughtProduct is not consulted here.
                        mView.learnCardPlaceOrder(true, placeOrderBean.orderNo, placeOrderBean.expireTime);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (mView != null)
            mView.addDisposable(subscriber);
    }
}
