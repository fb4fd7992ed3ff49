/*
 * Declares the course detail screen's contract: the Model returns one Flowable per request, for
 * course detail by course id and for discount and marketing info by course template id. The
 * Presenter starts each request, and the View gets a success flag with the bean, which the
 * presenter sends as null on failure.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.MarketingInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.CourseDetailBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.DiscountsInfoBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

public class JyCourseDetailContract {


    public interface View extends BaseIView {
        void getDiscountsInfo(boolean isSuccess, DiscountsInfoBean discountsInfoBean);
        void getCourseDetailInfo(boolean isSuccess, CourseDetailBean mCourseDetail);
        void setMarkeingInfo(boolean isSuccess,MarketingInfoBean discountsInfoBean);
    }

    public interface Model extends BaseIModel {
        /**
         * Each Model method returns the BaseEntity wrapper; the presenter's BaseSubscriber hands
         * its onSuccess the bean itself.
         */
        Flowable<BaseEntity<DiscountsInfoBean>> getDiscountsInfo(int courseTemplateId);
        Flowable<BaseEntity<CourseDetailBean>> getCourseDetailInfo(int courseId);
        Flowable<BaseEntity<MarketingInfoBean>> getMarkeingInfo(int courseTemplateId);
    }

    interface Presenter extends BaseIPresenter<View> {
        void getDiscountsInfo(int courseTemplateId);
        void getCourseDetailInfo(int courseId);
        void getMarkeingInfo(int courseId);
    }
}
