/*
 * Declares the MVP roles for a semester course detail screen. The Model offers three separate
 * Flowable requests keyed by an id. The View receives buy info, introduction and schedule from the
 * detail, plus marketing sign-up and group-discount info, each paired with a flag telling whether
 * it arrived. The Presenter reads the id from the Intent and starts each request on its own, so
 * results can come back in any order.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import android.app.Activity;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.MarketingInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.SemesterCourse;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.DiscountsInfoBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

/**
 * detail: 学期课详情契约
 */
public class SemesterCourseContract {

    /* 自定义 Model 接口 */
    public interface Model extends BaseIModel {

        // 学期课详情
        Flowable<BaseEntity<SemesterCourse>> getSemesterCourseDetail(int productId);

        // 获取开团优惠信息
        Flowable<BaseEntity<DiscountsInfoBean>> getDiscountsInfo(int productId);

        // 获取营销报名信息
        Flowable<BaseEntity<MarketingInfoBean>> getMarkeingInfo(int courseiId) ;

    }

    /* View 接口 */
    public interface View extends BaseIView {
        // 设置开团优惠信息
        void setDiscountsInfo(boolean isDiscount, DiscountsInfoBean discountsInfoBean);
        // 设置营销报名信息
        void setMarkeingInfo(boolean isJoin, MarketingInfoBean markeingInfoBean);
        // 设置课程列表
        void setCourseList(List<SemesterCourse.CourseDetailBean.TermCourseListBean> list);
        // 设置购买信息
        void setBuyInfo(SemesterCourse.CourseDetailBean info);
        // 设置产品说明
        void setProductIntroduction(String introduction);
        // 通过 total 设置尾页
        void setLoadMoreByTotal(int total);
    }

    /* Presenter 接口 */
    interface Presenter extends BaseIPresenter<View> {
        /**
         * Must run before the three requests, which all send the id it reads.
         */
        void getIntentExtras(Activity activity);
        // 学期课详情
        void getSemesterCourseDetail();
        // 获取营销报名信息
        void getMarkeingInfo();
        // 获取开团优惠信息
        void getDiscountsInfo();
    }

}
