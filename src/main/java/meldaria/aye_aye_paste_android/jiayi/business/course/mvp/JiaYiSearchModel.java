/*
 * Fetches one page of course search results from the shared jiayi Retrofit service and applies the
 * io_main transformer from BaseRxSchedulers before the presenter subscribes; the arguments are
 * passed through unchanged.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseSearch;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

public class JiaYiSearchModel implements JiaYiSearchContract.Model {
    @Override
    public Flowable<BaseEntity<CourseSearch>> productSearch(int current, int size, String courseName) {
        return BaseRetrofit.jiayi().productSearch(current, size, courseName)
                .compose(BaseRxSchedulers.io_main());
    }
}
