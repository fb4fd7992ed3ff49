/*
 * Presenter for a training camp's comment list: it pages through comments into one cached list,
 * posts new comments and sends praise for a comment by its list position. getIntent must run
 * first, since it stores the camp id that every request sends. getMoreMessageData either restarts
 * at page 1 or asks for the next page. It then replaces or extends the cached list and hands the
 * whole list to the view. getPraise reads from that cached list, so it relies on a successful load
 * having happened first.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import android.app.Activity;
import android.text.TextUtils;

import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.TrainingCampCommentList;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEmptySubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import java.util.List;

/*
 *  描述：评论列表Presenter ：实现接口方法，用于连接Model和View
 */
public class JyTcCommentListPresenter extends BasePresenter<JyTcCommentListContract.View, JyTcCommentListContract.Model>
        implements JyTcCommentListContract.Presenter {
    /**
     * Page number sent with the list request. It starts at 1, goes back to 1 on every refresh, and
     * is put back to its value before the request when one fails.
     */
    private int mCurrent = 1;
    /**
     * Every page request asks for 20 comments.
     */
    private int mPageSize = 20;

    /**
     * Null until the first successful load. A refresh replaces it with the server's list, which
     * may itself be null. Loading more appends to it. getPraise indexes into it.
     */
    private List<TrainingCampCommentList.TrainingCampCommentListBean> activityCommentListBeans;
    private String mUserId;
    public int mTrainingCampId;

    public JyTcCommentListPresenter(JyTcCommentListContract.View view) {
        mView = view;
        mModel = new JyTcCommentListModel();
    }

    @Override
    public void getIntent(Activity context) {
        // If the extra is missing, the id is -1, and that value is then sent with every request.
        mTrainingCampId = context.getIntent().getIntExtra("trainingCampId",-1);

        mUserId = UserLoginManager.INSTANCE.loginBean.getUserID();
    }

    @Override
    public void courseMessageReply(String contentStr) {
        // TextUtils.isEmpty is true for both null and "", so neither reaches the network.
        if (TextUtils.isEmpty(contentStr)) {
            mView.showToast("评论不能为空");
            return;
        }
        // The new comment is sent for the current camp, with three zero arguments after the text.
        BaseEmptySubscriber subscriber = mModel.courseMessageReply(mTrainingCampId, contentStr, 0, 0, 0)
                .subscribeWith(new BaseEmptySubscriber() {
                    @Override
                    public void onSuccess(String bean) {
                        mView.showToast("留言成功");
                        mView.setCommentSuccess();
                        // After a successful post, the list reloads from page 1 so the new comment
                        // shows up.
                        getMoreMessageData(true);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorCode, String msg) {

                    }
                });
        mView.addDisposable(subscriber);
    }

    @Override
    public void getMoreMessageData(boolean isRefresh) {
        //isRefresh表示是否是刷新传过来的数据
        final int previous = mCurrent;
        // With no cached list, even a load-more request starts at page 1, because there is nothing
        // to append to yet.
        if (isRefresh || activityCommentListBeans == null) {
            mCurrent = 1;
        } else {
            mCurrent = mCurrent + 1;
        }
        BaseSubscriber subscriber = mModel.getMoreMessage(mCurrent, mPageSize, 0, mTrainingCampId)
                .subscribeWith(new BaseSubscriber<TrainingCampCommentList>() {
                    @Override
                    public void onFailure(Throwable e, String errorCode, String msg) {
                        // With a cached list, a failed page 3 request sets the counter back to 2.
                        // With no list, the counter goes from 1 to 0, and the next call resets it
                        // to 1 because the list is still null.
                        mCurrent = activityCommentListBeans != null ? previous : mCurrent - 1;
                        mView.finishRefrsh();
                        mView.LoadMore(999);
                    }

                    @Override
                    public void onSuccess(TrainingCampCommentList bean, String previous) {
                        List<TrainingCampCommentList.TrainingCampCommentListBean> lists = bean.trainingCampCommentList;
                        if (isRefresh || activityCommentListBeans == null) {
                            // On refresh, the server's list object becomes the cache. A null
                            // result leaves no cache, so the next call starts again at page 1.
                            activityCommentListBeans = lists;
                        } else if (lists != null) {
                            activityCommentListBeans.addAll(lists);
                        }
                        mView.getMoreMessageData(activityCommentListBeans);
                        mView.finishRefrsh();
                        // The server's total is forwarded after the list so the view can compare
                        // it with how many items are loaded.
                        mView.LoadMore(bean.total);
                    }
                });
        mView.addDisposable(subscriber);
    }

    @Override
    public void getPraise(int position) {
        // position must be a valid index into the cached list, which must be non-null. The request
        // carries that comment's id, the camp id and the comment author's userId.
        BaseEmptySubscriber subscriber = mModel.getActivityPraise(activityCommentListBeans.get(position).id, mTrainingCampId,activityCommentListBeans.get(position).userId)
                .subscribeWith(new BaseEmptySubscriber() {
                    @Override
                    public void onSuccess(String bean) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorCode, String msg) {

                    }
                });
        mView.addDisposable(subscriber);
    }


}
