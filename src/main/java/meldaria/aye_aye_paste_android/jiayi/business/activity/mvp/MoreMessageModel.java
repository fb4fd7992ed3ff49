/*
 * Builds the network calls behind an activity's comment board: posting a comment, praising a
 * comment, and fetching one page of comments. The reply and praise calls put their arguments into
 * a string map. The page fetch passes its ints straight to the service. Each call goes through the
 * shared BaseRetrofit.jiayi() service and is composed with BaseRxSchedulers.io_main(). The
 * Flowable is returned to the presenter, which subscribes to it.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.MoreMessageBean;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class MoreMessageModel implements MoreMessageContract.Model {

    @Override
    public Flowable<BaseEntity> courseMessageReply(int activityId, int parentUserId, int parentId, int topCommentId, String comment) {
        // Every value becomes a string because the map is Map<String, String>; the presenter
        // passes 0 for the three parent ids, so those keys go out as "0".
        Map<String, String> params = new HashMap<>();
        params.put("activityId", String.valueOf(activityId));
        params.put("parentUserId", String.valueOf(parentUserId));
        params.put("parentId", String.valueOf(parentId));
        params.put("topCommentId", String.valueOf(topCommentId));
        // The text is put as given; the presenter only calls this with non-empty text.
        params.put("comment", comment);
        return BaseRetrofit.jiayi().getListReply(params)
                .compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity> getActivityPraise(int id, int activityId, String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("activityId", String.valueOf(activityId));
        // The first parameter, id, is sent under the key activityCommentId; the presenter fills it
        // with the id of the comment at the chosen position.
        params.put("activityCommentId", String.valueOf(id));
        params.put("userId", userId);
        return BaseRetrofit.jiayi().getActivityPraise(params)
                .compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity<MoreMessageBean>> getMoreMessage(int current, int pageSize, int activityId) {
        // current is the 1-based page number kept by the presenter.
        return BaseRetrofit.jiayi().getMoreMessage(current, pageSize, activityId)
                .compose(BaseRxSchedulers.io_main());
    }

}
