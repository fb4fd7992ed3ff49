/*
 * Declares the paged excellent-work list: the presenter asks the model for one page by course id,
 * page number and page size, then hands the merged list, the server's total and the end of refresh
 * back to the view.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import android.app.Activity;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChoicenessWork;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

public class ChoicenessWorkContract {
    public interface Model extends BaseIModel {
        /**
         * 精选作业
         *
         * @param courseId
         * @param current
         * @param pageSize
         * @return
         */
        Flowable<BaseEntity<ChoicenessWork>> excellentTast(int courseId, int current, int pageSize);
    }

    interface Presenter extends BaseIPresenter<View> {
        void excellentTast(boolean isRefresh);

        void getIntentExtras(Activity activity);
    }

    public interface View extends BaseIView {
        void setChoicenessWorkList(List<ChoicenessWork.ListBean> data);

        /**
         * Receives the total from each successful page, or 999 after a failed load.
         */
        void setLoadMoreByTotal(int total);

        void finishRefresh();
    }
}
