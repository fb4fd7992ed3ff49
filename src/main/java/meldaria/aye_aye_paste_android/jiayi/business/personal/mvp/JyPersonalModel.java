/*
 * Exposes two parameterless requests from BaseRetrofit.jiayi(), each composed with
 * BaseRxSchedulers.io_main() before it is returned, so the presenter only has to subscribe.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.UserInfo;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.UserPrivilegeListBean;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

public class JyPersonalModel implements JyPersonalContract.Model {

    @Override
    public Flowable<BaseEntity<UserInfo>> getUserInfo() {
        return BaseRetrofit.jiayi().getUserInfo().compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity<UserPrivilegeListBean>> getUserPrivilegeList() {
        // Nothing is cached here; each call goes back to BaseRetrofit.jiayi().
        return BaseRetrofit.jiayi().getUserPrivilegeList().compose(BaseRxSchedulers.io_main());
    }
}
