/*
 * Requests one page of recently updated courses from the shared jiayi Retrofit service, passing
 * the page number and size through unchanged, and applies the io_main transformer from
 * BaseRxSchedulers before returning the Flowable.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.LastUpdateCourse;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

public class LastUpdateCourseModel implements LastUpdateCourseContract.Model {
    @Override
    public Flowable<BaseEntity<LastUpdateCourse>> recentUpdatesCourse(int current, int size) {
        return BaseRetrofit.jiayi().recentUpdatesCourse(current, size)
                .compose(BaseRxSchedulers.io_main());
    }
}
