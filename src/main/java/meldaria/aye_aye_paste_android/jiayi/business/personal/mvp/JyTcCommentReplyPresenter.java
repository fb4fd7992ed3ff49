/*
 * Presenter for one comment thread. It loads the top (header) comment, pages through its replies
 * and praise users, posts replies to the top comment or to a listed reply, and praises the top
 * comment. getIntentExtras must run first to set commentId and the camp id. getHeaderComment
 * stores the header bean and its author id, and both courseMessagePraise and top-level replies use
 * them. The paged lists build up across calls and are handed whole to the view. The isLeaveMessage
 * flag allows only one reply request at a time.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.HeaderCommentBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.TrainingCampCommentReplyList;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEmptySubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 *  描述：评论回复Presenter ：实现接口方法，用于连接Model和View
 */
public class JyTcCommentReplyPresenter extends BasePresenter<JyTcCommentReplyContract.View, JyTcCommentReplyContract.Model>
        implements JyTcCommentReplyContract.Presenter {
    /**
     * Public page counter. It starts at 1, is reset on refresh, and is put back to its value
     * before the request when one fails.
     */
    public int mCurrent = 1;
    /**
     * Each page request asks for 20 replies.
     */
    private int mPageSize = 20;
    /**
     * Starts as an empty list rather than null. Because of that, a first call with isRefresh false
     * counts as load-more and requests page 2. It becomes null only if a refresh returns a null
     * list.
     */
    public List<TrainingCampCommentReplyList.TrainingCampCommentListBean> mLourseMessagePraiseVoList = new ArrayList();
    public int mCourseMessageId;
    public String userPic;
    public String gmtCreate;
    public String parentUserName;
    public String userName;//留言人姓名
    public String comment;
    /**
     * The ids of replies that were answered successfully from this screen. Only the keys carry
     * meaning, because the values put are always empty strings.
     */
    public Map<Integer, String> mLeaveIds;
    private String mUserId;

    public int mTrainingCampId;


    public int commentId;
    public int replyNum;
    public int praiseNum;
    /**
     * Copied from the header comment. When it is 1, courseMessagePraise sends nothing.
     */
    public int isPraise;
    /**
     * The header comment author's id, used as parentUserId when replying to the top comment. It
     * stays 0 until the header loads.
     */
    private int userId;

    private HeaderCommentBean headerCommentBean;
    /**
     * Holds only the most recent page, overwritten on each success, unlike the accumulated list
     * above.
     */
    private List<TrainingCampCommentReplyList.TrainingCampCommentListBean> trainingCampCommentList = new ArrayList<>();
    private List<TrainingCampCommentReplyList.CommentPraiseUserListBean> commentPraiseUserList = new ArrayList<>();
    /**
     * Set before each reply request and cleared in both callbacks. While it is set,
     * courseMessageReply returns at once.
     */
    private boolean isLeaveMessage;


    public JyTcCommentReplyPresenter(JyTcCommentReplyContract.View view) {
        mView = view;
        mModel = new JyTcCommentReplyModel();
        mLeaveIds = new HashMap();
    }

    @Override
    public void getIntentExtras(Activity context) {
        Intent intent = context.getIntent();
        // A missing extra becomes -1, which is then sent as the comment id in every request.
        commentId = intent.getIntExtra("commentId", -1);
        mTrainingCampId = intent.getIntExtra("trainingCampId",-1);

        mUserId = UserLoginManager.INSTANCE.loginBean.getUserID();
    }

    @Override
    public void getMessageeditorReply(boolean isLoadMore, boolean isRefresh) {
        final int previous = mCurrent;
        // This uses the same paging rule as the list presenter: refresh or no list means page 1,
        // otherwise the next page.
        if (isRefresh || mLourseMessagePraiseVoList == null) {
            mCurrent = 1;
        } else {
            mCurrent = mCurrent + 1;
        }
        BaseSubscriber subscriber = mModel.messageeditorReply(mCurrent, mPageSize, mTrainingCampId, commentId)
                .subscribeWith(new BaseSubscriber<TrainingCampCommentReplyList>() {
                    @Override
                    public void onFailure(Throwable e, String errorCode, String msg) {
                        // The list is normally non-null here, so the counter goes back to the page
                        // before this call.
                        mCurrent = mLourseMessagePraiseVoList != null ? previous : mCurrent - 1;
                        mView.finishRefresh();
                        mView.setLoadMoreByTotal(999);
                        // The view is refreshed from the unchanged lists even though the request
                        // failed.
                        mView.setStateLayoutByList(null, mLourseMessagePraiseVoList, commentPraiseUserList);
                    }

                    @Override
                    public void onSuccess(TrainingCampCommentReplyList bean, String previous) {
                        List<TrainingCampCommentReplyList.TrainingCampCommentListBean> lists = bean.trainingCampCommentList;
                        trainingCampCommentList = bean.trainingCampCommentList;
                        List<TrainingCampCommentReplyList.CommentPraiseUserListBean> praiseUsers = bean.commentPraiseUserList;
                        int total = bean.total;
                        if (isRefresh || mLourseMessagePraiseVoList == null) {//刷新
                            mLourseMessagePraiseVoList = lists;
                        } else if (lists != null) {//加载更多
                            mLourseMessagePraiseVoList.addAll(lists);
                        }
                        // Praise users follow the same rule as replies: replaced on refresh,
                        // appended on load-more when non-null.
                        if (isRefresh || commentPraiseUserList == null) {
                            commentPraiseUserList = praiseUsers;
                        } else if (praiseUsers != null) {
                            commentPraiseUserList.addAll(praiseUsers);
                        }
                        mView.setMessageeditorList(isLoadMore, mLourseMessagePraiseVoList, commentPraiseUserList);
                        mView.setLoadMoreByTotal(total);
                        mView.finishRefresh();
                        mView.LoadMore(total);
                        mView.setStateLayoutByList(null, mLourseMessagePraiseVoList, commentPraiseUserList);
                    }
                });
        mView.addDisposable(subscriber);
    }

    @Override
    public void courseMessageReply(int position, String content) {
        // A second tap while a reply is in flight is dropped with no message.
        if (isLeaveMessage) return;
        if (TextUtils.isEmpty(content)) {
            mView.showToast("回复不能为空哦");
            return;
        }
        // For a top-level reply, the top comment's id is both parentId and topCommentId, and its
        // author is the parent user.
        if (position == -1) {
            isLeaveMessage = true;
            BaseEmptySubscriber subscriber = mModel.courseMessageReply(mTrainingCampId, content, commentId, userId, commentId)
                    .subscribeWith(new BaseEmptySubscriber() {
                        @Override
                        public void onSuccess(String bean) {
                            isLeaveMessage = false;
                            mView.showToast("回复成功");
                            mView.courseMessageReplySuccess();

                        }

                        @Override
                        public void onFailure(Throwable e, String errorCode, String msg) {
                            isLeaveMessage = false;
                        }
                    });
            mView.addDisposable(subscriber);
        } else {
            isLeaveMessage = true;
            // The id is read now so the success callback records the right reply even if the list
            // has changed by then.
            final Integer replyId = mLourseMessagePraiseVoList.get(position).id;
            // When replying to a listed reply, that reply's id and author are the parent, and
            // commentId stays the thread's top comment.
            BaseEmptySubscriber subscriber = mModel.courseMessageReply(mTrainingCampId, content, mLourseMessagePraiseVoList.get(position).id, mLourseMessagePraiseVoList.get(position).userId, commentId)
                    .subscribeWith(new BaseEmptySubscriber() {
                        @Override
                        public void onSuccess(String bean) {
                            isLeaveMessage = false;
                            if (position != -1) {
                                // Only successful replies are recorded, and each is keyed by the
                                // id of the reply that was answered.
                                mLeaveIds.put(replyId, "");
                            }
                            mView.showToast("回复成功");
                            mView.courseMessageReplySuccess();
                        }

                        @Override
                        public void onFailure(Throwable e, String errorCode, String msg) {
                            isLeaveMessage = false;

                        }
                    });
            mView.addDisposable(subscriber);
        }
    }

    @Override
    public void courseMessagePraise() {
        // This only checks the praise state loaded with the header, and headerCommentBean must be
        // set for a request to go out.
        if(isPraise == 1 )return;
        if(headerCommentBean != null){
            // The camp id argument is sent as 0 here, not mTrainingCampId.
            BaseEmptySubscriber subscriber = mModel.getActivityPraise(headerCommentBean.id, 0, headerCommentBean.userId)
                    .subscribeWith(new BaseEmptySubscriber() {
                        @Override
                        public void onSuccess(String bean) {
                            // A successful praise triggers the same view callback as a successful
                            // reply.
                            mView.courseMessageReplySuccess();
                        }

                        @Override
                        public void onFailure(Throwable e, String errorCode, String msg) {

                        }
                    });
            mView.addDisposable(subscriber);
        }

    }

    @Override
    public void getHeaderComment() {
        BaseSubscriber subscriber = mModel.getHeaderComment(commentId)
                .subscribeWith(new BaseSubscriber<HeaderCommentBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorCode, String msg) {

                        // On failure, the view gets whatever header bean is already stored, which
                        // is null if no load has succeeded.
                        mView.setStateLayout(e, headerCommentBean);
                    }

                    @Override
                    public void onSuccess(HeaderCommentBean bean, String previous) {
                        // Kept so that courseMessagePraise can read its id and userId, and whether the asker praised it.
                        headerCommentBean = bean;
                        isPraise = bean.isPraise;
                        // Stored so that a reply with position -1 names the header's author as the
                        // parent user.
                        userId = bean.userId;

                        mView.getHeaderCommetData(headerCommentBean);
                        mView.setStateLayout(null, headerCommentBean);

                    }
                });
        mView.addDisposable(subscriber);
    }

}
