/*
 * Loads the introduction for one product and course and passes it to the view. getArguments stores
 * the IDs from the fragment's arguments, and productDetailIntroduce then sends them through
 * VideoIntroductionModel and registers the subscription with the view. The last bean received is
 * kept in mIntroduceVoBean.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import android.os.Bundle;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.VideoIntroduction;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseFragment;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

public class VideoIntroductionPresenter extends BasePresenter<VideoIntroductionContract.View, VideoIntroductionContract.Model>
        implements VideoIntroductionContract.Presenter {

    private int mProductId;
    private int mCourseId;

    public VideoIntroductionPresenter(VideoIntroductionContract.View view) {
        this.mView = view;
        this.mModel = new VideoIntroductionModel();
    }

    public VideoIntroduction.ProductIntroduceVoBean mIntroduceVoBean;

    @Override
    public void getArguments(JiaYiBaseFragment fragment) {
        Bundle bundle = fragment.getArguments();
        // Bundle.getInt returns 0 for a missing key, so an absent ID is sent as 0.
        mProductId = bundle.getInt("productId");
        mCourseId = bundle.getInt("courseId");
    }

    @Override
    public void productDetailIntroduce() {
        BaseSubscriber subscriber = mModel.productDetailIntroduce(mProductId, mCourseId).subscribeWith(new BaseSubscriber<VideoIntroduction>() {
            @Override
            public void onFailure(Throwable e, String message, String code) {
                // Passes the bean left by an earlier successful load, which is null on the first
                // attempt.
                mView.setStateLayout(e, mIntroduceVoBean);
            }

            @Override
            public void onSuccess(VideoIntroduction videoIntroduction, String message) {
                mIntroduceVoBean = videoIntroduction.productIntroduceVo;
                // The view receives the bean before the state update, and both calls get the same
                // value, even if it is null.
                mView.setProductIntroduce(mIntroduceVoBean);
                mView.setStateLayout(null, mIntroduceVoBean);
            }
        });
        mView.addDisposable(subscriber);
    }
}
