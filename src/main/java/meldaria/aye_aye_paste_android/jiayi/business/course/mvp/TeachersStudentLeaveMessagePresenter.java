/*
 * Drives the leave-message screen by keeping the course id, the current page and the merged
 * message list, calling the Model, and reporting results to the View. Posting is guarded by
 * mIsLeaveMessage, so a second post is dropped while one is still in flight. Listing either
 * restarts at page 1 or advances one page and appends the results. Liking marks a message in the
 * shared list and redraws it. Every subscription is handed to the View through addDisposable.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import android.app.Activity;
import android.text.TextUtils;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.TeachersStudentLeaveMessage;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEmptySubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import java.util.List;

public class TeachersStudentLeaveMessagePresenter extends BasePresenter<TeachersStudentLeaveMessageContract.View,
        TeachersStudentLeaveMessageContract.Model> implements TeachersStudentLeaveMessageContract.Presenter {
    /**
     * Shared list of all loaded messages: courseMessagePraise indexes into it by position, and a
     * refresh replaces it with the first page's list.
     */
    public List<TeachersStudentLeaveMessage.ListBean> mLeaveMsglist;
    /**
     * Page last requested, starting at 1: a refresh sets it to 1 and each load-more adds 1.
     */
    private int mCurrent = 1;
    private int mPageSize = 20;
    private int mCourseId;
    /**
     * True while a post is awaiting its reply; both the success and the failure callback reset it.
     */
    private boolean mIsLeaveMessage;

    public TeachersStudentLeaveMessagePresenter(TeachersStudentLeaveMessageContract.View view) {
        mView = view;
        mModel = new TeachersStudentLeaveMessageModel();
    }

    @Override
    public void getIntentExtras(Activity activity) {
        // If the extra is missing this yields -1, which is then sent unchanged as the course id.
        mCourseId = activity.getIntent().getIntExtra("courseId", -1);
    }


    @Override
    public void courseMessage(String message) {
        // Empty or null text only shows a toast, and no request is made.
        if (TextUtils.isEmpty(message)) {
            mView.showToast("留言不能为空哦");
            return;
        }
        // Drops a repeated post while the previous one is still pending.
        if (mIsLeaveMessage) {
            return;
        }
        mIsLeaveMessage = true;
        BaseEmptySubscriber subscriber = mModel
                .courseMessage(mCourseId, message)
                .subscribeWith(new BaseEmptySubscriber() {
                    @Override
                    public void onFailure(Throwable e, String code, String msg) {
                        mIsLeaveMessage = false;
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The flag is cleared before courseMessageSuccess runs, so a post started
                        // from that callback is not dropped.
                        mView.showToast("留言成功");
                        mIsLeaveMessage = false;
                        mView.courseMessageSuccess();
                    }
                });
        mView.addDisposable(subscriber);
    }

    @Override
    public void courseMessageList(boolean refresh) {
        // Captured before the page changes so that the failure callback can roll back to it.
        final int previousPage = mCurrent;
        if (refresh) {
            mCurrent = 1;
        } else {
            // Load-more moves the page forward, e.g. from 2 to 3, before the request is sent.
            mCurrent++;
        }
        BaseSubscriber<TeachersStudentLeaveMessage> subscriber = mModel
                .courseMessageList(mCurrent, mPageSize, mCourseId)
                .subscribeWith(new BaseSubscriber<TeachersStudentLeaveMessage>() {
                    @Override
                    public void onFailure(Throwable e, String code, String msg) {
                        // Restores the page of the list still shown, so the same page is asked
                        // for again, e.g. a failed page 3 leaves mCurrent at 2.
                        mCurrent = previousPage;
                        mView.finishRefresh();
                        mView.setLoadMoreByTotal(999);
                        // Passes the list kept from earlier pages, which is null if nothing has
                        // loaded yet.
                        mView.setStateLayoutByList(e, mLeaveMsglist);
                    }

                    @Override
                    public void onSuccess(TeachersStudentLeaveMessage teachersStudentLeaveMessage,
                                          String msg) {
                        // Appends only on load-more when a list already exists; a refresh or the
                        // first load replaces the list with the new page's list object.
                        if (mLeaveMsglist != null && !refresh) {
                            mLeaveMsglist.addAll(teachersStudentLeaveMessage.list);
                        } else {
                            mLeaveMsglist = teachersStudentLeaveMessage.list;
                        }
                        mView.setLeaveMessageList(mLeaveMsglist);
                        mView.finishRefresh();
                        mView.setLoadMoreByTotal(teachersStudentLeaveMessage.total);
                        mView.setStateLayoutByList(null, mLeaveMsglist);
                    }
                });
        mView.addDisposable(subscriber);
    }

    @Override
    public void courseMessagePraise(int position) {
        // position must be a valid index into mLeaveMsglist, or get throws
        // IndexOutOfBoundsException.
        TeachersStudentLeaveMessage.ListBean listBean = mLeaveMsglist.get(position);
        // An already-liked message sends no request.
        if (listBean.praiseStatus) {
            return;
        }
        BaseEmptySubscriber subscriber = mModel.courseMessagePraise(listBean.courseMessageId)
                .subscribeWith(new BaseEmptySubscriber() {
                    @Override
                    public void onFailure(Throwable e, String code, String msg) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        // Re-reads the row when the reply arrives and checks praiseStatus again,
                        // so that two overlapping likes add only one to the count. For example,
                        // two taps before either reply both pass the first check; the first
                        // success sets praiseStatus and raises praiseCount, and the second then
                        // returns early.
                        TeachersStudentLeaveMessage.ListBean listBean = mLeaveMsglist.get
                                (position);
                        if (listBean.praiseStatus) {
                            return;
                        }
                        listBean.praiseStatus = true;
                        listBean.praiseCount++;
                        // Pushes the same list object back so the View redraws the changed row.
                        mView.setLeaveMessageList(mLeaveMsglist);
                    }
                });
        mView.addDisposable(subscriber);
    }

}
