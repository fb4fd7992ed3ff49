/*
 * Builds the course history requests from the jiayi Retrofit service, applying the
 * BaseRxSchedulers.io_main() transformer to each; only the delete request needs preparation,
 * turning its JSON text into a Map before sending.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.EarlierCourseHistoryList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.TodayCourseHistoryList;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import com.google.gson.Gson;

import io.reactivex.Flowable;

import java.util.Map;

public class JyCourseHistoryModel implements JyCourseHistoryContract.Model {
    @Override
    public Flowable<BaseEntity> deleteCourseHistory(String isList) {
        // Parsing happens when this method is called, not on subscription, so malformed JSON
        // throws here from Gson instead of reaching the subscriber's failure path. Values in the
        // raw Map keep Gson's default types, so numbers become Double.
        Gson gson = new Gson();
        Map map =  gson.fromJson(isList, Map.class);
        return BaseRetrofit.jiayi().deleteCourseHistory(map).compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity<EarlierCourseHistoryList>> getEarlierCourse(int pageNo, int pageSize) {
        return BaseRetrofit.jiayi().getEarlierCourseHistoryList(pageNo, pageSize).compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity<TodayCourseHistoryList>> getTodayCourse() {
        return BaseRetrofit.jiayi().getTodayCourseHistoryList().compose(BaseRxSchedulers.io_main());
    }

}
