/*
 * Groups the interfaces for loading one LcDetailBean by its int id. The view gets a flag with the
 * bean, and the model returns the wrapped response.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.LcDetailBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

public class JyLcDetailContract {
    public interface View extends BaseIView {
        /**
         * The presenter calls this with true and the bean on success and with false and null on
         * failure.
         */
        void getLcDetailInfo(boolean isShow, LcDetailBean lcDetailBean);
    }

    interface Presenter extends BaseIPresenter<View> {
        void getLcDetailInfo(int id);
    }

    public interface Model extends BaseIModel {
        Flowable<BaseEntity<LcDetailBean>> getLcDetailInfo(int id);
    }
}
