/*
 * Provides the two network calls behind the user integral screen: fetching the user's integral
 * info and submitting a sign-in. Each is a Flowable from BaseRetrofit.jiayi() composed with
 * BaseRxSchedulers.io_main() and returned unsubscribed, so nothing is sent until a presenter
 * subscribes.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.UserIntegralInfo;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

public class JyUserIntegralInfoModel implements JyUserIntegralInfoContract.Model{
    @Override
    public Flowable<BaseEntity<UserIntegralInfo>> getUserIntegralInfo() {
        return BaseRetrofit.jiayi().getUserIntegralInfo()
                .compose(BaseRxSchedulers.io_main());
    }
    @Override
    public Flowable<BaseEntity> userSign() {
        return BaseRetrofit.jiayi().userSign()
                .compose(BaseRxSchedulers.io_main());
    }
}
