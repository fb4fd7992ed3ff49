/*
 * Declares the roles for a screen showing one course message. The view receives the message with
 * its praise list and a hasMePraise value, a paged list of replies, and callbacks for a praise and
 * for a successful reply. The model fetches the detail by message id and page, praises a message
 * and posts a reply. The presenter reads its parameters from the launching activity before it
 * loads, praises or replies.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import android.app.Activity;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseMessageDetail;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

public class LeaveMessageDetailContract {
    public interface View extends BaseIView {
        // 在onSuccess 且请求成功时  ListView进行判断够不够一页, 不够一页则显示没有更多数据了，需要根据total总数来判断
        void setLoadMoreByTotal(int totalNum);

        // 关闭刷新进度条
        void finishRefresh();

        // 设置courseMessageVo的值
        void setCourseMessage(CourseMessageDetail.CourseMessageVoBean courseMessageVo, List<CourseMessageDetail.CourseMessagePraiseVoListBean> courseMessagePraiseVoList, int hasMePraise);

        // 2级列表的数据
        void setCourseMessageList(List<CourseMessageDetail.ReplyPageInfoBean.ListBean> courseMessageList);

        // 点赞
        void courseMessagePraise();

        // 回复成功
        void courseMessageReplySuccess();

        // 设置状态布局的状态
        void setStateLayoutByList(Throwable e, CourseMessageDetail.CourseMessageVoBean assessVo, List<CourseMessageDetail.ReplyPageInfoBean.ListBean> ralatedList);
    }

    public interface Model extends BaseIModel {
        /**
         * The first argument is sent as the message id, since the model implementation passes it
         * on as courseMessageId.
         */
        Flowable<BaseEntity<CourseMessageDetail>> courseMessageDetail(int clientId, int currentPage, int pageSize);

        Flowable<BaseEntity> courseMessagePraise(int courseMessageId);

        Flowable<BaseEntity> courseMessageReply(int courseMessageId, int parentUserId, int parentId, String replyContent);
    }

    interface Presenter extends BaseIPresenter<View> {
        // 接受上个界面传过来的参数
        void getIntentExtras(Activity activity);

        void courseMessageDetail(boolean isRefresh);

        void courseMessagePraise();

        /**
         * Takes only the parent id and the text, while the model's reply also needs the message id
         * and the parent user id.
         */
        void courseMessageReply(int partentId, String replyContent);
    }
}
