/*
 * Turns each reply-thread call into a Retrofit request from BaseRetrofit.jiayi(). It returns the
 * request composed with BaseRxSchedulers.io_main, so the presenter only subscribes. The praise and
 * reply calls first pack their arguments into string maps.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.HeaderCommentBean;
import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.MessageeditorReplyBean;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class MessageeditorReplyModel  implements MessageeditorReplyContract.Model{


    @Override
    public Flowable<BaseEntity<MessageeditorReplyBean>> messageeditorReply(int mPageNo, int mPageSize, int activityId, int commentId) {
        return BaseRetrofit.jiayi().messageeditorReply(mPageNo, mPageSize, activityId, commentId).compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity<HeaderCommentBean>> getHeaderComment(int commentId) {
        return BaseRetrofit.jiayi().getHeaderComment(commentId).compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity> getActivityPraise(int activityCommentId, int activityId,String userId) {
        // All form values are strings, so the ids go through String.valueOf, while userId is put
        // as given.
        Map<String, String> map = new HashMap<>();
        map.put("activityId", String.valueOf(activityId));
        map.put("activityCommentId", String.valueOf(activityCommentId));
        map.put("userId", userId);
        return BaseRetrofit.jiayi().getActivityPraise(map).compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity> courseMessageReply(int activityId, int parentUserId, int parentId, int replyType,String content) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("activityId", String.valueOf(activityId));
        map.put("parentUserId", String.valueOf(parentUserId));
        map.put("parentId", String.valueOf(parentId));
        map.put("topCommentId", String.valueOf(replyType));
        // The reply text travels under the key comment, and the map goes to the getListReply
        // endpoint rather than a praise-style call.
        map.put("comment", content);
        return BaseRetrofit.jiayi().getListReply(map).compose(BaseRxSchedulers.io_main());
    }

}
