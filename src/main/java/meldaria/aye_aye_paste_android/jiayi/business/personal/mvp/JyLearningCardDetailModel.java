/*
 * Fetches one page of LearningCardDetailBean for a type by calling getLearningCardDetailList on
 * BaseRetrofit.jiayi(), with the Flowable composed with BaseRxSchedulers.io_main().
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.LearningCardDetailBean;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

public class JyLearningCardDetailModel implements JyLearningCardDetailContract.Model {
    @Override
    public Flowable<BaseEntity<LearningCardDetailBean>> getMyLearningCardListData(int type, int current, int pageSize) {
        return BaseRetrofit.jiayi().getLearningCardDetailList(type, current, pageSize)
                .compose(BaseRxSchedulers.io_main());
    }
}
