/*
 * Implements the chapter detail Model by calling the endpoints returned by BaseRetrofit.jiayi()
 * and applying the BaseRxSchedulers.io_main() transformer to each resulting Flowable before
 * returning it. The presenter subscribes to these and registers the subscriptions with the view's
 * disposables.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CatalogueShare;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterLecturePpt;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class ChapterDetailModel implements ChapterDetailContract.Model {

    @Override
    public Flowable<BaseEntity<ChapterDetail>> getCatalogueDetail(int courseCatalogueId) {
        return BaseRetrofit.jiayi().getCatalogueDetail(courseCatalogueId).compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity<ChapterLecturePpt>> catalogueInfo(int courseCatalogueId, int type) {
        return BaseRetrofit.jiayi().catalogueInfo(courseCatalogueId, type).compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity<CatalogueShare>> catalogueShare(int courseCatalogueId, int productId) {
        // Unlike the other two requests, share sends its ids in a map; the keys are the literal
        // strings courseCatalogueId and productId.
        Map<String, Object> params = new HashMap<>();
        params.put("courseCatalogueId", courseCatalogueId);
        params.put("productId", productId);
        return BaseRetrofit.jiayi().catalogueShare(params).compose(BaseRxSchedulers.io_main());
    }
}
