/*
 * Declares the contract for the course list screen as three nested interfaces: a View that
 * receives results, a Model that returns each server request as a Flowable of BaseEntity, and a
 * Presenter that the view calls to start the requests. A presenter calls a Model method,
 * subscribes, and pushes the unwrapped result into the View setters. The state-layout callback
 * takes the error together with both the course list and the banner list, so one call carries what
 * both requests have loaded so far.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.Course;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseBanner;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.retail.bean.XunaiCourseHeaderRspBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.reactivex.Flowable;

import java.util.List;

public class CourseContract {
    public interface View extends BaseIView {
        /**
         * 设置课程列表
         *
         * @param courseList 课程列表
         */
        void setCourseList(List<MultiItemEntity> courseList);

        /**
         * 设置课程地图
         */
        void setMapPic(String mapPic);

        /**
         * 完成刷新
         */
        void finishRefresh();

        /**
         * 设置刷新时的状态
         *
         * @param e          错误异常
         * @param courseList 列表集合
         * @param bannerList banner集合
         */
        void setStateLayoutByPage(Throwable e, List<Course.ProductCategoryVoList> courseList, List<CourseBanner.BannerListBean> bannerList);

        /**
         * 设置加载更多
         *
         * @param pageNumber 页数
         * @param pageCount  页总数
         */
        void setLoadMoreByPageCount(int pageNumber, int pageCount);

        /**
         * 设置课程banner
         */
        void setCourseBanner(List<CourseBanner.BannerListBean> bannerList);

        /**
         * 设置课程头部
         */
        void setCourseHeader(List<XunaiCourseHeaderRspBean> courseHeaderBeanList);
    }

    /**
     * productCategoryList takes a boxed Integer, so callers may pass null, and CoursePresenter
     * does so from its no-argument getCourseList.
     */
    public interface Model extends BaseIModel {
        /**
         * 获取课程列表
         */
        Flowable<BaseEntity<Course>> productCategoryList(Integer productId);

        /**
         * 获取课程banner
         *
         * @param pageSource 页面来源
         * @param customerId 客户id
         */
        Flowable<BaseEntity<CourseBanner>> getCoureseBanner(String pageSource, Integer customerId);

        /**
         * 获取课程头部
         */
        Flowable<BaseEntity<List<XunaiCourseHeaderRspBean>>> getCourseHead();
    }

    /**
     * This interface has no access modifier, so only types in this package can see it.
     * CoursePresenter overloads the no-argument methods here with versions that take an optional
     * id.
     */
    interface Presenter extends BaseIPresenter<View> {
        /**
         * 获取课程列表
         */
        void getCourseList();

        /**
         * 获取课程banner
         */
        void getCoureseBanner();

        /**
         * 获取课程头部
         */
        void getCourseHeader();
    }
}
