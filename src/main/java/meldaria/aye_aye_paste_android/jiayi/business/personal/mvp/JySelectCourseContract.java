/*
 * MVP contract for picking a course when ordering from the home page. The Model fetches a
 * marketing list for a user id, the Presenter drives that request, and the View receives a success
 * flag with the list's products. The view callback is named getProductList rather than after the
 * model call, and the Presenter interface is package-private.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MarketingList;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

/**
 * detail: 选择课程（首页下单）
 */
public class JySelectCourseContract {

    /**
     * M 层，数据处理与服务端交互 Retrofit Okhttp
     */
    public interface Model extends BaseIModel {
        Flowable<BaseEntity<MarketingList>> getMarketingList(String userId);
    }

    /**
     * V 层，页面交互
     */
    public interface View extends BaseIView {
        void getProductList(boolean isOk, List<MarketingList.ProductListBean> products);
    }

    /**
     * P 层，业务逻辑
     */
    interface Presenter extends BaseIPresenter<JySelectCourseContract.View> {
        void getMarketingList(String userId);

    }
}
