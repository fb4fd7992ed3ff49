/*
 * MVP contract for comments on a training camp. The Model posts replies, pages through comments
 * and sends likes; the Presenter exposes reply, refresh-or-load-more and like actions and takes
 * the launching Activity through getIntent; the View receives new comment pages, a total count and
 * reply success. The model's reply and like calls return a BaseEntity with no payload type, so
 * callers see only the response envelope.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import android.app.Activity;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.TrainingCampCommentList;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

/**
 * detail: 训练营评论
 */
public class JyTcCommentListContract {
    /**
     * M 层，数据处理与服务端交互 Retrofit Okhttp
     */
    public interface Model extends BaseIModel {
        /**
         * Presenter.courseMessageReply receives only one string; the camp, parent and top-comment
         * ids sent here are not part of that signature.
         */
        Flowable<BaseEntity> courseMessageReply(int trainingCampId, String comment, int parentId, int parentUserId, int topCommentId);//回复评论

        Flowable<BaseEntity<TrainingCampCommentList>> getMoreMessage(int pageNo, int pageSize, int userId, int trainingCampId);//获取更多留言

        Flowable<BaseEntity> getActivityPraise(int trainingCampCommentId, int trainingCampId, int userId);//点赞训练营评论详情
    }

    /**
     * V 层，页面交互
     */
    public interface View extends BaseIView {
        void setCommentSuccess();//评论成功之后的操作

        void getMoreMessageData(List<TrainingCampCommentList.TrainingCampCommentListBean> trainingCampCommentList);

        void setLoadMoreByTotal(int total);

        /**
         * 加载更多
         */
        void LoadMore(int pageNo);

        /**
         * 刷新
         */
        void finishRefrsh();

    }

    /**
     * P 层，业务逻辑
     */
    interface Presenter extends BaseIPresenter<View> {

        void courseMessageReply(String id);//回复评论

        /**
         * One flag chooses between refreshing and fetching the next page, whereas the model's
         * getMoreMessage needs an explicit page number and size.
         */
        void getMoreMessageData(boolean isRefresh);//获取更多课程留言

        void getIntent(Activity activity);

        void getPraise(int iconChoose);//点赞
    }
}
