/*
 * Maps the study card contract onto the shared Retrofit service. List paging and card use pass
 * their arguments straight through, while a gift request is first packed into a parameter map.
 * Every call is composed with the io_main transformer before it reaches the presenter.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.DonationStudyCardBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyPurchasedStudyCardList;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class JyMyLearningCardModel implements JyMyLearningCardContract.Model {
    @Override
    public Flowable<BaseEntity<MyPurchasedStudyCardList>> getMyLearningCardListData(int current, int pageSize) {
        return BaseRetrofit.jiayi().getPurchasedStudyCardList(current, pageSize).compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity> useLearnCard(int learnCardId) {
        return BaseRetrofit.jiayi().getUserLearnCard(learnCardId).compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity<DonationStudyCardBean>> userDonationStudyCard(int learnCardGiveId, int platform, int giveNum) {
        // The platform argument is stored under the key "plateform", and giveNum under "giveNum".
        // Every value is an int boxed to Integer, so the map is typed Map<String, Integer>.
        Map<String, Integer> params = new HashMap<>();
        params.put("learnCardGiveId", learnCardGiveId);
        params.put("plateform", platform);
        params.put("giveNum", giveNum);
        return BaseRetrofit.jiayi().userDonationStudyCard(params).compose(BaseRxSchedulers.io_main());
    }
}
