/*
 * Declares the three MVP roles for the recommended-course list: the Model fetches one page as a
 * Flowable, the Presenter reads the launch extras and requests pages, and the View receives the
 * merged list, the paging total and a title. The title arrives either as a string resource id or
 * as plain text, depending on which Intent extra the Presenter finds.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import android.app.Activity;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.RecommendCourse;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

/**
 * detail: 推荐课程契约类
 */
public class RecommendCourseContract {

    // 自定义 Model 接口
    public interface Model extends BaseIModel {
        // 获取推荐课程列表
        Flowable<BaseEntity<RecommendCourse>> getRecommendCourse(
                int pageNum
                ,int pageSize
                ,Integer type // 课程类型
                ,Integer categoryId // 分类 id
                ,Integer shopId // 门店 ID
        );

    }

    /**
     * detail: 推荐课程 View 层
     */
    public interface View extends BaseIView {
        // 结束刷新
        void finishRefresh();
        // 通过 total 设置尾页
        void setLoadMoreByTotal(int total);
        // 设置推荐课程
        void setRecommendCourse(List<RecommendCourse.ListBean> complete);
        // 设置标题
        void setTitleText(int resId);
        /**
         * Overload for a title given as text rather than a resource id.
         */
        void setTitleText(String title);
    }

    /**
     * detail: 推荐课程 Presenter 层
     */
    interface Presenter extends BaseIPresenter<View> {

        /**
         * Call before getRecommendCourse, since it sets the filters each request sends.
         */
        void getIntentExtras(Activity activity);

        // 获取推荐课程
        void getRecommendCourse(boolean refresh);

    }

}
