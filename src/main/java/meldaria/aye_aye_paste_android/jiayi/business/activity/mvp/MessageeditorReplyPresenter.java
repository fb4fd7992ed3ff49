/*
 * Drives the reply thread of one activity comment. getIntentExtras reads the activity and comment
 * ids from the launching Intent, getHeaderComment loads the head comment, getMessageeditorReply
 * pages through its replies, and courseMessagePraise and courseMessageReply send a praise or a
 * reply. getIntentExtras has to run first, since every request reads commentId and activityId. The
 * head comment must load before a praise or a reply to it, because it supplies headerCommentBean,
 * isPraise and userId. Each subscriber goes to the view through addDisposable, and the callbacks
 * update shared fields before calling the view.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.mvp;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.HeaderCommentBean;
import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.MessageeditorReplyBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEmptySubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageeditorReplyPresenter extends BasePresenter<MessageeditorReplyContract.View, MessageeditorReplyContract.Model> implements MessageeditorReplyContract.Presenter {
    /**
     * Set by getIntentExtras, and -1 when the Intent lacks the extra; together with activityId it
     * is sent by every request.
     */
    public int commentId;
    public int activityId;
    public int praiseNum;
    public String userName;
    /**
     * Copied from the head comment; the value 1 makes courseMessagePraise return without a
     * request.
     */
    public int isPraise;
    public String userPic;
    public String gmtCreate;
    public String comment;
    public int replyNum;
    public String parentUserName;
    public int mCourseMessageId;
    /**
     * True while a reply request is in flight. Both callbacks clear it, and courseMessageReply
     * ignores calls until then.
     */
    private boolean isLeaveMessage;
    /**
     * 1-based page of the last reply request. It moves before each request and is restored on
     * failure.
     */
    public int mCurrent = 1;
    private int mPageSize = 20;
    /**
     * Author of the head comment, taken from getHeaderComment. It is 0 until that succeeds, and it
     * is sent as parentUserId when replying to the head.
     */
    private int userId;

    /**
     * Replies shown in the list. courseMessageReply's position indexes into it, and load-more
     * pages are appended to it in place.
     */
    public List<MessageeditorReplyBean.ActivityCommentListBean> mLourseMessagePraiseVoList = new ArrayList<>();
    private List<MessageeditorReplyBean.ActivityCommentListBean> activityCommentList = new ArrayList<>();
    private List<MessageeditorReplyBean.CommentPraiseUserListBean> commentPraiseUserList = new ArrayList<>();
    private HeaderCommentBean headerCommentBean;
    private String mUserId;

    /**
     * Used as a set: keys are ids of replies answered successfully, and values are always empty
     * strings.
     */
    public Map<Integer, String> mLeaveIds = new HashMap<Integer, String>();

    public MessageeditorReplyPresenter(MessageeditorReplyContract.View view){
        this.mView = view;
        mModel = new MessageeditorReplyModel();

    }

    @Override
    public void getMessageeditorReply(final boolean isLoadMore, final boolean control) {
        final int previousPage = mCurrent;
        // control, or a missing list, starts at page 1; otherwise the next page is requested, e.g.
        // 1 to 2. The old page is kept for the failure path.
        if (control || mLourseMessagePraiseVoList == null) {
            mCurrent = 1;
        } else {
            mCurrent++;
        }

        BaseSubscriber<MessageeditorReplyBean> subscriber = new BaseSubscriber<MessageeditorReplyBean>() {
            @Override
            public void onFailure(Throwable e, String errorMsg, String errorCode) {
                // The page of the list still held is restored, so a failed page is requested
                // again on the next load-more.
                mCurrent = previousPage;
                mView.finishRefresh();
                mView.setLoadMoreByTotal(999);
                mView.setStateLayoutByList(e, mLourseMessagePraiseVoList,commentPraiseUserList);
            }

            @Override
            public void onSuccess(MessageeditorReplyBean object, String msg) {
                activityCommentList = object.activityCommentList;
                commentPraiseUserList = object.commentPraiseUserList;
                int total = object.total;
                // Refresh replaces the shown list with the response lists themselves. Load-more
                // appends the replies to what is held; each page brings all the praise users.
                if (control || mLourseMessagePraiseVoList == null) {
                    mLourseMessagePraiseVoList = object.activityCommentList;
                    commentPraiseUserList = object.commentPraiseUserList;
                } else if (object.activityCommentList != null) {
                    mLourseMessagePraiseVoList.addAll(object.activityCommentList);
                }
                // isLoadMore only tells the view how to apply the list; which page was asked for
                // depends on control alone.
                mView.setMessageeditorList(isLoadMore, mLourseMessagePraiseVoList,commentPraiseUserList);
                mView.setLoadMoreByTotal(total);
                mView.finishRefresh();
                // The same total goes to both setLoadMoreByTotal and LoadMore.
                mView.LoadMore(total);//刷新条目总数

                mView.setStateLayoutByList(null, mLourseMessagePraiseVoList,commentPraiseUserList);
            }

        };
        mModel.messageeditorReply(mCurrent, mPageSize, activityId, commentId).subscribeWith(subscriber);
        mView.addDisposable(subscriber);
    }

    @Override
    public void getHeaderComment() {

        BaseSubscriber<HeaderCommentBean> subscriber = new BaseSubscriber<HeaderCommentBean>() {
            @Override
            public void onFailure(Throwable e, String errorMsg, String errorCode) {
                mView.setStateLayout(e, headerCommentBean);
            }

            @Override
            public void onSuccess(HeaderCommentBean object, String msg) {
                headerCommentBean = object;
                // Whether the asker praised it, which courseMessagePraise reads.
                isPraise = object.isPraise;
                userId = object.userId;
                mView.getHeaderCommetData(headerCommentBean);
                mView.setStateLayout(null, headerCommentBean);
            }

        };
        mModel.getHeaderComment(commentId).subscribeWith(subscriber);
        mView.addDisposable(subscriber);
    }


    @Override
    public void courseMessagePraise() {
        if (isPraise == 1) {
            return;
        }
        // Without a loaded head comment, nothing is sent.
        if (headerCommentBean != null) {
            BaseEmptySubscriber subscriber = new BaseEmptySubscriber() {
                @Override
                public void onFailure(Throwable e, String errorMsg, String errorCode) {
                }

                @Override
                public void onSuccess(String msg) {
                    mView.courseMessageReplySuccess();
                }
            };
            // Praises the head comment, with its author's id as the userId field. On success the
            // view gets courseMessageReplySuccess, and a failure shows nothing.
            mModel.getActivityPraise(headerCommentBean.id, activityId, String.valueOf(headerCommentBean.userId)).subscribeWith(subscriber);
            mView.addDisposable(subscriber);
        }
    }

    @Override
    public void courseMessageReply(final int position, String et_text) {
        if (isLeaveMessage) {
            return;
        }
        // Empty or null text shows a toast and sends nothing, and the in-flight flag stays false.
        if (TextUtils.isEmpty(et_text)) {
            mView.showToast("回复不能为空哦");
            return;
        }
        // Position -1 answers the head comment: its author is the parent user, and commentId
        // serves as both parent and top comment.
        if (position == -1) {
            isLeaveMessage = true;
            BaseEmptySubscriber subscriber = new BaseEmptySubscriber() {
                @Override
                public void onFailure(Throwable e, String errorMsg, String errorCode) {
                    isLeaveMessage = false;
                }

                @Override
                public void onSuccess(String msg) {
                    isLeaveMessage = false;
                    mView.showToast("回复成功");
                    mView.courseMessageReplySuccess();
                }
            };
            mModel.courseMessageReply(activityId, userId, commentId, commentId, et_text).subscribeWith(subscriber);
            mView.addDisposable(subscriber);
        } else {
            isLeaveMessage = true;
            BaseEmptySubscriber subscriber = new BaseEmptySubscriber() {
                @Override
                public void onFailure(Throwable e, String errorMsg, String errorCode) {
                    isLeaveMessage = false;
                }

                @Override
                public void onSuccess(String msg) {
                    isLeaveMessage = false;
                    if (position != -1) {
                        // The row is looked up again at the same position when the response
                        // arrives.
                        mLeaveIds.put(mLourseMessagePraiseVoList.get(position).id, "");
                    }
                    mView.showToast("回复成功");
                    mView.courseMessageReplySuccess();
                }
            };
            mModel.courseMessageReply(activityId, mLourseMessagePraiseVoList.get(position).userId, mLourseMessagePraiseVoList.get(position).id, commentId, et_text).subscribeWith(subscriber);
            mView.addDisposable(subscriber);
        }

    }

    @Override
    public void getIntentExtras(Activity activity) {
        Intent intent = activity.getIntent();
        commentId = intent.getIntExtra("commentId", -1);
        activityId = intent.getIntExtra("activityId", -1);
        // Reads the signed-in user's id from UserLoginManager's login bean.
        mUserId= UserLoginManager.INSTANCE.loginBean.getUserID();
    }
}
