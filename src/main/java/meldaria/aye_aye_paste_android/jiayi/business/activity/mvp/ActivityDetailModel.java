/*
 * Maps each detail-screen action onto one call of the jiayi Retrofit service. The ints are turned
 * into strings in a HashMap that is sent as the request parameters, and getANList alone passes the
 * id directly. Each Flowable is composed with BaseRxSchedulers.io_main before it is returned, so
 * callers only subscribe to it. No state is kept between calls, so one instance can serve any
 * number of requests.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.ActivityDetail;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class ActivityDetailModel implements ActivityDetailContract.Model {

    @Override
    public Flowable<BaseEntity<ActivityDetail>> getANList(int activityId) {
        // Passes the id to the service as it is, with no parameter map.
        return BaseRetrofit.jiayi().getANList(activityId).compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity> getActivityZan(int activityId) {
        Map<String, String> map = new HashMap<>();
        map.put("activityId",String.valueOf(activityId));
        return BaseRetrofit.jiayi().getActivityZan(map).compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity> getJoin(int activityId) {
        Map<String, String> map = new HashMap<>();
        map.put("activityId",String.valueOf(activityId));
        return BaseRetrofit.jiayi().getJoin(map).compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity> getActivityPraise(int activityCommentId, int activityId, int userId) {
        // A fresh map is built on every call, so parameters from one request never reach the next.
        Map<String, String> map = new HashMap<>();
        map.put("activityCommentId",String.valueOf(activityCommentId));
        map.put("activityId",String.valueOf(activityId));
        // userId here is the comment author's id, as the presenter passes it from the comment
        // bean.
        map.put("userId",String.valueOf(userId));
        return BaseRetrofit.jiayi().getActivityPraise(map).compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity> courseMessageReply(int activityId, int parentUserId, int parentId, int topCommentId, String comment) {
        Map<String, String> map = new HashMap<>();
        map.put("activityId",String.valueOf(activityId));
        map.put("parentUserId",String.valueOf(parentUserId));
        map.put("parentId",String.valueOf(parentId));
        map.put("topCommentId",String.valueOf(topCommentId));
        // The comment text is sent unchanged; the presenter has already rejected empty text.
        map.put("comment",comment);
        // Posting a comment goes through the service's getListReply call.
        return BaseRetrofit.jiayi().getListReply(map).compose(BaseRxSchedulers.io_main());
    }
}
