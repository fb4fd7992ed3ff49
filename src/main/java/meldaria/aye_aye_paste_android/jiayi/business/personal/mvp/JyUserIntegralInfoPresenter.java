/*
 * Connects the view to JyUserIntegralInfoModel. Each public method subscribes to one model
 * Flowable, forwards the outcome to a view callback, and registers the subscriber with the view
 * through addDisposable. The constructor stores the view and creates the model in the
 * BasePresenter fields mView and mModel, which both methods rely on.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.UserIntegralInfo;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEmptySubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

public class JyUserIntegralInfoPresenter extends BasePresenter<JyUserIntegralInfoContract.View,JyUserIntegralInfoContract.Model>
        implements JyUserIntegralInfoContract.Presenter{
    public JyUserIntegralInfoPresenter(JyUserIntegralInfoContract.View mView) {
        this.mView = mView;
        this.mModel = new JyUserIntegralInfoModel();
    }

    @Override
    public void getUserIntegralInfo() {
        BaseSubscriber<UserIntegralInfo> subscriber = mModel.getUserIntegralInfo()
                .subscribeWith(new BaseSubscriber<UserIntegralInfo>() {
                    @Override
                    public void onFailure(Throwable t, String code, String msg) {
                    }
                    // Failures are ignored, so the view keeps whatever it already showed. An
                    // exception from a null bean or from the view callback is caught and printed
                    // instead of escaping the subscriber.
                    @Override
                    public void onSuccess(UserIntegralInfo userIntegralInfo, String message) {
                        try {
                            mView.setUserIntegralInfoData(userIntegralInfo.userPointInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        mView.addDisposable(subscriber);
    }

    @Override
    public void userSign (){
        BaseEmptySubscriber subscriber = mModel.userSign()
                .subscribeWith(new BaseEmptySubscriber() {

                    // Any failure, whatever its code or message, reaches the view as false and
                    // success as true, so the view only learns whether the sign-in worked.
                    @Override
                    public void onFailure(Throwable t, String code, String msg) {
                        mView.userSign(false);
                    }

                    @Override
                    public void onSuccess(String s) {
                        mView.userSign(true);
                    }
                });
        mView.addDisposable(subscriber);
    }
}
