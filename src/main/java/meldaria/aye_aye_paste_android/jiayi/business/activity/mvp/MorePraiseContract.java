/*
 * Declares the roles of the praise-user list screen. The View shows the list and the refresh and
 * load-more state. The Model fetches one page of users who praised a comment. The Presenter is
 * what the screen calls to load data. Presenter has no public modifier, so only code in this
 * package can refer to it by type.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.mvp;

import android.app.Activity;

import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.MorePraiseBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

public class MorePraiseContract {
    public interface View extends BaseIView {
        void getMorePraiseList(List<MorePraiseBean.CommentPraiseUserListBean> result);

        void finishRefrsh();

        /**
         * MorePraisePresenter passes the response total here, or 999 when a request fails.
         */
        void LoadMore(int total);

        void setLoadMoreByTotal(int size);

    }

    public interface Model extends BaseIModel {
        /**
         * Takes a 1-based page number, a page size and the id of the praised comment.
         */
        Flowable<BaseEntity<MorePraiseBean>> getMorePariseList(int current, int pageSize, int commentId);
    }

    interface Presenter extends BaseIPresenter<View> {
        void getMorePraiseData(boolean isRefresh);

        void getIntent(Activity activity);
    }
}
