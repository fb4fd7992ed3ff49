/*
 * Fetches one page of association entries from the jiayi service.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.AssociationListInfoBean;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

public class JyMyAssociationModel implements JyMyAssociationContract.Model {
    @Override
    public Flowable<BaseEntity<AssociationListInfoBean>> getAssociationList(int current, int pageSize) {
        // The request is composed with the shared BaseRxSchedulers.io_main() transformer before
        // the presenter subscribes to it.
        return BaseRetrofit.jiayi().getAssociationList(current, pageSize).compose(BaseRxSchedulers.<BaseEntity<AssociationListInfoBean>>io_main());
    }
}
