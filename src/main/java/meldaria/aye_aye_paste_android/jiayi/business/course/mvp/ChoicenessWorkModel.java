/*
 * Fetches one page of the excellent-work list by course, page number and page size from
 * BaseRetrofit.jiayi(), applying the shared BaseRxSchedulers.io_main transformer before the
 * presenter subscribes.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChoicenessWork;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

public class ChoicenessWorkModel implements ChoicenessWorkContract.Model {
    @Override
    public Flowable<BaseEntity<ChoicenessWork>> excellentTast(int courseId, int current, int pageSize) {
        return BaseRetrofit.jiayi().excellentTast(courseId, current, pageSize).compose(BaseRxSchedulers.io_main());
    }
}
