/*
 * Declares the roles for placing an order. The model creates an order for a course or for a learn
 * card, fetches the order's info and pays it, each as a Flowable of BaseEntity. The place-order
 * callbacks give the view an orderNo, and getOrderInfo and doPay both take an orderNo.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.JyOrderInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.PaySuccessBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.PlaceOrderBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

public class JyPlaceOrderContract {

    public interface Model extends BaseIModel {
        Flowable<BaseEntity<PlaceOrderBean>> coursePlaceOrder(String courseId);
        Flowable<BaseEntity<PlaceOrderBean>> learnCardPlaceOrder(String cardId);
        Flowable<BaseEntity<JyOrderInfoBean>> getOrderInfo(String orderNo);
        Flowable<BaseEntity<PaySuccessBean>> doPay(String orderNo, String payType);
    }

    public interface View extends BaseIView {
        void coursePlaceOrder(boolean isPlaceOrder, String courseName, String orderNo);
        void learnCardPlaceOrder(boolean isPlaceOrder, String cardName, String orderNo);
        /**
         * Besides the order bean, the view also receives a separate payTitle string.
         */
        void getOrderInfo(JyOrderInfoBean orderInfo, String payTitle);
        /**
         * charge is a String, as in the list and detail presenters, where it is the Gson JSON of
         * the payment's charge.
         */
        void doPay(boolean isDoPay, String charge);
    }

    /**
     * Package-private, like the Presenter interfaces of the other contracts.
     */
    interface Presenter extends BaseIPresenter<View> {
        void coursePlaceOrder(String courseId);
        void learnCardPlaceOrder(String cardId);
        void getOrderInfo(String orderNo);
        void doPay(String orderNo, String payType);
    }
}
