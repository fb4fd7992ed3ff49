/*
 * Defines the three roles of the comment-reply screen: the View methods the presenter calls with
 * reply lists, header data and paging totals; the Presenter operations the screen invokes; and the
 * Model requests that return RxJava Flowables of BaseEntity. JyTcCommentReplyModel implements
 * Model, and JyTcCommentReplyPresenter implements Presenter and drives View.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import android.app.Activity;

import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.HeaderCommentBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.TrainingCampCommentReplyList;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

/*
 *  描述：评论回复契约类
 */
public class JyTcCommentReplyContract {

    public interface View extends BaseIView {
        void LoadMore(int total);

        void finishRefresh();

        void getHeaderCommetData(HeaderCommentBean headerCommetData);

        void courseMessageReplySuccess();

        /**
         * The lists passed here are the presenter's running totals across pages, not only the
         * latest page.
         */
        void setMessageeditorList(boolean b, List<TrainingCampCommentReplyList.TrainingCampCommentListBean> lists,
                                  List<TrainingCampCommentReplyList.CommentPraiseUserListBean> commentPraiseUserList);

        void setLoadMoreByTotal(int total);

        /**
         * The presenter passes null for the throwable after both success and failure, together
         * with its current lists.
         */
        void setStateLayoutByList(Throwable e, List<TrainingCampCommentReplyList.TrainingCampCommentListBean> lists,
                                  List<TrainingCampCommentReplyList.CommentPraiseUserListBean> commentPraiseUserList);
    }

    /**
     * Package-private, so only types in this package can refer to this Presenter type.
     */
    interface Presenter extends BaseIPresenter<View> {
        void getIntentExtras(Activity context);

        /**
         * Only isRefresh chooses between page 1 and the next page. isLoadMore is passed through to
         * setMessageeditorList.
         */
        void getMessageeditorReply(boolean isLoadMore, boolean isRefresh);

        /**
         * A position of -1 means a reply to the top comment. Any other value indexes the loaded
         * reply list.
         */
        void courseMessageReply(int position,String content);

        void courseMessagePraise();

        void getHeaderComment();
    }

    public interface Model extends BaseIModel {
        //课程留言列表
        Flowable<BaseEntity<TrainingCampCommentReplyList>> messageeditorReply(int pageNum, int pageSize, int trainingCampId,int commentId);

        //        留言回复
        Flowable<BaseEntity> courseMessageReply(int trainingCampId, String comment, int parentId,int parentUserId,int commentId);

        //        留言点赞
        Flowable<BaseEntity> getActivityPraise(int trainingCampCommentId, int trainingCampId,int parentId);

        /**
         * Fetches the top comment that the reply screen is built around, looked up only by its
         * comment id.
         */
        Flowable<BaseEntity<HeaderCommentBean>> getHeaderComment(int commentId);

    }
}
