/*
 * Drives the activity detail screen and keeps the current activity id, status, detail and comment
 * list. getIntentExtras must run first, because until then mActivityId is 0. getANList fills the
 * detail and the comment list. getJoin and getActivityZan do nothing until the detail is loaded,
 * and getActivityPraise does nothing until the comment list is loaded. Each request is registered
 * with the view through addDisposable. Successes update the local beans and push them to the view.
 * Failures are ignored, except that a failed load still updates the state layout.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.mvp;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.ActivityDetail;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEmptySubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import java.util.List;

public class ActivityDetailPresenter extends BasePresenter<ActivityDetailContract.View, ActivityDetailContract.Model> implements ActivityDetailContract.Presenter {

    public ActivityDetail mActivityName;//当前活动详情
    public int mActivityId;//当前活动Id
    public int mStatus;//当前活动的状态
    private List<ActivityDetail.ActivityCommentListBean> mActivityCommentList;//活动评论列表


    /**
     * The model is created here, so each presenter has its own ActivityDetailModel.
     */
    public ActivityDetailPresenter(ActivityDetailContract.View mView) {
        this.mView = mView;
        mModel = new ActivityDetailModel();
    }

    @Override
    public void courseMessageReply(String mContent) {//评论
        // Null or empty text only shows a toast and sends no request.
        if (TextUtils.isEmpty(mContent)) {
            mView.showToast("评论不能为空");
            return;
        }
        // Passes 0 for the parent user id, the parent id and the top comment id, so the comment is
        // not attached to any other comment.
        BaseEmptySubscriber subscribe = mModel.courseMessageReply(mActivityId, 0, 0, 0, mContent)
                .subscribeWith(new BaseEmptySubscriber() {
                    @Override
                    public void onSuccess(String message) {
                        mView.showToast("留言成功");
                        mView.setCommentSuccess();
                        // Reloads the whole detail so that the new comment and the counts come
                        // from the server.
                        getANList();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorCode, String msg) {
                    }
                });
        mView.addDisposable(subscribe);
    }

    @Override
    public void getANList() {
        BaseSubscriber<ActivityDetail> subscribe = mModel.getANList(mActivityId)
                .subscribeWith(new BaseSubscriber<ActivityDetail>() {
                    @Override
                    public void onSuccess(ActivityDetail activityDetail, String msg) {
                        mActivityName = activityDetail;
                        // The list is kept so that getActivityPraise can later find a comment by
                        // its position.
                        mActivityCommentList = mActivityName.activityCommentList;
                        mView.setActivityDetail(mActivityName);
                        mView.setActivityCommentList(mActivityCommentList);
                        mView.finishRefresh();
                        // Passing the loaded detail lets the base view choose its content state.
                        mView.setStateLayout(null, mActivityName);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorCode, String msg) {
                        // Passes the detail held so far, which is null if no load has succeeded
                        // yet.
                        mView.setStateLayout(null, mActivityName);
                    }
                });
        mView.addDisposable(subscribe);
    }

    @Override
    public void getJoin() {
        // A second join is skipped when the loaded detail already shows isApply 1, and nothing
        // happens before the detail is loaded.
        if (mActivityName != null && mActivityName.isApply != 1) {
            // Status 2, read from the Intent, returns without sending a request.
            if (mStatus == 2) {
                return;
            }
            BaseEmptySubscriber subscribe = mModel.getJoin(mActivityId)
                    .subscribeWith(new BaseEmptySubscriber() {
                        @Override
                        public void onSuccess(String message) {
                            // Marks the join locally so that repeated taps send nothing further.
                            mActivityName.isApply = 1;
                            mView.setJoinSuccess();
                        }

                        @Override
                        public void onFailure(Throwable e, String errorCode, String msg) {
                        }
                    });
            mView.addDisposable(subscribe);
        }
    }

    @Override
    public void getActivityZan() {
        // Likes only once: isPraise 1 or a detail that is not yet loaded skips the request.
        if (mActivityName != null && mActivityName.isPraise != 1) {
            BaseEmptySubscriber subscribe = mModel.getActivityZan(mActivityId)
                    .subscribeWith(new BaseEmptySubscriber() {
                        @Override
                        public void onSuccess(String message) {
                            mActivityName.isPraise = 1;
                            // The count is raised locally, for example 10 becomes 11, and that
                            // number goes to the view without a reload.
                            mActivityName.praiseNum++;
                            mView.setPriseSuccess(mActivityName.praiseNum);
                        }

                        @Override
                        public void onFailure(Throwable e, String errorCode, String msg) {
                        }
                    });
            mView.addDisposable(subscribe);
        }
    }

    @Override
    public void getActivityPraise(int position) {
        // Position must be within the loaded list, or get throws.
        if (mActivityCommentList == null) {
            return;
        }
        final ActivityDetail.ActivityCommentListBean activityCommentListBean = mActivityCommentList.get(position);
        // A comment already liked sends no second request.
        if (activityCommentListBean.isPraise == 1) {
            return;
        }
        BaseEmptySubscriber subscribe = mModel.
                getActivityPraise(activityCommentListBean.id, mActivityId, activityCommentListBean.userId)
                .subscribeWith(new BaseEmptySubscriber() {
                    @Override
                    public void onSuccess(String message) {
                        // The bean inside the list is changed in place, so passing the same list
                        // to the view shows the new count.
                        activityCommentListBean.isPraise = 1;
                        activityCommentListBean.praiseNum++;
                        mView.setActivityCommentList(mActivityCommentList);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorCode, String msg) {

                    }
                });
        mView.addDisposable(subscribe);
    }


    @Override
    public void getIntentExtras(Activity activity) {
        Intent intent = activity.getIntent();
        // Both values fall back to -1 when the Intent lacks the extra.
        mActivityId = intent.getIntExtra("activityId", -1);
        mStatus = intent.getIntExtra("status", -1);
    }
}
