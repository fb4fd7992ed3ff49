/*
 * Declares the roles for showing a user's points information and performing a sign-in. The view
 * receives only the point-info part of the response and a success flag for the sign-in. The
 * presenter interface is package-private.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.UserIntegralInfo;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

public class JyUserIntegralInfoContract {
    public interface View extends BaseIView {

        void setUserIntegralInfoData(UserIntegralInfo.UserPointInfoBean userIntegralInfo);

        void userSign(boolean success);
    }

    public interface Model extends BaseIModel {
        Flowable<BaseEntity<UserIntegralInfo>> getUserIntegralInfo();

        /**
         * The sign-in response is a raw BaseEntity with no typed payload.
         */
        Flowable<BaseEntity> userSign();
    }

    interface Presenter extends BaseIPresenter<JyUserIntegralInfoContract.View> {

        void getUserIntegralInfo();

        void userSign();
    }
}
