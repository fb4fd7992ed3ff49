/*
 * Maps the activity list, task list and award actions one to one onto calls of the jiayi Retrofit
 * service. Each call passes its arguments straight through and composes the result with
 * BaseRxSchedulers.io_main. No state is kept between calls.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.ActivityFragmentBean;
import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.TastBean;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

public class ActivityFragmentModel implements ActivityFragmentContract.Model {

    @Override
    public Flowable<BaseEntity<ActivityFragmentBean>> getActivityFragmentList(int page, int pageSize) {
        // The page and the page size go to the service unchanged; any check on them is left to the
        // caller.
        return BaseRetrofit.jiayi().getActivityFragmentList(page, pageSize).compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity<TastBean>> getTastList() {
        return BaseRetrofit.jiayi().getTastList().compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity> getAward(int taskTemplateId) {
        // Claims the award for the task template id given, and the result carries no data type.
        return BaseRetrofit.jiayi().getAward(taskTemplateId).compose(BaseRxSchedulers.io_main());
    }
}
