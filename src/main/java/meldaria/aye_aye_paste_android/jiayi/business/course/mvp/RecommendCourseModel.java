/*
 * Fetches one page of recommended courses through the service from BaseRetrofit.jiayi(),
 * forwarding every filter unchanged and composing the result with BaseRxSchedulers.io_main().
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.RecommendCourse;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

/**
 * detail: 推荐课程数据层
 */
public class RecommendCourseModel implements RecommendCourseContract.Model {

    @Override
    public Flowable<BaseEntity<RecommendCourse>> getRecommendCourse(
            int pageNum, int pageSize, Integer type, Integer categoryId, Integer shopId) {
        // Nothing is sent here; the Retrofit request runs only when the Presenter subscribes.
        return BaseRetrofit.jiayi()
                .getRecommendCourse(pageNum, pageSize, type, categoryId, shopId)
                .compose(BaseRxSchedulers.io_main());
    }

}
