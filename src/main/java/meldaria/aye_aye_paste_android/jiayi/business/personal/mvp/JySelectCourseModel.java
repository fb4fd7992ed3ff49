/*
 * Fetches the marketing list for one user id from BaseRetrofit.jiayi() and returns it with the
 * BaseRxSchedulers.io_main() transformer applied; no state is kept, and the presenter subscribes.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MarketingList;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

/**
 * detail: 选择课程（首页下单）
 */
public class JySelectCourseModel implements JySelectCourseContract.Model {
    
    @Override
    public Flowable<BaseEntity<MarketingList>> getMarketingList(String userId) {
        return BaseRetrofit.jiayi().getMarketingList(userId)
                .compose(BaseRxSchedulers.io_main());
    }

}
