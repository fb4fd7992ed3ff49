/*
 * Pages through course search results. Each call picks a page number and requests it with the
 * given course name. It then replaces or extends the list it keeps and passes the list, the total
 * and the layout state to the view. The page counter is the only state carried between calls, and
 * a failure puts it back to its value from before the call.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseSearch;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.RecommendCourse;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import java.util.List;

public class JiaYiSearchPresenter extends BasePresenter<JiaYiSearchContract.View, JiaYiSearchContract.Model> implements JiaYiSearchContract.Presenter {

    /**
     * Number of the last requested page, starting at 1; a refresh resets it and a load-more adds
     * one.
     */
    private int mCurrent = 1;
    private int mPageSize = 20;
    private List<RecommendCourse.ListBean> mSearchList;

    public JiaYiSearchPresenter(JiaYiSearchContract.View view) {
        mView = view;
        mModel = new JiaYiSearchModel();
    }


    @Override
    public void productSearch(boolean isRefresh, String courseName) {
        final int previousPage = mCurrent;
        if (isRefresh) {
            mCurrent = 1;
        } else {
            mCurrent++;
        }

        BaseSubscriber<CourseSearch> subscriber = mModel.productSearch(mCurrent, mPageSize, courseName)
                .subscribeWith(new BaseSubscriber<CourseSearch>() {

                    @Override
                    public void onSuccess(CourseSearch bean, String msg) {
                        List<RecommendCourse.ListBean> list = bean.list;

                        // The first result or a refresh keeps the returned list object itself, and
                        // later pages are appended into that same list. With 20 per page, the list
                        // holds 40 items after page 2.
                        if (mSearchList == null || isRefresh) {
                            mSearchList = list;
                        } else {
                            mSearchList.addAll(list);
                        }

                        mView.setCourseList(mSearchList);
                        mView.finishRefresh();
                        // The server's total lets the view compare the items loaded so far against
                        // all matching results.
                        mView.setLoadMoreByTotal(bean.total);

                        mView.setPageStateLayout(null, mSearchList);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg, String code) {
                        // 请求失败 应该-1
                        // The counter returns to the page shown. For example, page 3 is shown,
                        // load-more asks for 4 and fails, and the counter returns to 3, so the
                        // next load-more asks for 4 again.
                        mCurrent = previousPage;
                        mView.finishRefresh();
                        mView.setLoadMoreByTotal(999);
                        // The error is passed together with the list already loaded, which this
                        // failure leaves unchanged.
                        mView.setPageStateLayout(e, mSearchList);
                    }
                });
        mView.addDisposable(subscriber);
    }

}
