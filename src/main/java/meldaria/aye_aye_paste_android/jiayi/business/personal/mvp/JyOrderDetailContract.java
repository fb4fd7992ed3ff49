/*
 * Declares the order detail contract: load one order by its number, cancel it, delete it, or pay
 * for it with a chosen payment way. Each model call returns a Flowable of the server envelope. The
 * view receives the loaded bean or a success flag for each action, and doPay also hands back the
 * order number. Nothing here holds state between calls.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.JyOrderDetailBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.PaySuccessBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

public class JyOrderDetailContract {
    public interface Model extends BaseIModel {
        //获取订单详情
        Flowable<BaseEntity<JyOrderDetailBean>> getOrderDetailInfo(String orderNo);

        //取消订单
        Flowable<BaseEntity> cancelOrder(String orderNo);

        //删除订单
        Flowable<BaseEntity> deleteOrder(String orderNo);

        //支付订单
        Flowable<BaseEntity<PaySuccessBean>> doPay(String orderNo, String payWay);
    }

    public interface View extends BaseIView {
        void setOrderDetailInfo(JyOrderDetailBean bean);

        void cancelOrder(boolean success);

        void deleteOrder(boolean success);

        /**
         * Carries the paid order's number alongside the result flag.
         */
        void doPay(boolean success, String orderNo);
    }

    /**
     * Package-private, so only classes in this package can refer to this type.
     */
    interface Presenter extends BaseIPresenter<View> {
        void getOrderDetailInfo(String orderNo);

        void cancelOrder(String orderNo);

        void deleteOrder(String orderNo);

        void doPay(String orderNo, String payWay);
    }
}
