/*
 * Wraps three jiayi service calls (paged credit history, diploma list and diploma claim). Each
 * call returns a Flowable that the presenter subscribes to.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyCreditDetailList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyDegreeList;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

public class JyMyCreditModel implements JyMyCreditContract.Model {
    @Override
    public Flowable<BaseEntity<MyCreditDetailList>> getCreditDetailList(int current, int pageSize) {
        // current is the 1-based page number and pageSize the number of rows per page, both passed
        // through unchanged.
        return BaseRetrofit.jiayi().getMyCreditDetailList(current, pageSize).compose(BaseRxSchedulers.<BaseEntity<MyCreditDetailList>>io_main());
    }

    @Override
    public Flowable<BaseEntity<MyDegreeList>> getDegreeList() {
        // Takes no paging arguments; the whole diploma list comes back in one response.
        return BaseRetrofit.jiayi().getMyDegreeList().compose(BaseRxSchedulers.<BaseEntity<MyDegreeList>>io_main());
    }

    @Override
    public Flowable<BaseEntity> userReceiveDegree(int diplomaId) {
        // Every method here composes its request with BaseRxSchedulers.io_main() before returning
        // it.
        return BaseRetrofit.jiayi().userReceiveDegree(diplomaId).compose(BaseRxSchedulers.<BaseEntity>io_main());
    }
}
