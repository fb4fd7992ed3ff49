/*
 * Implements the praise-list Model with one paged request on BaseRetrofit.jiayi(). It returns the
 * Flowable after composing it with BaseRxSchedulers.io_main().
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.TrainingCampPraiseList;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

/*
 *  描述：点赞列表Model
 */
public class JyTcPraiseModel implements JyTcPraiseContract.Model{


    public JyTcPraiseModel() {
    }

    @Override
    public Flowable<BaseEntity<TrainingCampPraiseList>> getMorePariseList(int pageNum, int pageSize, int trainingCampId) {

        // The three arguments are forwarded in order, and no parameter map is built.
        return BaseRetrofit.jiayi().getTrainingCampPraiseList(pageNum,pageSize,trainingCampId).compose(BaseRxSchedulers.io_main());
    }
}
