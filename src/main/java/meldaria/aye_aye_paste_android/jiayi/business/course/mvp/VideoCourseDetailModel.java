/*
 * Builds the request for each video-course detail call from the IDs it is given and forwards it to
 * the shared BaseRetrofit.jiayi() service. Every returned Flowable is composed with
 * BaseRxSchedulers.io_main() before the presenter subscribes to it. The model keeps no state, so
 * calls are independent and may come in any order. Parameters are passed in three ways: as
 * String-valued maps, as an Integer-valued map for the rating call, or as direct arguments.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDownload;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.FindSomeCatalogue;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.MarketingInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.VideoCourseDetail;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.DiscountsInfoBean;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class VideoCourseDetailModel implements VideoCourseDetailContract.Model {

    @Override
    public Flowable<BaseEntity<VideoCourseDetail>> productDetailVideoPlayerInfo(int productId, int courseId) {
        // Each int ID is turned into its decimal string, so productId 12 is sent as "12"; a
        // missing intent ID arrives here as "-1".
        Map<String, String> params = new HashMap<>();
        params.put("productId", String.valueOf(productId));
        params.put("courseId", String.valueOf(courseId));
        return BaseRetrofit.jiayi().productDetailVideoPlayerInfo(params).compose(BaseRxSchedulers.<BaseEntity<VideoCourseDetail>>io_main());
    }

    @Override
    public Flowable<BaseEntity<FindSomeCatalogue>> findCourseCatalogueChildrenVoNextAndPreList(int productId, int courseId, int courseCatalogueId, int type) {
        Map<String, String> params = new HashMap<>();
        params.put("productId", String.valueOf(productId));
        params.put("courseId", String.valueOf(courseId));
        params.put("courseCatalogueId", String.valueOf(courseCatalogueId));
        params.put("type", String.valueOf(type));
        // The type is sent exactly as the caller passes it; the presenter always passes 1 here.
        return BaseRetrofit.jiayi().findCourseCatalogueChildrenVoNextAndPreList(params).compose(BaseRxSchedulers.<BaseEntity<FindSomeCatalogue>>io_main());
    }

    @Override
    public Flowable<BaseEntity<MarketingInfoBean>> getMarkeingInfo(int productId) {
        return BaseRetrofit.jiayi().getMarkeingInfo(productId).compose(BaseRxSchedulers.<BaseEntity<MarketingInfoBean>>io_main());
    }

    @Override
    public Flowable<BaseEntity<CourseDownload>> courseDownload(int productId, int courseId) {
        // The constants 1 and 999 are sent with every download request, so the caller controls
        // only the product and course IDs.
        return BaseRetrofit.jiayi().courseDownload(productId, courseId, 1, 999).compose(BaseRxSchedulers.<BaseEntity<CourseDownload>>io_main());
    }

    @Override
    public Flowable<BaseEntity<DiscountsInfoBean>> getDiscountsInfo(int productId) {
        return BaseRetrofit.jiayi().getDiscountsInfo(productId).compose(BaseRxSchedulers.<BaseEntity<DiscountsInfoBean>>io_main());
    }

    @Override
    public Flowable<BaseEntity> saveCatalogueEvaluate(int courseCatalogueId, int star, int productId, int courseId) {
        // Unlike the other maps, this one keeps Integer values, so the rating and IDs reach the
        // service as numbers rather than strings.
        Map<String, Integer> params = new HashMap<>();
        params.put("courseCatalogueId", courseCatalogueId);
        params.put("star", star);
        params.put("productId", productId);
        params.put("courseId", courseId);
        return BaseRetrofit.jiayi().saveCatalogueEvaluate(params).compose(BaseRxSchedulers.<BaseEntity>io_main());
    }
}
