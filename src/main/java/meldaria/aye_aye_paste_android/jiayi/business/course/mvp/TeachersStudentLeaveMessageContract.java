/*
 * Declares the contract for the course leave-message screen as three nested interfaces. The View
 * asks the Presenter to post, page through and like messages, and the Presenter calls the Model,
 * whose Flowables carry the server replies. The Presenter then pushes results back through the
 * View callbacks. getIntentExtras has to run before the other Presenter calls, since every request
 * sends the course id it stores.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import android.app.Activity;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.TeachersStudentLeaveMessage;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

public class TeachersStudentLeaveMessageContract {

    /**
     * Package-private, so only classes in this package, such as the presenter, can see or
     * implement it.
     */
    interface Presenter extends BaseIPresenter<View> {

        /**
         * Reads the course id from the launching Activity's Intent; every later post and list
         * request carries that id.
         */
        void getIntentExtras(Activity activity);
        /**
         * 发表留言
         */
        void courseMessage(String message);

        /**
         * 留言列表
         *
         * @param refresh true 刷新，false 加载更多
         */
        void courseMessageList(boolean refresh);

        /**
         * 点赞
         *
         * @param i 留言list的索引
         */
        void courseMessagePraise(int i);
    }

    public interface Model extends BaseIModel {

        /**
         * 发表留言
         */
        Flowable<BaseEntity> courseMessage(int courseId, String message);

        /**
         * 留言列表
         */
        Flowable<BaseEntity<TeachersStudentLeaveMessage>> courseMessageList(int current, int
                pageSize, int courseId);

        /**
         * 留言点赞
         *
         * @param courseMessageId 留言id
         */
        Flowable<BaseEntity> courseMessagePraise(int courseMessageId);
    }

    public interface View extends BaseIView {

        /**
         * 留言成功
         */
        void courseMessageSuccess();

        /**
         * Receives the whole accumulated list of loaded pages, not only the newest page.
         */
        void setLeaveMessageList(List<TeachersStudentLeaveMessage.ListBean > list);

        void finishRefresh();

        /**
         * Receives the total reported by the server on success, or a fixed 999 after a failed
         * load.
         */
        void setLoadMoreByTotal(int total);

        /**
         * Called with a null error after success and with the failure's Throwable otherwise,
         * together with the current list, which is null until a load has succeeded.
         */
        void setStateLayoutByList(Throwable e, List<TeachersStudentLeaveMessage.ListBean > list);
    }
}
