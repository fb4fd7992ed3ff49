/*
 * Sends the product and course IDs, as string values in a map, to
 * BaseRetrofit.jiayi().productDetailIntroduce and composes the result with
 * BaseRxSchedulers.io_main(). The model keeps no state, so each call builds a new map.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.VideoIntroduction;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class VideoIntroductionModel implements VideoIntroductionContract.Model {
    @Override
    public Flowable<BaseEntity<VideoIntroduction>> productDetailIntroduce(int productId, int courseId) {
        Map<String, String> params = new HashMap<>();
        params.put("productId", String.valueOf(productId));
        params.put("courseId", String.valueOf(courseId));
        return BaseRetrofit.jiayi().productDetailIntroduce(params).compose(BaseRxSchedulers.<BaseEntity<VideoIntroduction>>io_main());
    }
}
