/*
 * Presents the course list screen through three independent requests to CourseModel: the category
 * list, the banner and the header. The course list and banner results are cached in fields, so
 * every callback, on success or failure, can hand the view the latest of both lists through
 * setStateLayoutByPage, whichever request finished first. The list and header callbacks also end
 * the refresh and reset load-more, while the banner callbacks only update the banner and the
 * state. Each subscription is registered with the view through addDisposable.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.Course;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseBanner;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;
import meldaria.aye_aye_paste_android.retail.bean.XunaiCourseHeaderRspBean;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import com.blankj.utilcode.util.LogUtils;

import java.util.List;

public class CoursePresenter extends BasePresenter<CourseContract.View, CourseContract.Model> implements CourseContract.Presenter {
    /**
     * Each cached list stays null until its own request first succeeds, and a failure leaves the
     * previous value in place, so setStateLayoutByPage may receive null for either list.
     */
    public List<Course.ProductCategoryVoList> mCourseList;
    private List<CourseBanner.BannerListBean> mBannerList;

    public CoursePresenter(CourseContract.View view) {
        mView = view;
        mModel = new CourseModel();
    }

    @Override
    public void getCourseList() {
        // The contract method has no arguments, so it delegates to the overload with a null
        // product id.
        getCourseList(null);
    }


    public void getCourseList(Integer productId) {
        BaseSubscriber<Course> subscriber = mModel.productCategoryList(productId)
                .subscribeWith(new BaseSubscriber<Course>() {
                    @Override
                    public void onSuccess(Course course, String message) {
                        mCourseList = course.productCategoryVoList;
                        mView.setCourseList(course.getCourseList());
                        mView.setMapPic(course.studyMapPic);
                        mView.finishRefresh();
                        // The category request takes no page parameter, so page number and page
                        // count are both passed as 0.
                        mView.setLoadMoreByPageCount(0, 0);
                        mView.setStateLayoutByPage(null, mCourseList, mBannerList);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorCode, String msg) {
                        mView.finishRefresh();
                        mView.setLoadMoreByPageCount(0, 0);
                        mView.setStateLayoutByPage(e, mCourseList, mBannerList);
                    }
                });
        mView.addDisposable(subscriber);
    }

    @Override
    public void getCoureseBanner() {
        getCoureseBanner(null);
    }

    public void getCoureseBanner(Integer customerId) {
        // The page source depends on XunaiActivity.isShown(): "4" when it returns true, otherwise
        // "1". customerId is null when this is reached from the no-argument overload.
        BaseSubscriber<CourseBanner> subscriber = mModel.getCoureseBanner(XunaiActivity.isShown() ? "4" : "1", customerId)
                .subscribeWith(new BaseSubscriber<CourseBanner>() {
                    @Override
                    public void onSuccess(CourseBanner bannerList, String message) {
                        mBannerList = bannerList.bannerList;
                        mView.setCourseBanner(bannerList.bannerList);
                        mView.setStateLayoutByPage(null, mCourseList, mBannerList);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorCode, String msg) {
                        // A banner failure is logged and updates the state layout, but unlike the
                        // list and header failures it does not end the refresh or reset load-more.
                        LogUtils.e("获取课程banner失败");
                        mView.setStateLayoutByPage(e, mCourseList, mBannerList);
                    }
                });
        mView.addDisposable(subscriber);
    }

    @Override
    public void getCourseHeader() {
        BaseSubscriber<List<XunaiCourseHeaderRspBean>> subscriber = mModel.getCourseHead()
                .subscribeWith(new BaseSubscriber<List<XunaiCourseHeaderRspBean>>() {
                    @Override
                    public void onSuccess(List<XunaiCourseHeaderRspBean> courseHeaderBeans, String message) {
                        mView.setCourseHeader(courseHeaderBeans);
                        mView.finishRefresh();
                        mView.setLoadMoreByPageCount(0, 0);
                        mView.setStateLayoutByPage(null, mCourseList, mBannerList);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorCode, String msg) {
                        mView.finishRefresh();
                        mView.setLoadMoreByPageCount(0, 0);
                        mView.setStateLayoutByPage(e, mCourseList, mBannerList);
                    }
                });
        mView.addDisposable(subscriber);
    }
}
