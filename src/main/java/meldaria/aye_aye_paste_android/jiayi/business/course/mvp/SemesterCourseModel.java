/*
 * Builds the three semester-course requests on the service from BaseRetrofit.jiayi(), each
 * composed with BaseRxSchedulers.io_main(). The detail call differs from the other two: its id
 * goes into a map under the key productId instead of being passed as a plain argument.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.MarketingInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.SemesterCourse;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.DiscountsInfoBean;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

import java.util.HashMap;

/**
 * detail: 学期课数据层
 */
public class SemesterCourseModel implements SemesterCourseContract.Model {

    // 获取开团优惠信息
    @Override
    public Flowable<BaseEntity<DiscountsInfoBean>> getDiscountsInfo(int productId) {
        return BaseRetrofit.jiayi().getDiscountsInfo(productId).compose(BaseRxSchedulers.io_main());
    }

    // 获取营销报名信息
    @Override
    public Flowable<BaseEntity<MarketingInfoBean>> getMarkeingInfo(int courseId) {
        return BaseRetrofit.jiayi().getMarkeingInfo(courseId).compose(BaseRxSchedulers.io_main());
    }

    // 学期课详情
    @Override
    public Flowable<BaseEntity<SemesterCourse>> getSemesterCourseDetail(int productId) {
        // The key must stay productId, since the map is handed to the service as built.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("productId", productId);
        return BaseRetrofit.jiayi().getSemesterCourseDetail(map).compose(BaseRxSchedulers.io_main());
    }

}
