/*
 * Presenter for the course picker, built like the coupon presenter: it subscribes to the
 * marketing-list request, caches the product list from the latest success, and reports each
 * outcome through getProductList and then setStateLayout.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MarketingList;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import java.util.List;

/**
 * detail: 选择课程（首页下单）
 */
public class JySelectCoursePresenter extends BasePresenter<JySelectCourseContract.View, JySelectCourseContract.Model>
        implements JySelectCourseContract.Presenter {
    
    /**
     * Products from the last successful response, null until then; a later failure passes them to
     * setStateLayout alongside the error instead of clearing them.
     */
    private List<MarketingList.ProductListBean> mProductListBeans;

    public JySelectCoursePresenter(JySelectCourseContract.View view) {
        mView = view;
        mModel = new JySelectCourseModel();
    }

    @Override
    public void getMarketingList(String userId) {
        BaseSubscriber subscriber = mModel.getMarketingList(userId).subscribeWith(new BaseSubscriber<MarketingList>() {
            @Override
            public void onFailure(Throwable e, String errorMsg, String code) {
                if (mView != null) {
                    mView.getProductList(false, null);
                    mView.setStateLayout(e, mProductListBeans);
                }
            }

            @Override
            public void onSuccess(MarketingList marketingList, String msg) {
                try {
                    // Cached before the view check, so a response that arrives with no view
                    // attached still refreshes it.
                    mProductListBeans = marketingList.productList;
                    if (mView != null) {
                        mView.getProductList(true, marketingList.productList);
                        mView.setStateLayout(null, marketingList.productList);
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
