/*
 * Holds the state of the video course detail screen and drives its network calls through
 * VideoCourseDetailModel. getIntentExtras must run first, because every request reads the IDs it
 * stores. productDetailVideoPlayerInfo then loads the detail, replaces those IDs with the server's
 * values, and either resumes from the last listen record or goes on to the catalogue lookup.
 * courseDownload and saveCatalogueEvaluate return early until that detail has loaded. Each
 * subscription is passed to the view's addDisposable.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import android.content.Intent;
import android.os.Bundle;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDownload;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.FindSomeCatalogue;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.MarketingInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.VideoCourseDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.widget.VideoCourseView;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEmptySubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import java.util.List;

public class VideoCourseDetailPresenter extends BasePresenter<VideoCourseDetailContract.View, VideoCourseDetailContract.Model>
        implements VideoCourseDetailContract.Presenter {

    /**
     * Set from the intent, with -1 when the extra is missing; a successful detail load overwrites
     * both IDs.
     */
    public int mProductId;
    public int mCourseId;
    //课程目录类型
    public int mType = -1;
    //目录ID
    public int mCourseCatalogueId = -1;
    //评论标记
    public boolean mIsEvaluate;
    /**
     * Only filled when the intent carries a local catalogue item.
     */
    public String mCatalogueName;
    //完成任务情况
    public int mTaskStatus;

    public VideoCourseDetailPresenter(VideoCourseDetailContract.View view) {
        this.mView = view;
        this.mModel = new VideoCourseDetailModel();
    }

    /**
     * Stays null until a detail load succeeds with a non-null value; courseDownload and
     * saveCatalogueEvaluate do nothing while it is null.
     */
    public VideoCourseDetail.VideoPlayerInfoVoBean mVideoPlayerInfoVo;
    /**
     * When this is non-null, a failed detail load still shows content, and a successful one goes
     * on to the catalogue lookup instead of resuming.
     */
    public CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean mLoaclCatalogue;
    public CourseDownload.DownloadCourseVoBean mCourseDownloadInfo;
    public List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean> mCourseDownloadList;

    @Override
    public void getIntentExtras(JiaYiBaseActivity activity) {
        Intent intent = activity.getIntent();
        mProductId = intent.getIntExtra("productId", -1);
        mCourseId = intent.getIntExtra("courseId", -1);
        // The catalogue ID is read only when a type was passed; otherwise it keeps -1 unless a
        // local catalogue item sets it below.
        mType = intent.getIntExtra("type", -1);
        if (mType != -1) {
            mCourseCatalogueId = intent.getIntExtra("courseCatalogueId", -1);
        }
        Bundle bundle = intent.getExtras();
        // With no extras bundle, the local catalogue stays null and the shared catalogue list is
        // left uncleared.
        if (bundle == null) {
            return;
        }
        mLoaclCatalogue = bundle.getParcelable("childrenListBean");
        if (mLoaclCatalogue != null) {
            // The parcelled item overrides any catalogue ID read from the intent, and playback
            // starts at once with false.
            mCourseCatalogueId = mLoaclCatalogue.courseCatalogueId;
            mCatalogueName = mLoaclCatalogue.catalogueName;
            mIsEvaluate = mLoaclCatalogue.isEvaluate;
            mTaskStatus = mLoaclCatalogue.taskStatus;
            mView.playLoaclVideo(mLoaclCatalogue, false);
        }
        // VIDEO_CATALOGUE_LIST is static, so clearing it affects every VideoCourseView.
        if (VideoCourseView.VIDEO_CATALOGUE_LIST != null) {
            VideoCourseView.VIDEO_CATALOGUE_LIST.clear();
        }
    }

    @Override
    public void productDetailVideoPlayerInfo(final boolean isLoaclVideo) {
        BaseSubscriber subscriber = mModel.productDetailVideoPlayerInfo(mProductId, mCourseId).subscribeWith(new BaseSubscriber<VideoCourseDetail>() {
            @Override
            public void onFailure(Throwable e, String message, String code) {
                // An error state is shown only when there is nothing to display, that is, no local
                // item and no earlier loaded detail; otherwise the content stays visible.
                if (mLoaclCatalogue == null && mVideoPlayerInfoVo == null) {
                    mView.setStateLayout(e, mVideoPlayerInfoVo);
                } else {
                    mView.setStateLayout(StateLayout.STATE_SUCCESS);
                    mView.hideNavigationOrStatusBar();
                }
            }

            @Override
            public void onSuccess(VideoCourseDetail videoDetail, String message) {
                mVideoPlayerInfoVo = videoDetail.videoPlayerInfoVo;
                if (mVideoPlayerInfoVo != null) {
                    // IDs from the server replace the intent values, so later calls such as the
                    // rating and catalogue requests use them.
                    mCourseId = mVideoPlayerInfoVo.courseId;
                    mProductId = mVideoPlayerInfoVo.productId;
                    mView.setVidoCover();
                    mView.setVideoCourseDetail(mVideoPlayerInfoVo);
                    // A plain entry, with no local item and type -1, resumes from the last listen
                    // record. Any other entry, for example one opened with type 2, fetches the
                    // neighbouring catalogue entries instead.
                    if (mLoaclCatalogue == null && mType == -1) {
                        mView.setVideoPlayInfo(mVideoPlayerInfoVo.courseLastListenRecordVo);
                    } else {
                        //获取下一集和上一集
                        findCourseCatalogueChildrenVoNextAndPreList(isLoaclVideo);
                    }
                }
                // This check runs even when the detail came back null, so the view still receives
                // a state.
                if (mLoaclCatalogue == null && mVideoPlayerInfoVo == null) {
                    mView.setStateLayout(null, mVideoPlayerInfoVo);
                } else {
                    mView.setStateLayout(StateLayout.STATE_SUCCESS);
                }
            }
        });
        mView.addDisposable(subscriber);
    }

    @Override
    public void findCourseCatalogueChildrenVoNextAndPreList(final boolean isLoaclVideo) {
        // Always sends type 1, whatever mType holds.
        BaseSubscriber subscriber = mModel.findCourseCatalogueChildrenVoNextAndPreList(mProductId, mCourseId, mCourseCatalogueId, 1).subscribeWith(new BaseSubscriber<FindSomeCatalogue>() {
            @Override
            public void onFailure(Throwable e, String message, String code) {
                // A failed lookup still shows the content and replays the local item, with true
                // this time.
                mView.setStateLayout(StateLayout.STATE_SUCCESS);
                if (mLoaclCatalogue != null) {
                    mView.playLoaclVideo(mLoaclCatalogue, true);
                }
            }

            @Override
            public void onSuccess(FindSomeCatalogue findSomeCatalogue, String message) {
                // The URL is changed only when the server returned the current entry and the
                // caller asked for local-video handling.
                if (findSomeCatalogue.currentCourseCatalogueChildrenVo != null && isLoaclVideo) {
                    mView.changUrl(findSomeCatalogue.currentCourseCatalogueChildrenVo);
                }
                mView.setStateLayout(StateLayout.STATE_SUCCESS);
            }
        });
        mView.addDisposable(subscriber);
    }

    @Override
    public void getMarkeingInfo() {
        BaseSubscriber subscriber = mModel.getMarkeingInfo(mProductId).subscribeWith(new BaseSubscriber<MarketingInfoBean>() {
            @Override
            public void onFailure(Throwable e, String message, String code) {
                // On failure the view receives false with a null bean.
                mView.setMarkeingInfo(false, null);
            }

            @Override
            public void onSuccess(MarketingInfoBean marketingInfo, String message) {
                mView.setMarkeingInfo(true, marketingInfo);
            }
        });
        mView.addDisposable(subscriber);
    }

    @Override
    public void courseDownload() {
        // Needs the loaded detail, because the course ID is taken from it.
        if (mVideoPlayerInfoVo == null) {
            return;
        }
        BaseSubscriber subscriber = mModel.courseDownload(mProductId, mVideoPlayerInfoVo.courseId).subscribeWith(new BaseSubscriber<CourseDownload>() {
            @Override
            public void onFailure(Throwable e, String message, String code) {

            }

            @Override
            public void onSuccess(CourseDownload courseDownload, String message) {
                // Both are kept for later use and handed to the view together.
                mCourseDownloadInfo = courseDownload.downloadCourseVo;
                mCourseDownloadList = courseDownload.courseCatalogueChildrenPageInfo.list;
                mView.setVideoDownloadList(mCourseDownloadInfo, mCourseDownloadList);
            }
        });
        mView.addDisposable(subscriber);
    }

    @Override
    public void getDiscountsInfo() {

    }

    @Override
    public void saveCatalogueEvaluate(int star) {
        // Without the loaded detail there is no course ID to send, so nothing is saved.
        if (mVideoPlayerInfoVo == null) {
            return;
        }
        BaseEmptySubscriber subscriber = mModel.saveCatalogueEvaluate(mCourseCatalogueId, star, mProductId, mVideoPlayerInfoVo.courseId).subscribeWith(new BaseEmptySubscriber() {
            @Override
            public void onFailure(Throwable e, String message, String code) {

            }

            @Override
            public void onSuccess(String message) {
                // If the rated entry is the one in the last listen record, that record is also
                // marked as evaluated, so resuming later shows it as rated.
                if (mCourseCatalogueId == mVideoPlayerInfoVo.courseLastListenRecordVo.courseCatalogueId) {
                    mVideoPlayerInfoVo.courseLastListenRecordVo.isEvaluate = true;
                }
                mIsEvaluate = true;
                mView.setEvaluateSuccess();
            }
        });
        mView.addDisposable(subscriber);
    }
}
