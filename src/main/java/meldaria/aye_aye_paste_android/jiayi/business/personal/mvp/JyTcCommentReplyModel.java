/*
 * Implements the reply screen's Model by turning each call into a request on BaseRetrofit.jiayi().
 * It builds a parameter map for the two POST-style calls and returns the Flowable after composing
 * it with BaseRxSchedulers.io_main().
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.HeaderCommentBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.TrainingCampCommentReplyList;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

/*
 *  描述：评论回复Model
 */
public class JyTcCommentReplyModel implements JyTcCommentReplyContract.Model{

        //留言列表
    @Override
    public Flowable<BaseEntity<TrainingCampCommentReplyList>> messageeditorReply(int pageNum, int pageSize, int trainingCampId, int commentId) {
        // All four methods compose with BaseRxSchedulers.io_main() before returning, so callers
        // subscribe to the result as is.
        return BaseRetrofit.jiayi().getTrainingCampCommentReplyList(pageNum,pageSize,trainingCampId,commentId).compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity> courseMessageReply(int trainingCampId, String comment, int parentId,int parentUserId,int commentId) {
        // The map is typed Object because it mixes int ids with the String comment text.
        Map<String, Object> params = new HashMap<>();
        params.put("trainingCampId", trainingCampId);
        params.put("comment", comment);
        params.put("parentId", parentId); // 留言id
        params.put("parentUserId", parentUserId);
        // parentId is the comment being answered, while topCommentId is always the thread's top
        // comment. When answering the top comment directly, the presenter passes the same id for
        // both.
        params.put("topCommentId", commentId); // 留言id

        return BaseRetrofit.jiayi().courseDetailAddMessage(params).compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity> getActivityPraise(int trainingCampCommentId, int trainingCampId, int parentId) {
        // All values are ints, and the map ends with three keys: trainingCampCommentId,
        // trainingCampId and userId.
        Map<String, Integer> params = new HashMap<>();
        params.put("trainingCampCommentId",trainingCampCommentId);
        params.put("trainingCampId",trainingCampId);
        params.put("trainingCampId",trainingCampId);
        // The value passed in as parentId is sent under the key userId. The presenter supplies the
        // praised comment author's id here.
        params.put("userId",parentId);
        return BaseRetrofit.jiayi().courseDetailMessagePraise(params).compose(BaseRxSchedulers.io_main());
    }

        @Override
    public Flowable<BaseEntity<HeaderCommentBean>> getHeaderComment(int commentId) {
        return BaseRetrofit.jiayi().getCourseHeaderComment(commentId).compose(BaseRxSchedulers.io_main());

    }
}
