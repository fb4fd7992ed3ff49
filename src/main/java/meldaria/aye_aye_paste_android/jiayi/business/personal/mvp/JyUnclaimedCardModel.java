/*
 * Builds the unclaimed-card list request and the rollback request through the shared jiayi
 * Retrofit service. Each Flowable is composed with BaseRxSchedulers.io_main() before it is
 * returned. Nothing is sent until the presenter subscribes.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.UnclaimedCardBean;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

public class JyUnclaimedCardModel implements JyUnclaimedCardContract.Model {
    @Override
    public Flowable<BaseEntity<UnclaimedCardBean>> getUnclaimedCardListData(int current, int pageSize) {
        return BaseRetrofit.jiayi().getUnclaimedCardList(current, pageSize)
                .compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity> rollbackUserLearnCard(int id) {
        return BaseRetrofit.jiayi().rollbackLearnCard(id)
                .compose(BaseRxSchedulers.io_main());
    }
}
