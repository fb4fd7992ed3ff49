/*
 * Turns an invitation page request into the shared Retrofit service call, passing the one-based
 * page number and the page size unchanged and composing the result with the io_main scheduler
 * transformer.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.InvitationList;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

public class JyMyInvitationModel implements JyMyInvitationContract.Model {
    @Override
    public Flowable<BaseEntity<InvitationList>> getInvitationList(int current, int pageSize) {
        return BaseRetrofit.jiayi().getInvitationList(current, pageSize).compose(BaseRxSchedulers.io_main());
    }
}
