/*
 * Presents the course detail screen. getIntentExtras copies productId and courseId from the
 * launching Activity's Intent into fields, and getCourseDetail, getMarkeingInfo and
 * getDiscountsInfo each send one request through CourseDetailModel using those ids. Each request
 * is subscribed with a BaseSubscriber whose onSuccess and onFailure push results into the view,
 * and each subscription is passed to mView.addDisposable. The loaded detail, its course list and
 * the marketing bean are kept in public fields so they can be read after the callbacks run.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import android.app.Activity;
import android.content.Intent;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.MarketingInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.DiscountsInfoBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CourseDetailPresenter extends BasePresenter<CourseDetailContract.View, CourseDetailContract.Model> implements CourseDetailContract.Presenter {
    /**
     * mCourseId and mProductId keep Java's default 0 until getIntentExtras runs, and after that -1
     * means the Intent carried no such extra.
     */
    private int mCourseId;
    public int mProductId;
    public CourseDetail.CourseDetailBean mCourseDetail;
    public List<MultiItemEntity> mCourseList;
    public  MarketingInfoBean discountsInfoBean;

    public CourseDetailPresenter(CourseDetailContract.View view) {
        mView = view;
        mModel = new CourseDetailModel();
    }

    @Override
    public void getCourseDetail() {
        BaseSubscriber<CourseDetail> subscriber = mModel.getCourseDetail(mProductId, mCourseId).subscribeWith(new BaseSubscriber<CourseDetail>() {
            @Override
            public void onSuccess(CourseDetail courseDetail, String message) {
                // Dereferences courseDetail.courseDetail and its courseLastListenRecordVo without
                // checks, so the response must include both.
                mCourseDetail = courseDetail.courseDetail;
                mCourseList = mCourseDetail.getCourseList();
                mView.setCourseList(mCourseList, mCourseDetail.courseLastListenRecordVo.isListen, mCourseDetail.courseLastListenRecordVo.courseCatalogueId);
                mView.setHeaderDetail(mCourseDetail, mCourseDetail.isShowExcellent, mCourseDetail.courseStatus);
                mView.setStateLayout(null, mCourseDetail);
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {
                // Passes the detail from the last successful load, or null if no load has
                // succeeded yet.
                mView.setStateLayout(e, mCourseDetail);
            }
        });
        mView.addDisposable(subscriber);
    }

    @Override
    public void getMarkeingInfo () {
        BaseSubscriber<MarketingInfoBean> subscriber = mModel.getMarkeingInfo(mProductId)
                .subscribeWith(new BaseSubscriber<MarketingInfoBean>() {
                    @Override
                    public void onSuccess(MarketingInfoBean discountsInfoBean, String message) {
                        // Qualified with the outer class because the callback parameter has the
                        // same name and would otherwise shadow the field.
                        CourseDetailPresenter.this.discountsInfoBean = discountsInfoBean;
                        mView.setMarkeingInfo(true, discountsInfoBean);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorCode, String msg) {
                        mView.setMarkeingInfo(false, null);
                    }
                });
        mView.addDisposable(subscriber);
    }

    @Override
    public void getDiscountsInfo(){
        BaseSubscriber<DiscountsInfoBean> subscriber = mModel.getDiscountsInfo(mProductId)
                .subscribeWith(new BaseSubscriber<DiscountsInfoBean>() {
                    @Override
                    public void onSuccess(DiscountsInfoBean discountsInfoBean, String message) {
                        mView.setDiscountsInfo(true, discountsInfoBean);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorCode, String msg) {
                        mView.setDiscountsInfo(false, null);
                    }
                });
        mView.addDisposable(subscriber);
    }

    @Override
    public void getIntentExtras(Activity activity) {
        Intent intent = activity.getIntent();
        // getIntExtra returns the given -1 default when the extra is missing, and
        // CourseDetailModel then leaves a -1 courseId out of its request.
        mProductId = intent.getIntExtra("productId", -1);
        mCourseId = intent.getIntExtra("courseId", -1);
    }
}
