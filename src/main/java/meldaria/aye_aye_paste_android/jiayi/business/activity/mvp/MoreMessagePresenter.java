/*
 * Drives the comment list screen. getIntent reads the activity id from the launching intent and
 * the user id from the login manager, and it must run before any request. getMoreMessageData loads
 * comment pages into one list that the presenter holds and hands to the view. courseMessageReply
 * posts a comment and, on success, reloads page 1. getPraise reads its comment from that held
 * list, so it needs a list already loaded. Every subscription is handed to the view through
 * addDisposable.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.mvp;

import android.app.Activity;
import android.text.TextUtils;

import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.MoreMessageBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEmptySubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import java.util.List;

public class MoreMessagePresenter extends BasePresenter<MoreMessageContract.View, MoreMessageContract.Model> implements MoreMessageContract.Presenter {
    /**
     * Stays 0 until getIntent runs, and becomes -1 when the intent has no "activityId" extra.
     */
    public int mActivityId;
    /**
     * Page number of the most recent page request, starting at 1.
     */
    private int mCurrent = 1;
    private int mPageSize = 20;
    /**
     * Null until the first successful page; getPraise uses view positions as indexes into this
     * list.
     */
    private List<MoreMessageBean.ActivityCommentListBean> activityCommentListBeans;
    private String mUserId;

    public MoreMessagePresenter(MoreMessageContract.View mView) {
        this.mView = mView;
        mModel = new MoreMessageModel();
    }

    @Override
    public void courseMessageReply(String comment) {
        // TextUtils.isEmpty is true for null and for "", so text made only of spaces still gets
        // posted.
        if (TextUtils.isEmpty(comment)) {
            mView.showToast("评论不能为空");
        } else {
            // Every post from this presenter carries zero for parentUserId, parentId and
            // topCommentId.
            BaseEmptySubscriber baseEmptySubscriber = mModel.courseMessageReply(mActivityId, 0, 0, 0, comment)
                    .subscribeWith(new BaseEmptySubscriber() {
                        @Override
                        public void onSuccess(String result) {
                            mView.showToast("留言成功");
                            mView.setCommentSuccess();
                            // Reloads from page 1, replacing the shown list with the server's
                            // first page.
                            getMoreMessageData(true);
                        }

                        @Override
                        public void onFailure(Throwable e, String errorEvent, String message) {

                        }
                    });
            mView.addDisposable(baseEmptySubscriber);
        }
    }


    @Override
    public void getIntent(Activity activity) {
        // getIntExtra gives -1 when the extra is absent.
        mActivityId = activity.getIntent().getIntExtra("activityId", -1);
        mUserId = UserLoginManager.INSTANCE.loginBean.getUserID();
    }

    @Override
    public void getMoreMessageData(boolean isRefresh) {
        // The page counter moves before the request is sent. onFailure puts it back, so the next
        // attempt asks for the same page again.
        final int previousPage = mCurrent;
        // Because a null list also forces page 1, a load-more before any success asks for page 1.
        // Example: pages 1 and 2 are shown and mCurrent is 2; load-more asks for 3, and a failure
        // sets it back to 2.
        if (isRefresh || activityCommentListBeans == null) {
            mCurrent = 1;
        } else {
            mCurrent++;
        }
        BaseSubscriber<MoreMessageBean> subscriber = mModel.getMoreMessage(mCurrent, mPageSize, mActivityId)
                .subscribeWith(new BaseSubscriber<MoreMessageBean>() {
                    @Override
                    public void onSuccess(MoreMessageBean bean, String message) {
                        // The response list may be null; on the refresh and first-load paths it is
                        // stored as is, so the view can receive null.
                        List<MoreMessageBean.ActivityCommentListBean> result = bean.activityCommentList;
                        // A refresh replaces the list with the one from the response. Load-more
                        // appends to the held list, which is the same list object already passed
                        // to the view, or takes the response list when none is held yet.
                        if (isRefresh) {
                            activityCommentListBeans = result;
                        } else if (activityCommentListBeans == null) {
                            activityCommentListBeans = result;
                        } else if (result != null) {
                            activityCommentListBeans.addAll(result);
                        }
                        mView.getMoreMessageData(activityCommentListBeans);
                        mView.finishRefrsh();
                        mView.LoadMore(bean.total);
                        mView.setStateLayout(null, activityCommentListBeans);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorEvent, String message) {
                        // The page of the list still shown is restored, after a refresh too.
                        mCurrent = previousPage;
                        mView.finishRefrsh();
                        // The failure path passes the fixed value 999 instead of a total from the
                        // server.
                        mView.LoadMore(999);
                        // The view gets the error together with whatever list is still held, which
                        // is null if nothing has loaded yet.
                        mView.setStateLayout(e, activityCommentListBeans);
                    }
                });
        mView.addDisposable(subscriber);
    }

    @Override
    public void getPraise(int position) {
        // position must be in range of a loaded list, or get throws; the praised comment's own
        // userId is sent, not mUserId.
        BaseEmptySubscriber baseEmptySubscriber = mModel.getActivityPraise(activityCommentListBeans.get(position).id, mActivityId, String.valueOf(activityCommentListBeans.get(position).userId))
                .subscribeWith(new BaseEmptySubscriber() {
                    @Override
                    public void onSuccess(String result) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorEvent, String message) {

                    }
                });
        mView.addDisposable(baseEmptySubscriber);

    }

}
