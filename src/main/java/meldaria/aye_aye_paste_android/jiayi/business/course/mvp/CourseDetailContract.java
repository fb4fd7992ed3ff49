/*
 * Declares the contract for the course detail screen. It has a View that receives the course list,
 * header, marketing and discount results, a Model that returns each server request as a Flowable
 * of BaseEntity, and a Presenter that reads ids from the launching Activity and starts the
 * requests. getIntentExtras has to run first, because the other presenter calls use the ids it
 * stores.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import android.app.Activity;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.MarketingInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.DiscountsInfoBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.reactivex.Flowable;

import java.util.List;

public class CourseDetailContract {
    public interface View extends BaseIView {
        /**
         * 设置课程列表
         *
         * @param courseList           课程列表集合
         * @param isListen             是否听完课程
         * @param courseCatalogueId    最后一次听课的课程id
         */
        void setCourseList(List<MultiItemEntity> courseList, boolean isListen, int courseCatalogueId);

        /**
         * 设置头部详情
         */
        void setHeaderDetail(CourseDetail.CourseDetailBean courseDetail, boolean isShowExcellent, int liveState );

        /**
         * 设置营销信息
         */
        void setMarkeingInfo(boolean isSuccess, MarketingInfoBean discountsInfoBean);


        /**
         * Called with true and the payload on success, or with false and null on failure, so
         * implementations must check the flag before touching the bean.
         */
        void setDiscountsInfo(boolean isSuccess,DiscountsInfoBean discountsInfoBean);
    }

    public interface Model extends BaseIModel {
        /**
         * 获取课程详情
         *
         * @param productId 产品id
         * @param courseId  课程id
         */
        Flowable<BaseEntity<CourseDetail>> getCourseDetail(int productId , int courseId);


        /**
         * Takes only the product id, with no optional course id as getCourseDetail has.
         */
        Flowable<BaseEntity<DiscountsInfoBean>> getDiscountsInfo(int productId);
        /**
         * 获取营销信息
         */
        Flowable<BaseEntity<MarketingInfoBean>> getMarkeingInfo(int productId);
    }

    interface Presenter extends BaseIPresenter<View> {
        /**
         * 获取课程详情
         */
        void getCourseDetail();

        /**
         * 获取营销信息
         */
        void getMarkeingInfo();

        void getDiscountsInfo();

        void getIntentExtras(Activity activity);
    }
}
