/*
 * Declares the model, view and presenter interfaces for the reply thread under one activity
 * comment. The model side holds Flowable requests for a reply page, the head comment, a praise and
 * a reply. The view side holds the callbacks that the presenter drives with their results.
 * MessageeditorReplyModel and MessageeditorReplyPresenter implement the model and presenter sides.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.mvp;

import android.app.Activity;

import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.HeaderCommentBean;
import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.MessageeditorReplyBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

public class MessageeditorReplyContract {
    public interface Model extends BaseIModel {

        /**
         * Page of replies to commentId within activityId; mCurrent is the page number and
         * mPageSize the page length.
         */
        Flowable<BaseEntity<MessageeditorReplyBean>> messageeditorReply(int mCurrent, int mPageSize, int activityId, int commentId);

        Flowable<BaseEntity<HeaderCommentBean>> getHeaderComment(int commentId);

        Flowable<BaseEntity> getActivityPraise(int activityCommentId, int activityId, String userId);

        /**
         * Posts content as a reply to parentId by parentUserId, threaded under topCommentId.
         */
        Flowable<BaseEntity> courseMessageReply(int activityId, int parentUserId, int parentId, int topCommentId, String content);


    }
    public interface View extends BaseIView {

        void getHeaderCommetData(HeaderCommentBean HeaderCommentBean);

        void courseMessageReplySuccess();

        void LoadMore(int total);

        void setMessageeditorList(boolean isLoadMore, List<MessageeditorReplyBean.ActivityCommentListBean> activityCommentList,List<MessageeditorReplyBean.CommentPraiseUserListBean> commentPraiseUserList);

        void setLoadMoreByTotal(int total);

        void finishRefresh();

        void setStateLayoutByList(Throwable e, List<MessageeditorReplyBean.ActivityCommentListBean> activityCommentList,List<MessageeditorReplyBean.CommentPraiseUserListBean> commentPraiseUserList);
    }



    interface Presenter extends BaseIPresenter<View> {
        /**
         * In the presenter, control true restarts at page 1; isLoadMore is only passed on to the
         * view.
         */
        void getMessageeditorReply(boolean isLoadMore, boolean control);

        void getHeaderComment();

        /**
         * Position -1 replies to the head comment; any other value replies to that row of the
         * reply list.
         */
        void courseMessageReply(int position, String et_text);

        void getIntentExtras(Activity activity);

        void courseMessagePraise();

    }

}
