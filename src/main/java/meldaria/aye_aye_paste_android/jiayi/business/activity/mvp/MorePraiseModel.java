/*
 * Fetches one page of the users who praised a comment. It passes the page, page size and comment
 * id straight to BaseRetrofit.jiayi() and composes the result with BaseRxSchedulers.io_main(). It
 * keeps no state.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.MorePraiseBean;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

public class MorePraiseModel implements MorePraiseContract.Model {

    @Override
    public Flowable<BaseEntity<MorePraiseBean>> getMorePariseList(int current, int pageSize, int commentId) {
        return BaseRetrofit.jiayi().getMorePariseList(current,pageSize,commentId)
                .compose(BaseRxSchedulers.io_main());
    }
}
