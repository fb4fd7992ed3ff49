/*
 * Presenter for the coupon picker: it subscribes to JySelectCouponModel's list request, caches the
 * last list that arrived, and reports each result through the view's list callback followed by
 * setStateLayout.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.SelectCouponList;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import java.util.List;

/**
 * detail: 选择优惠券 业务逻辑
 */
public class JySelectCouponPresenter extends BasePresenter<JySelectCouponContract.View, JySelectCouponContract.Model>
        implements JySelectCouponContract.Presenter {

    public JySelectCouponPresenter(JySelectCouponContract.View view) {
        mView = view;
        mModel = new JySelectCouponModel();
    }

    /**
     * Last coupon list from a successful response, null until one arrives. On failure this is what
     * setStateLayout receives, so a failed reload after a three-coupon load still hands those
     * three coupons back along with the error.
     */
    private List<SelectCouponList.UserCouponListBean> mCouponListBeans;

    @Override
    public void getSelectCouponList(String orderNo) {
        BaseSubscriber subscriber = mModel.getSelectCouponList(orderNo).subscribeWith(new BaseSubscriber<SelectCouponList>() {
            @Override
            public void onFailure(Throwable e, String errorMsg, String code) {
                if (mView != null) {
                    mView.getSelectCouponList(false, null);
                    mView.setStateLayout(e, mCouponListBeans);
                }
            }

            @Override
            public void onSuccess(SelectCouponList selectCouponList, String msg) {
                try {
                    // The cache is updated before the view check, so it stays current even while
                    // no view is attached.
                    mCouponListBeans = selectCouponList.userCouponList;
                    if (mView != null) {
                        mView.getSelectCouponList(true, selectCouponList.userCouponList);
                        mView.setStateLayout(null, selectCouponList.userCouponList);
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
