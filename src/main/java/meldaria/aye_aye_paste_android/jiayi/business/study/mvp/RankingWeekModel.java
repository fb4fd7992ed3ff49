/*
 * Implements the ranking model by forwarding each call to the API object from BaseRetrofit.jiayi()
 * and composing the result with the io_main transformer from BaseRxSchedulers. Paging arguments
 * pass straight through, while the two praise calls first pack their ids into string maps. The one
 * class serves both the total and the weekly ranking.
 */
package meldaria.aye_aye_paste_android.jiayi.business.study.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.study.bean.RankingTotalBean;
import meldaria.aye_aye_paste_android.jiayi.business.study.bean.RankingWeekBean;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class RankingWeekModel implements RankingContract.Model {

    @Override
    public Flowable<BaseEntity<RankingTotalBean>> getRankTotalList(int current, int pageSize) {
        return BaseRetrofit.jiayi().getRankTotalList(current, pageSize).compose(BaseRxSchedulers.<BaseEntity<RankingTotalBean>>io_main());
    }

    @Override
    public Flowable<BaseEntity<RankingWeekBean>> getRankWeekList(int current, int pageSize) {
        return BaseRetrofit.jiayi().getRankWeekList(current, pageSize).compose(BaseRxSchedulers.<BaseEntity<RankingWeekBean>>io_main());
    }

    @Override
    public Flowable<BaseEntity> RankingTotalPraise(int userId, int listenRankId) {
        // A fresh map is built per call, and each int id is sent as its decimal string, so userId
        // 42 becomes "42".
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("listenRankId", String.valueOf(listenRankId));
        return BaseRetrofit.jiayi().RankingTotalPraise(map).compose(BaseRxSchedulers.<BaseEntity>io_main());

    }

    @Override
    public Flowable<BaseEntity> weekPraise(int userId, int weekRankId) {
        // Same form as the total praise, but the second key is weekRankId rather than
        // listenRankId.
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("weekRankId", String.valueOf(weekRankId));
        return BaseRetrofit.jiayi().weekPraise(map).compose(BaseRxSchedulers.<BaseEntity>io_main());
    }


}
