/*
 * Loads a semester course's detail, its marketing sign-up info and its group-discount info as
 * three independent requests that share only the product id read by getIntentExtras. The detail is
 * kept in mCourseDetail and split across three View setters before the state layout is set. The
 * other two results go straight to the View, with true and the data on success, or false and null
 * on failure.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import android.app.Activity;
import android.content.Intent;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.MarketingInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.SemesterCourse;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.DiscountsInfoBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import com.blankj.utilcode.util.LogUtils;

/**
 * detail: 学期课 Presenter 层
 */
public class SemesterCoursePresenter extends BasePresenter<SemesterCourseContract.View,
        SemesterCourseContract.Model> implements SemesterCourseContract.Presenter {

    /**
     * -1 when the launching Intent lacks the extra.
     */
    private int mProductId;
    /**
     * Null until a detail load succeeds; a later failure leaves the last loaded detail in place.
     */
    public SemesterCourse.CourseDetailBean mCourseDetail;

    // 初始化
    public SemesterCoursePresenter(SemesterCourseContract.View view) {
        mView = view;
        mModel = new SemesterCourseModel();
    }

    @Override
    public void getIntentExtras(Activity activity) {
        Intent intent = activity.getIntent();
        mProductId = intent.getIntExtra("productId", -1);
    }

    @Override
    public void getSemesterCourseDetail() {
        // Model 操作数据
        BaseSubscriber<SemesterCourse> subscriber = mModel.getSemesterCourseDetail(mProductId).subscribeWith(new BaseSubscriber<SemesterCourse>() {

            // 请求失败
            @Override
            public void onFailure(Throwable error, String errorMsg, String type) {
                // The state layout gets the previous detail, or null, together with the error.
                LogUtils.e("获取学期课详情失败");
                mView.setStateLayout(error, mCourseDetail);
            }

            @Override
            public void onSuccess(SemesterCourse data, String msg) {
                // 处理需要的数据
                mCourseDetail = data.courseDetail;
                // 设置购买信息
                mView.setBuyInfo(mCourseDetail);
                // 设置产品说明
                mView.setProductIntroduction(mCourseDetail.productIntroduction);
                // 设置课程表
                mView.setCourseList(mCourseDetail.termCourseList);
                // 设置界面
                mView.setStateLayout(null, mCourseDetail);
            }
        });
        mView.addDisposable(subscriber);
    }

    @Override
    public void getMarkeingInfo() {
        // The product id is passed as getMarkeingInfo's course id argument.
        BaseSubscriber<MarketingInfoBean> subscriber = mModel.getMarkeingInfo(mProductId)
                .subscribeWith(new BaseSubscriber<MarketingInfoBean>() {

                    @Override
                    public void onFailure(Throwable error, String errorMsg, String type) {
                        // A failure is reported as not joined with no data, not as an error state.
                        mView.setMarkeingInfo(false, null);
                    }

                    @Override
                    public void onSuccess(MarketingInfoBean data, String msg) {
                        mView.setMarkeingInfo(true, data);
                    }
                });
        mView.addDisposable(subscriber);
    }

    // 获取开团优惠信息
    @Override
    public void getDiscountsInfo() {
        BaseSubscriber<DiscountsInfoBean> subscriber = mModel.getDiscountsInfo(mProductId)
                .subscribeWith(new BaseSubscriber<DiscountsInfoBean>() {

                    @Override
                    public void onFailure(Throwable error, String errorMsg, String type) {
                        // A failure is reported as no discount with no data.
                        mView.setDiscountsInfo(false, null);
                    }

                    @Override
                    public void onSuccess(DiscountsInfoBean data, String msg) {
                        mView.setDiscountsInfo(true, data);
                    }
                });
        mView.addDisposable(subscriber);
    }
}
