/*
 * Declares the model, view and presenter interfaces for a paged list of comments under one
 * activity, with praise and reply actions. The model returns Flowable requests, and the view
 * receives the list, the total and the end of a refresh.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.mvp;

import android.app.Activity;

import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.MoreMessageBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

public class MoreMessageContract {
    public interface Model extends BaseIModel {
        /**
         * Page mCurrent, holding up to mPageSize comments, for activityId.
         */
        Flowable<BaseEntity<MoreMessageBean>> getMoreMessage(int mCurrent, int mPageSize, int activityId);
        Flowable<BaseEntity> getActivityPraise(int activityCommentId, int activityId,String userId);
        /**
         * Same reply fields as the reply-thread model: parent user, parent comment, top comment
         * and text.
         */
        Flowable<BaseEntity> courseMessageReply(int activityId,int parentUserId, int parentId, int topCommentId, String comment);

    }
    public interface View extends BaseIView {
        void setCommentSuccess();
        void LoadMore(int total);

        void setLoadMoreByTotal(int total);

        void finishRefrsh();
        void getMoreMessageData(List<MoreMessageBean.ActivityCommentListBean> mLourseMessagePraiseVoList);

    }

    interface Presenter extends BaseIPresenter<View> {

        void getMoreMessageData(boolean control);

        void getPraise(int position);

        void getIntent(Activity activity);

        /**
         * Takes only the reply text, unlike the reply-thread contract, which also takes a
         * position.
         */
        void courseMessageReply(String et_text);

    }

}
