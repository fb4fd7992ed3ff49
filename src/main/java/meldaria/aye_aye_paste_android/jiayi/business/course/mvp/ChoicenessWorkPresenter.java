/*
 * Loads the excellent-work list for one course in pages of 20, keeping the merged list and page
 * counter between calls. getIntentExtras sets the course id; excellentTast then restarts from page
 * 1 or asks for the next page, and a success replaces or extends the list and updates the view
 * while a failure restores the counter.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import android.app.Activity;
import android.content.Intent;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChoicenessWork;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import java.util.List;

public class ChoicenessWorkPresenter extends BasePresenter<ChoicenessWorkContract.View, ChoicenessWorkContract.Model> implements ChoicenessWorkContract.Presenter {
    public List<ChoicenessWork.ListBean> mChoicenessWorkList;
    private int mCourseId;
    public int mProductId;
    public int mProductType;
    /**
     * Page last requested; starts at 1.
     */
    private int mCurrent = 1;
    private int mPageSize = 20;

    public ChoicenessWorkPresenter(ChoicenessWorkContract.View view) {
        this.mView = view;
        this.mModel = new ChoicenessWorkModel();
    }

    /**
     * A refresh, or the first success, replaces the list with the server's page; a load-more
     * appends to it. E.g. at page 2 a load-more requests page 3, and a failure sets the counter
     * back to 2.
     */
    @Override
    public void excellentTast(boolean refresh) {
        final int previousPage = mCurrent;
        if (refresh) {
            mCurrent = 1;
        } else {
            mCurrent++;
        }
        BaseSubscriber choicenessWorkSubscriber = mModel.excellentTast(mCourseId, mCurrent, mPageSize)
                .subscribeWith(new BaseSubscriber<ChoicenessWork>() {
                    @Override
                    public void onSuccess(ChoicenessWork work, String message) {
                        if (mChoicenessWorkList == null || refresh) {
                            mChoicenessWorkList = work.list;
                        } else {
                            mChoicenessWorkList.addAll(work.list);
                        }

                        mView.setChoicenessWorkList(mChoicenessWorkList);
                        mView.finishRefresh();
                        mView.setLoadMoreByTotal(work.total);
                        mView.setStateLayout(null, mChoicenessWorkList);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg, String errorCode) {
                        // Steps back to the page shown, so the next load-more asks for the same
                        // page again.
                        mCurrent = previousPage;
                        mView.finishRefresh();
                        mView.setLoadMoreByTotal(999);
                        mView.setStateLayout(throwable, mChoicenessWorkList);
                    }
                });
        mView.addDisposable(choicenessWorkSubscriber);
    }

    @Override
    public void getIntentExtras(Activity context) {
        Intent intent = context.getIntent();
        // Missing extras leave -1 as the course, product and type values.
        mCourseId = intent.getIntExtra("courseId", -1);
        mProductId = intent.getIntExtra("productId", -1);
        mProductType = intent.getIntExtra("productType", -1);
    }
}
