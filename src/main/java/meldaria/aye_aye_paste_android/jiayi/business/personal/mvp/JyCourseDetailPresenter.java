/*
 * Fetches course detail, discount and marketing info through JyCourseDetailModel and forwards each
 * result to the view with a success flag. Every request is subscribed at once and its subscriber
 * handed to the view's addDisposable. Only the course detail request touches the state layout,
 * setting the error on failure and STATE_SUCCESS on success. The last successful course detail and
 * marketing beans are also kept in the public fields mCourseDetail and discountsInfoBean, so they
 * stay readable after the callbacks.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.MarketingInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.CourseDetailBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.DiscountsInfoBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

public class JyCourseDetailPresenter extends BasePresenter<JyCourseDetailContract.View, JyCourseDetailContract.Model> implements JyCourseDetailContract.Presenter {


    public JyCourseDetailPresenter(JyCourseDetailContract.View view) {
        mView = view;
        mModel = new JyCourseDetailModel();
    }


    /**
     * Set only on success and only after the view callback returns normally; a failure leaves the
     * previous value in place.
     */
    public CourseDetailBean mCourseDetail;

    @Override
    public void getCourseDetailInfo(int courseId) {

        BaseSubscriber subscriber = mModel.getCourseDetailInfo(courseId)
                .subscribeWith(new BaseSubscriber<CourseDetailBean>() {
                    @Override
                    public void onFailure(Throwable e, String flag, String timestamp) {
                        mView.getCourseDetailInfo(false, null);
                        mView.setStateLayout(e,null);
                    }

                    @Override
                    public void onSuccess(CourseDetailBean data, String timestamp) {
                        // Order matters: if the view's getCourseDetailInfo throws, the catch below
                        // skips both storing the bean and switching to STATE_SUCCESS.
                        try {
                            mView.getCourseDetailInfo(true, data);
                            mCourseDetail = data;
                            mView.setStateLayout(StateLayout.STATE_SUCCESS);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        mView.addDisposable(subscriber);
    }

    @Override
    public void getDiscountsInfo(int courseTemplateId) {

        BaseSubscriber subscriber = mModel.getDiscountsInfo(courseTemplateId).subscribeWith(new BaseSubscriber<DiscountsInfoBean>() {
            @Override
            public void onFailure(Throwable e, String flag, String timestamp) {
                // A failed discount lookup leaves the state layout untouched, so it does not
                // replace whatever state the course detail request set.
                mView.getDiscountsInfo(false, null);
            }

            @Override
            public void onSuccess(DiscountsInfoBean data, String timestamp) {
                try {
                    mView.getDiscountsInfo(true, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mView.addDisposable(subscriber);
    }


    /**
     * Holds the last MarketingInfoBean returned by getMarkeingInfo; it is stored before the view
     * callback, so it is already set when setMarkeingInfo(true, data) runs.
     */
    public MarketingInfoBean discountsInfoBean;

    @Override
    public void getMarkeingInfo(int courseId) {

        BaseSubscriber subscriber = mModel.getMarkeingInfo(courseId)
                .subscribeWith(new BaseSubscriber<MarketingInfoBean>() {
                    @Override
                    public void onFailure(Throwable e, String flag, String timestamp) {
                        mView.setMarkeingInfo(false,null);
                    }

                    @Override
                    public void onSuccess(MarketingInfoBean data, String timestamp) {
                        discountsInfoBean = data;
                        mView.setMarkeingInfo(true,data);
                    }
                });
        mView.addDisposable(subscriber);

    }
}
