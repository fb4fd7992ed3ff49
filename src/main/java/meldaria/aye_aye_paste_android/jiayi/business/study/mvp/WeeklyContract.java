/*
 * Defines the MVP roles of the weekly listening screen: the Model fetches the listen-record bean
 * for a range type, the Presenter reads the launch intent and requests that bean, and the View
 * receives the bean and then succeed().
 */
package meldaria.aye_aye_paste_android.jiayi.business.study.mvp;

import android.app.Activity;

import meldaria.aye_aye_paste_android.jiayi.business.study.bean.WeeklyBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

/**
 * 周学习: 最近一周(type 1)或一月(type 2)每天的听课时长
 */
public class WeeklyContract {
    public interface Model extends BaseIModel {
        Flowable<BaseEntity<WeeklyBean>> getWeeklyData(int type);
    }

    /**
     * Package-private, unlike Model and View, so only classes in this package, such as
     * WeeklyPresenter, can name it.
     */
    interface Presenter extends BaseIPresenter<View> {
        void getIntent(Activity activity);

        void getWeeklyBean(int type);
    }

    public interface View extends BaseIView {
        void getWeeklyData(WeeklyBean weeklyBean);

        /**
         * 数据已保存, 绘制图表
         */
        void succeed();
    }
}
