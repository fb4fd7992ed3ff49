/*
 * Loads one course message with its paged replies, and sends a praise or a reply for it, handing
 * each result to the View. courseMessageDetail keeps the page number and the reply list as shared
 * state: a refresh restarts at page 1 and replaces the list, a load-more asks for the next page
 * and appends to it, and a failure restores the page it started from. Praise and reply each hold a
 * busy flag that drops repeated calls until their request finishes, and a successful praise
 * reloads the detail from page 1. getIntentExtras must run first, since every request uses the
 * message id it reads.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseMessageDetail;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEmptySubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * detail: 课程留言详情 Presenter
 */
public class LeaveMessageDetailPresenter extends BasePresenter<LeaveMessageDetailContract.View,
        LeaveMessageDetailContract.Model> implements LeaveMessageDetailContract.Presenter {

    /**
     * Sent unchanged with every detail, praise and reply request; -1 when the launching Intent
     * lacks the extra.
     */
    public int                                      mCourseMessageId; // 留言 id
    /**
     * Null until the first successful detail load, which is why courseMessagePraise returns early
     * before then.
     */
    private CourseMessageDetail.CourseMessageVoBean mCourseMessageVo; // 留言详情
    /**
     * Null until the first successful load; after that a refresh swaps the reference and a
     * load-more appends in place, and the same list object is passed to the View each time.
     */
    public List<CourseMessageDetail.ReplyPageInfoBean.ListBean> mLeaveMessageList; // 留言回复列表
    public int mPosition; // 传入的位置
    private int     mCurrent = 1; // 页码
    private int     mPageSize = 20; // 分页长度
    /**
     * True only while a praise request is in flight; both praise callbacks clear it.
     */
    private boolean mIsPraise; // 是否正在点赞
    /**
     * True only while a reply request is in flight; both reply callbacks clear it.
     */
    private boolean mIsLeaveMessage; // 是否正在留言
    /**
     * Keys are ids of replies answered successfully here; every value is an empty string, so only
     * the key set carries meaning.
     */
    public Map<Integer, String> mLeaveIds = new HashMap<>(); // 记录回复过的 id

    // 初始化
    public LeaveMessageDetailPresenter(LeaveMessageDetailContract.View view) {
        mView = view;
        mModel = new LeaveMessageDetailModel();
    }

    @Override
    public void getIntentExtras(Activity activity) {
        Intent intent = activity.getIntent();
        // Both extras default to -1 when absent.
        mCourseMessageId = intent.getIntExtra("courseMessageId", -1);
        mPosition = intent.getIntExtra("position", -1);
    }

    @Override
    public void courseMessageDetail(final boolean refresh) {
        // 请求参数
        final int previousPage = mCurrent;
        // Example: with mCurrent at 3, a load-more asks for page 4; if that fails, onFailure puts
        // mCurrent back to 3 so the next load-more asks for page 4 again.
        if (refresh) { // 刷新
            mCurrent = 1;
        } else { // 加载更多
            mCurrent++;
        }
        BaseSubscriber<CourseMessageDetail> subscriber = mModel.courseMessageDetail(mCourseMessageId, mCurrent, mPageSize)
                .subscribeWith(new BaseSubscriber<CourseMessageDetail>() {

                    @Override
                    public void onSuccess(CourseMessageDetail data, String msg) {
                        // 处理需要的数据
                        mCourseMessageVo = data.courseMessageVo;
                        // The first load takes the server's list even for a load-more, because
                        // there is nothing yet to append to.
                        if (mLeaveMessageList != null && !refresh) { // 加载
                            mLeaveMessageList.addAll(data.replyPageInfo.list);
                        } else { // 刷新
                            mLeaveMessageList = data.replyPageInfo.list;
                        }
                        // 设置留言信息
                        mView.setCourseMessageList(mLeaveMessageList);
                        // The count passed is the number of replies loaded so far, not the
                        // server's total.
                        mView.setCourseMessage(data.courseMessageVo, data.courseMessagePraiseVoList,
                                mLeaveMessageList.size());
                        // 结束刷新
                        mView.finishRefresh();
                        // 通知尾页
                        mView.setLoadMoreByTotal(data.replyPageInfo.total);
                        // 设置界面
                        mView.setStateLayoutByList(null, mCourseMessageVo, mLeaveMessageList);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String type) {
                        // Rolls the page back to the list still shown.
                        mCurrent = previousPage;
                        // 结束刷新
                        mView.finishRefresh();
                        // 通知尾页
                        mView.setLoadMoreByTotal(999);
                        // 设置界面
                        mView.setStateLayoutByList(e, mCourseMessageVo, mLeaveMessageList);
                    }

                });
        // Handing the subscription to the View lets the View dispose it.
        mView.addDisposable(subscriber);
    }

    @Override
    public void courseMessagePraise() {
        // Checked before the busy flag, so a tap before loading or after praising never marks a
        // request as running.
        if (mCourseMessageVo == null || mCourseMessageVo.praiseStatus) return; // 未加载信息 或 已点赞 直接返回
        if (mIsPraise) return; // 点赞接口正在访问中
        // Set before the request so a second tap while it is in flight returns at the check above.
        mIsPraise = true; // 标记正在访问中
        BaseEmptySubscriber subscriber = mModel.courseMessagePraise(mCourseMessageId).subscribeWith(new BaseEmptySubscriber() {

            // The reload from page 1 replaces mCourseMessageVo and the reply list with what the
            // server now returns.
            @Override
            public void onSuccess(String msg) {
                // 重新加载留言详情
                courseMessageDetail(true);
                // 通知界面点赞成功
                mView.courseMessagePraise();
                // 重置正在访问标记
                mIsPraise = false;
            }

            @Override
            public void onFailure(Throwable e, String errorMsg, String type) {
                mIsPraise = false;
            }

        });
        mView.addDisposable(subscriber);
    }

    @Override
    public void courseMessageReply(int position, String msg) {
        // Checked before the busy flag, so an empty reply shows the toast without blocking later
        // replies.
        if (TextUtils.isEmpty(msg)) { // 检查回复内容
            mView.showToast("回复不能为空哦");
            return;
        }
        if (mIsLeaveMessage) return; // 正在访问中 直接返回
        mIsLeaveMessage = true; // 标记正在访问
        // 参数
        int courseMessageId = mCourseMessageId; // 详情中的留言 id
        int userId;
        int leaveMessageId;
        // -1 targets the message itself, using its author and a leave id of 0; any other position
        // must index into the loaded reply list.
        if (position == -1) {// 回复主题
            userId = mCourseMessageVo.userId;
            leaveMessageId = 0;
        } else { // 回复留言
            CourseMessageDetail.ReplyPageInfoBean.ListBean bean = mLeaveMessageList.get(position);
            userId = bean.userId; // 被回复的用户 id
            leaveMessageId = bean.id; // 被回复的回复表 id
        }
        final int finalLeaveMsgId = leaveMessageId;
        BaseEmptySubscriber subscriber = mModel.courseMessageReply(courseMessageId, userId, leaveMessageId, msg).subscribeWith(
                new BaseEmptySubscriber() {

                    @Override
                    public void onSuccess(String data) {
                        // Replies to the message itself are not recorded, so mLeaveIds holds only
                        // reply ids.
                        if (position != -1) { // 记录本次回复的留言 id
                            mLeaveIds.put(finalLeaveMsgId, "");
                        }
                        mView.showToast("回复成功");
                        // 通知界面回复成功
                        mView.courseMessageReplySuccess();
                        // 标记回复完毕
                        mIsLeaveMessage = false;
                    }

                    // A failed reply shows nothing to the user; it only frees the flag for another
                    // attempt.
                    @Override
                    public void onFailure(Throwable e, String errorMsg, String type) {
                        // 标记回复完毕
                        mIsLeaveMessage = false;
                    }

                });
        mView.addDisposable(subscriber);
    }

}
