/*
 * Model for training camp comments: each method turns its int ids and text into one request on
 * BaseRetrofit.jiayi(), either as a parameter map or as direct arguments, and returns it with the
 * BaseRxSchedulers.io_main() transformer applied. Nothing is stored between calls, and the
 * presenter subscribes.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.TrainingCampCommentList;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

/**
 * detail: 训练营评论
 */
public class JyTcCommentListModel implements JyTcCommentListContract.Model {
    @Override
    public Flowable<BaseEntity> courseMessageReply(int trainingCampId, String comment, int parentId, int parentUserId, int topCommentId) {
        // A reply is sent as a map keyed by field name, with the int ids boxed as Integer values,
        // through courseDetailAddMessage.
        Map<String, Object> params = new HashMap<>();
        params.put("trainingCampId", trainingCampId);
        params.put("comment", comment);
        params.put("parentId", parentId);
        params.put("parentUserId", parentUserId);
        params.put("topCommentId", topCommentId);
        return BaseRetrofit.jiayi().courseDetailAddMessage(params)
                .compose(BaseRxSchedulers.<BaseEntity>io_main());
    }

    @Override
    public Flowable<BaseEntity<TrainingCampCommentList>> getMoreMessage(int pageNo, int pageSize, int userId, int trainingCampId) {
        // Paging values pass straight through; pageNo and pageSize are not checked here.
        return BaseRetrofit.jiayi().getTrainingCampCommentList(pageNo, pageSize, userId, trainingCampId)
                .compose(BaseRxSchedulers.<BaseEntity<TrainingCampCommentList>>io_main());
    }

    @Override
    public Flowable<BaseEntity> getActivityPraise(int trainingCampCommentId, int trainingCampId, int userId) {
        // The like request uses a Map<String, Integer> because every value it carries is an int
        // id, and the whole map goes to courseDetailMessagePraise.
        Map<String, Integer> map = new HashMap<>();
        map.put("trainingCampCommentId", trainingCampCommentId);
        map.put("trainingCampId", trainingCampId);
        map.put("trainingCampId", trainingCampId);
        map.put("userId", userId);
        return BaseRetrofit.jiayi().courseDetailMessagePraise(map)
                .compose(BaseRxSchedulers.<BaseEntity>io_main());
    }

}
