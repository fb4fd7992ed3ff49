/*
 * Implements the course list Model by forwarding each call to the shared jiayi Retrofit service
 * and applying BaseRxSchedulers.io_main to every returned Flowable, so the presenter receives
 * streams ready to subscribe.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.Course;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseBanner;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;
import meldaria.aye_aye_paste_android.retail.bean.XunaiCourseHeaderRspBean;

import io.reactivex.Flowable;

import java.util.List;

public class CourseModel implements CourseContract.Model {
    @Override
    public Flowable<BaseEntity<Course>> productCategoryList(Integer productId) {
        return BaseRetrofit.jiayi().productCategoryList(productId).compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity<CourseBanner>> getCoureseBanner(String pageSource, Integer customerId) {
        // pageSource arrives already chosen by CoursePresenter as "4" or "1".
        return BaseRetrofit.jiayi().getCoureseBanner(pageSource, customerId).compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity<List<XunaiCourseHeaderRspBean>>> getCourseHead() {
        return BaseRetrofit.jiayi().getCourseHeader().compose(BaseRxSchedulers.io_main());
    }
}
