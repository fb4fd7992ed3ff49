/*
 * Loads, page by page, the users who praised one training-camp comment and pushes the growing list
 * to the view. The comment id comes from the launching Activity's intent, so getIntent must run
 * before getMorePraiseData, or the int field keeps its default of 0. The page index and the
 * accumulated list live in this presenter and carry over between calls. Each subscription is
 * handed to the view through addDisposable.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import android.app.Activity;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.TrainingCampPraiseList;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import java.util.List;

public class JyTcPraisePresenter extends BasePresenter<JyTcPraiseContract.View, JyTcPraiseContract.Model> implements JyTcPraiseContract.Presenter {
    private List<TrainingCampPraiseList.TrainingCampPraiseListBean> commentPraiseUserList;
    /**
     * One-based page index. A refresh resets it to 1, and each load-more advances it before the
     * request is sent.
     */
    private int mCurrent = 1;
    private int mPageSize = 20;
    /**
     * Set by getIntent, and -1 when the intent has no "commentId" extra.
     */
    private int commentId;

    public JyTcPraisePresenter(JyTcPraiseContract.View view) {
        this.mView = view;
        this.mModel = new JyTcPraiseModel();
    }

    @Override
    public void getIntent(Activity mActivity) {
        commentId = mActivity.getIntent().getIntExtra("commentId", -1);
    }

    @Override
    public void getMorePraiseData(boolean refresh) {
        if (refresh) {
            mCurrent = 1;
        } else {
            // Example: after a refresh (page 1), the next load-more asks for page 2. If that
            // request fails, onFailure steps back to 1, so the retry asks for page 2 again.
            mCurrent++;
        }
        BaseSubscriber<TrainingCampPraiseList> submitAdvice = mModel.getMorePariseList(mCurrent, mPageSize, commentId)
                .subscribeWith(new BaseSubscriber<TrainingCampPraiseList>() {
                    @Override
                    public void onSuccess(TrainingCampPraiseList trainingCampPraiseList, String describe) {
                        // A null list means nothing has loaded yet, so the page replaces the list
                        // rather than appending to it, even on a load-more.
                        if (refresh || commentPraiseUserList == null) {
                            commentPraiseUserList = trainingCampPraiseList.trainingCampPraiseList;
                        } else {
                            commentPraiseUserList.addAll(trainingCampPraiseList.trainingCampPraiseList);
                        }
                        mView.getMorePraiseList(commentPraiseUserList);

                        mView.finishRefresh();
                        mView.LoadMore(trainingCampPraiseList.total);
                        mView.setStateLayout(null, commentPraiseUserList);
                    }

                    @Override
                    public void onFailure(Throwable e, String describe, String errorCode) {
                        // Only a load-more moved the page forward, so only that case is undone,
                        // and a refresh stays at page 1.
                        if (!refresh) {
                            mCurrent--;
                        }
                        mView.finishRefresh();
                        mView.LoadMore(999);
                        mView.setStateLayout(e, commentPraiseUserList);
                    }
                });
        mView.addDisposable(submitAdvice);
    }
}
