/*
 * Declares the study home contract: a view that shows ranking info, a listening record list and an
 * offline list; a model that fetches them; and a presenter that drives the loads.
 */
package meldaria.aye_aye_paste_android.jiayi.business.study.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.study.bean.ListenRecord;
import meldaria.aye_aye_paste_android.jiayi.business.study.bean.SdOfflineBean;
import meldaria.aye_aye_paste_android.jiayi.business.study.bean.Study;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

public class StudyContract {
    public interface View extends BaseIView{
        /**
         * Receives the server total after each list page, or 999 after a failed page load.
         */
        void setLoadMoreByTotal(int total);
        void setRankingInfo(Study.ListenHomeInBean listenHomeInBean);
        void setListenRecoreList(List<ListenRecord.LastListenRecordListBean> lastListenRecordListBeenList);
        void setListenOfflineList(List<SdOfflineBean.TrainingCampApplyListBean> list);
        void finishRefresh();
    }

    public interface Model extends BaseIModel {
        Flowable<BaseEntity<Study>> getListenHomeInfo();
        /**
         * Both list fetches are paged by current and pageSize and take a status value that is
         * passed through unchanged.
         */
        Flowable<BaseEntity<ListenRecord>>getListenRecordList(int current, int pageSize, int status);
        Flowable<BaseEntity<SdOfflineBean>>getSdOfflineList(int current, int pageSize, int status);
    }

    interface Presenter extends BaseIPresenter<View> {
        void getListenHomeInfo();
        void getListenOfflineList(boolean isRefresh, int status);
        void getListenRecordList(boolean isRefresh, int status);
    }

}
