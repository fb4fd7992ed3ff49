/*
 * Drives the chapter detail screen. getIntentExtras has to run first to set mCourseCatalogueId;
 * getCatalogueDetail then loads the chapter, stores it with its flattened course list, and feeds
 * the view the player list, chapter list, pay status and load state. getCataloguePosByList and
 * catalogueShare read that stored detail. catalogueInfo fetches notes or courseware, keeping only
 * its latest request alive. Every subscription is handed to the view through addDisposable.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import android.app.Activity;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CatalogueShare;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterLecturePpt;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.PlayerManager;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ChapterDetailPresenter extends BasePresenter<ChapterDetailContract.View, ChapterDetailContract.Model> implements ChapterDetailContract.Presenter {

    public ChapterDetail.CourseCatalogueDetailBean mCourseCatalogueDetail;
    public List<MultiItemEntity> mCourseList;
    /**
     * 当前需要播放章节的 courseCatalogueId
     */
    public int mCourseCatalogueId;
    /**
     * Latest notes or courseware request, kept so catalogueInfo can cancel it when a new one
     * starts.
     */
    private BaseSubscriber<ChapterLecturePpt> mLecturePptSubscriber;

    public ChapterDetailPresenter(ChapterDetailContract.View view) {
        mView = view;
        mModel = new ChapterDetailModel();
    }

    @Override
    public void getIntentExtras(Activity activity) {
        // Falls back to -1 when the intent carries no courseCatalogueId extra; that value is still
        // sent to getCatalogueDetail.
        mCourseCatalogueId = activity.getIntent().getIntExtra("courseCatalogueId", -1);
    }

    @Override
    public void getCatalogueDetail() {
        BaseSubscriber<ChapterDetail> detail = new BaseSubscriber<ChapterDetail>() {
            @Override
            public void onSuccess(ChapterDetail data, String msg) {
                mCourseCatalogueDetail = data.courseCatalogueDetail;
                ChapterDetail.CourseCatalogueDetailBean.ProductCourseLecturerInfoVoBean productCourseLecturerInfoVo = mCourseCatalogueDetail.productCourseLecturerInfoVo;
                mCourseList = mCourseCatalogueDetail.getCourseList();
                // The same productCourseLecturerInfoVo supplies the product id for the player list
                // and, below, the pay and free flags.
                mView.setPlayerList(productCourseLecturerInfoVo.productId, mCourseCatalogueDetail.courseCatalogueParentList);
                mView.setChapterList(mCourseList);
                mView.setCoursePayStatus(productCourseLecturerInfoVo.isPayProduct, productCourseLecturerInfoVo.isFree);
                mView.setStateLatoutByPaye(null, mCourseCatalogueDetail);
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {
                // Passes whatever detail is already stored: null when the first load fails, the
                // earlier detail on a later failure.
                mView.setStateLatoutByPaye(e, mCourseCatalogueDetail);
            }
        };
        mView.addDisposable(mModel.getCatalogueDetail(mCourseCatalogueId).subscribeWith(detail));
    }

    @Override
    public int getCataloguePosByList(int playCourseCatalogueId) {
        int position = 0;
        if (mCourseCatalogueDetail != null && mCourseCatalogueDetail.courseCatalogueParentList != null) {
            for (CourseDetail.CourseDetailBean.CourseCatalogueParentListBean courseCatalogueParentList : mCourseCatalogueDetail.courseCatalogueParentList) {
                for (CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean courseCatalogueChildrenList : courseCatalogueParentList.courseCatalogueChildrenList) {
                    if (playCourseCatalogueId == courseCatalogueChildrenList.courseCatalogueId) {
                        return position;
                    }
                    position++;
                }
            }
        }
        // An id that is not found, or a detail not yet loaded, also gives 0, the same as the first
        // chapter.
        return 0;
    }

    @Override
    public void catalogueInfo(int courseCatalogueId, int type) {
        if (mLecturePptSubscriber != null) {
            // Cancels the previous request so a slow reply for an earlier chapter cannot overwrite
            // the notes of the current one.
            mLecturePptSubscriber.dispose();
        }
        mLecturePptSubscriber = mModel.catalogueInfo(courseCatalogueId, type).subscribeWith(new BaseSubscriber<ChapterLecturePpt>() {
            @Override
            public void onSuccess(ChapterLecturePpt data, String msg) {
                String notes = data.catalogueInfoVo.notes;
                String courseware = data.catalogueInfoVo.courseware;
                // Type 1 shows notes; any other type shows courseware.
                mView.setChapterNotes(type != 1 ? courseware : notes);
                mView.setNoFastForward(data.catalogueInfoVo.noFastForward);
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {
                // Clears the notes on failure; the fast-forward setting stays as the last
                // successful reply left it.
                mView.setChapterNotes("");
            }
        });
        mView.addDisposable(mLecturePptSubscriber);
    }

    /**
     * 当前章节的分享信息
     */
    @Override
    public void catalogueShare() {
        // Uses the chapter PlayerManager is playing, which need not equal mCourseCatalogueId.
        CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean playChapter = PlayerManager.getInstance().getPlayChapter();
        // Nothing is requested until the detail has loaded and a chapter is playing, since the two
        // ids come from them.
        if (playChapter == null || mCourseCatalogueDetail == null) {
            return;
        }
        BaseSubscriber<CatalogueShare> share = new BaseSubscriber<CatalogueShare>() {
            @Override
            public void onSuccess(CatalogueShare data, String msg) {
                mView.setCatalogueShare(data);
            }

            // Failures are ignored, so the view gets no setCatalogueShare call.
            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {

            }
        };
        mView.addDisposable(mModel.catalogueShare(playChapter.courseCatalogueId, mCourseCatalogueDetail.productCourseLecturerInfoVo.productId).subscribeWith(share));
    }
}
