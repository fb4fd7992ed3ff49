/*
 * MVP contract for the chapter detail screen: the Presenter reads the chapter id from the
 * launching intent, asks the Model for data and pushes the results into the View. Model methods
 * return Flowables of BaseEntity wrappers for chapter detail, chapter media info and share info.
 * The View receives the player list, chapter list, pay status, load state, notes, share data and
 * the fast-forward flag.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import android.app.Activity;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CatalogueShare;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterLecturePpt;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDetail;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.reactivex.Flowable;

import java.util.List;

public class ChapterDetailContract {
    interface Presenter extends BaseIPresenter<View> {
        /**
         * 获取界面 intent 传递过来的参数
         */
        void getIntentExtras(Activity activity);

        /**
         * 获取课程章节详情数据
         */
        void getCatalogueDetail();

        /**
         * 传入章节id，判断此章节的位置是在 列表中的第几个
         */
        int getCataloguePosByList(int playCourseCatalogueId);
        /**
         * 获取课程章节媒体资料
         */
        void catalogueInfo(int courseCatalogueId, int type);

        /**
         * Requests share info for the chapter the player currently holds, which need not be the
         * one opened from the intent.
         */
        void catalogueShare();
    }

    public interface Model extends BaseIModel {
        Flowable<BaseEntity<ChapterDetail>> getCatalogueDetail(int courseCatalogueId);

        Flowable<BaseEntity<ChapterLecturePpt>> catalogueInfo(int courseCatalogueId, int type);

        Flowable<BaseEntity<CatalogueShare>> catalogueShare(int courseCatalogueId, int productId);
    }


    public interface View extends BaseIView {
        void setCatalogueShare(CatalogueShare catalogueShare);
        /**
         * 设置播放器的播放列表
         */
        void setPlayerList(int productId, List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean> courseCatalogueParentList);

        /**
         * 显示底部的章节列表
         */
        void setChapterList(List<MultiItemEntity> mCourseList);

        void setCoursePayStatus(boolean isPayProduct, int isFree);

        /**
         * ChapterDetailPresenter calls this with a null throwable after a successful load and with
         * the error on failure, in both cases passing the detail object it holds.
         */
        void setStateLatoutByPaye(Throwable e, Object data);

        void setChapterNotes(String notes);

        void loadWebUrl(String url);

        void setNoFastForward(int noFastForward);
    }

}
