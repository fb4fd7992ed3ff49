/*
 * Builds the course detail, discount and marketing requests from the jiayi Retrofit service,
 * passing each id through unchanged and applying the BaseRxSchedulers.io_main() transformer. Each
 * method is a thin pass-through, so no id is checked here.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.MarketingInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.CourseDetailBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.DiscountsInfoBean;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

public class JyCourseDetailModel implements JyCourseDetailContract.Model {


    @Override
    public Flowable<BaseEntity<CourseDetailBean>> getCourseDetailInfo(int courseId) {
        return BaseRetrofit.jiayi().getCourseDetailInfo(courseId).compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity<DiscountsInfoBean>> getDiscountsInfo(int courseTemplateId) {
        return BaseRetrofit.jiayi().getDiscountsInfo(courseTemplateId).compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity<MarketingInfoBean>> getMarkeingInfo(int courseTemplateId) {
        return BaseRetrofit.jiayi().getMarkeingInfo(courseTemplateId).compose(BaseRxSchedulers.io_main());
    }
}
