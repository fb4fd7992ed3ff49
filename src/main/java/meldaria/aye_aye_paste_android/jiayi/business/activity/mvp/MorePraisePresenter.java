/*
 * Loads the users who praised one comment, page by page, into a list it holds and passes to the
 * view. getIntent must run first to set commentId; until then requests use 0, and a missing extra
 * gives -1. A refresh restarts at page 1 and replaces the list, while load-more advances the page
 * and appends.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.mvp;

import android.app.Activity;

import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.MorePraiseBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import java.util.List;

public class MorePraisePresenter extends BasePresenter<MorePraiseContract.View, MorePraiseContract.Model> implements MorePraiseContract.Presenter {
    private int mCurrent = 1;
    private int mPageSize = 20;
    private List<MorePraiseBean.CommentPraiseUserListBean> commentPraiseUserList;
    private int commentId;

    public MorePraisePresenter(MorePraiseContract.View mView) {
        this.mView = mView;
        mModel = new MorePraiseModel();
    }


    @Override
    public void getIntent(Activity activity) {
        commentId = activity.getIntent().getIntExtra("commentId", -1);
    }

    @Override
    public void getMorePraiseData(boolean isRefresh) {
        if (isRefresh) {
            mCurrent = 1;
        } else {
            // The page moves before the request is sent. Only a failed load-more steps it back: a
            // failed page 3 leaves mCurrent at 2, so the next load-more asks for 3 again. A failed
            // refresh leaves it at 1.
            mCurrent++;
        }
        BaseSubscriber<MorePraiseBean> subscriber = mModel.getMorePariseList(mCurrent, mPageSize, commentId)
                .subscribeWith(new BaseSubscriber<MorePraiseBean>() {
                    @Override
                    public void onSuccess(MorePraiseBean result, String message) {
                        // A null list also takes the response list, so a load-more that succeeds
                        // first stores page 2 rather than appending to it.
                        if (isRefresh || commentPraiseUserList == null) {
                            commentPraiseUserList = result.commentPraiseUserList;
                        } else {
                            // Appends to the list object held since the last replace, which is the
                            // same object already handed to the view.
                            commentPraiseUserList.addAll(result.commentPraiseUserList);
                        }
                        mView.getMorePraiseList(commentPraiseUserList);
                        mView.finishRefrsh();
                        mView.LoadMore(result.total);
                        mView.setStateLayout(null, commentPraiseUserList);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorEvent, String message) {
                        if (!isRefresh) {
                            mCurrent--;
                        }
                        mView.finishRefrsh();
                        mView.LoadMore(999);
                        mView.setStateLayout(e, commentPraiseUserList);
                    }
                });
        mView.addDisposable(subscriber);
    }
}
