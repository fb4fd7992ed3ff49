/*
 * MVP contract for choosing a coupon for an order. The Model fetches the coupon list for an order
 * number, the Presenter takes the same order number and drives the request, and the View receives
 * a success flag plus the user's coupon entries. The Presenter interface has no public modifier,
 * so only this package can see it.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.SelectCouponList;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

/**
 * detail: 选择优惠券 动态管理
 */
public class JySelectCouponContract {

    /**
     * M 层，数据处理与服务端交互 Retrofit Okhttp
     */
    public interface Model extends BaseIModel {
        Flowable<BaseEntity<SelectCouponList>> getSelectCouponList(String orderNo);
    }

    /**
     * V 层，页面交互
     */
    public interface View extends BaseIView {
        void getSelectCouponList(boolean isOk, List<SelectCouponList.UserCouponListBean> userCouponListBeans);
    }

    /**
     * P 层，业务逻辑
     */
    interface Presenter extends BaseIPresenter<JySelectCouponContract.View> {
        void getSelectCouponList(String orderNo);

    }
}
