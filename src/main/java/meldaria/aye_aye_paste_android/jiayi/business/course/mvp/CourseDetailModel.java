/*
 * Implements the course detail Model by forwarding each call to the shared jiayi Retrofit service
 * and applying the common BaseRxSchedulers.io_main transformer to every returned Flowable.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.MarketingInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.DiscountsInfoBean;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

import java.util.HashMap;

public class CourseDetailModel implements CourseDetailContract.Model {
    @Override
    public Flowable<BaseEntity<CourseDetail>> getCourseDetail(int productId ,int courseId) {
        HashMap<String, Integer> params = new HashMap<>();
        params.put("productId", productId);
        // -1 is the value CourseDetailPresenter falls back to when the intent has no courseId, and
        // here it marks a missing id, so the key is left out of the request map. For example,
        // productId 12 with courseId -1 sends only {productId=12}, while courseId 7 sends both
        // keys.
        if (courseId != -1) {
            params.put("courseId", courseId);
        }
        return BaseRetrofit.jiayi().getCourseDetail(params).compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity<DiscountsInfoBean>> getDiscountsInfo(int productId) {
        return BaseRetrofit.jiayi().getDiscountsInfo(productId).compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity<MarketingInfoBean>> getMarkeingInfo(int productId) {
        return BaseRetrofit.jiayi().getMarkeingInfo(productId).compose(BaseRxSchedulers.io_main());
    }
}
