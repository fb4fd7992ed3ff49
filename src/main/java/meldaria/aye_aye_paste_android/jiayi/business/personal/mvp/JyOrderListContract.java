/*
 * Declares the three roles of the order list screen. The model returns RxJava Flowables of
 * BaseEntity-wrapped results, the presenter starts each request, and the view receives list data,
 * paging totals and success flags. Besides the paged list, the contract also covers the per-order
 * actions of detail, cancel, pay and delete.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.JyOrderDetailBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.PaySuccessBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.UserOrderListBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

public class JyOrderListContract {

    public interface Model extends BaseIModel {
        /**
         * current is the page number and size is the number of rows per page; the list presenter
         * starts current at 1 and always sends 10.
         */
        Flowable<BaseEntity<UserOrderListBean>> getOrderList(int current, int size, int orderStatus);
        Flowable<BaseEntity<JyOrderDetailBean>> getOrderDetailInfo(String orderNo);
        /**
         * Cancel and delete use a raw BaseEntity with no payload type, so the caller only learns
         * success or failure.
         */
        Flowable<BaseEntity> cancelOrder(String orderNo);
        Flowable<BaseEntity<PaySuccessBean>> doPay(String orderNo, String payType);
        Flowable<BaseEntity> deleteOrder(String orderNo);
    }

    public interface View extends BaseIView {
        void setOrderList(List<UserOrderListBean.OrderListBean> orderListBeans);
        void finishRefresh();
        void setLoadMoreByTotal(int total);
        void setOrderDetailInfo(JyOrderDetailBean orderDetailInfo);
        void cancelOrder(boolean isCancelOrder);
        void doPay(boolean isDoPay, String charge);
        void deleteOrder(boolean isDeleteOrder);
    }

    /**
     * It has no public modifier, so only this package can name it.
     */
    interface Presenter extends BaseIPresenter<View> {
        void getOrderList(boolean isFresh, int orderType);
        void getOrderDetailInfo(String orderNo);
        void cancelOrder(String orderNo);
        void doPay(String orderNo, String payType);
        void deleteOrder(String orderNo);
    }
}
