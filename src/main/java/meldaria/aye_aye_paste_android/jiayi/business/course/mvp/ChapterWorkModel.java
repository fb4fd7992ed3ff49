/*
 * Builds the chapter test requests: each method calls the matching BaseRetrofit.jiayi() endpoint
 * and applies the shared BaseRxSchedulers.io_main transformer before the presenter subscribes.
 * Answer submission and draft saving send their arguments as a string map, while loading the
 * subjects passes the catalogue id directly.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterWork;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterWorkResult;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class ChapterWorkModel implements ChapterWorkContract.Model {
    @Override
    public Flowable<BaseEntity<ChapterWork>> catalogueSubject(int courseCatalogueId) {
        return BaseRetrofit.jiayi().catalogueSubject(courseCatalogueId).compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity<ChapterWorkResult>> userTask(int courseCatalogueId, int isHandIn, String answer, int subjectId, int score, int productType) {
        // Each numeric argument becomes text through String.valueOf, so the endpoint gets six
        // string fields; the answer goes in unchanged, e.g. a multiple-choice "A,C".
        Map<String, String> map = new HashMap<>();
        map.put("courseCatalogueId", String.valueOf(courseCatalogueId));
        map.put("isHandIn", String.valueOf(isHandIn));
        map.put("answer", answer);
        map.put("subjectId", String.valueOf(subjectId));
        map.put("score", String.valueOf(score));
        map.put("productType", String.valueOf(productType));
        return BaseRetrofit.jiayi().userTask(map).compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity> userTaskDraft(int courseCatalogueId) {
        // Only the catalogue id is sent; no draft text is part of this request.
        Map<String, String> map = new HashMap<>();
        map.put("courseCatalogueId", String.valueOf(courseCatalogueId));
        return BaseRetrofit.jiayi().userTaskDraft(map).compose(BaseRxSchedulers.io_main());
    }
}
