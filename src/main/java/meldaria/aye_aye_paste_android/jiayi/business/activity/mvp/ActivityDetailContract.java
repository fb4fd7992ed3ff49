/*
 * Defines the detail screen's three roles. The presenter loads the activity, joins it, likes it,
 * likes a comment and posts a comment. The view receives the results through its setters. The
 * model maps each action to one request that yields a Flowable of BaseEntity.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.mvp;

import android.app.Activity;

import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.ActivityDetail;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

public class ActivityDetailContract {
    /**
     * Package-private, so only classes in this package can implement or call it.
     */
    interface Presenter extends BaseIPresenter<View> {
        void getANList();

        void getActivityZan();

        void getJoin();

        /**
         * Position is an index into the comment list last loaded by getANList.
         */
        void getActivityPraise(int position);

        void courseMessageReply(String mContent);

        /**
         * Reads the activity id and status from the starting Intent; the other calls use them
         * afterwards.
         */
        void getIntentExtras(Activity activity);

    }

    public interface View extends BaseIView {

        void setActivityDetail(ActivityDetail activityName);

        void setActivityCommentList(List<ActivityDetail.ActivityCommentListBean> activityCommentList);

        /**
         * Receives the new total like count of the activity.
         */
        void setPriseSuccess(int i);

        void finishRefresh();

        void setJoinSuccess();

        void setCommentSuccess();
    }

    public interface Model extends BaseIModel{
        Flowable<BaseEntity<ActivityDetail>> getANList(int activityId);

        Flowable<BaseEntity> getActivityZan(int activityId);

        Flowable<BaseEntity> getJoin(int activityId);

        Flowable<BaseEntity> getActivityPraise(int activityCommentId, int activityId, int userId);

        /**
         * Passing zero for the three parent ids is how the presenter posts a comment directly on
         * the activity.
         */
        Flowable<BaseEntity> courseMessageReply(int activityId, int parentUserId, int parentId, int topCommentId, String comment);
    }
}
