/*
 * Shows the lecture notes of the current course chapter as HTML in a WebView. catalogueInfo asks
 * the server for the chapter id given by the host VideoCourseDetailActivity and chooses which
 * notes to show. Bought or free courses get full notes, a trial chapter gets full or partial notes
 * depending on isShowAll, and any other chapter gets none. Notes reload on every onResume, on a
 * code 106 payment-success event, and on error or empty retries. No presenter is used; the request
 * is registered with addDisposable.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.web.WebViewControl;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.VideoCourseDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterLecturePpt;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.CourseUtils;
import meldaria.aye_aye_paste_android.jiayi.business.personal.event.PaySuccessEvent;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseFragment;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.constant.EventBusConstant;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.utils.EventBusUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;

public class VideoManuscriptFragment extends JiaYiBaseFragment {

    @BindView(R.id.wb_manuscript)
    WebView wb_manuscript;

    private WebViewControl mWebViewControl;
    private int mProductId;
    private int mCourseId;
    /**
     * The last loaded response. It is passed to setStateLayout on failure and is still null if no
     * load has succeeded yet.
     */
    private ChapterLecturePpt mLecturePpt;

    @Override
    public int contentView() {
        return R.layout.fragment_video_manuscript;
    }

    @Override
    public void initData() {

        getFragmentArguments();
    }

    /**
     * Needs an arguments Bundle. getInt returns 0 for a missing productId or courseId.
     */
    private void getFragmentArguments() {
        Bundle value = this.getArguments();

        mProductId = value.getInt("productId");
        mCourseId = value.getInt("courseId");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        mStateLayout.setLoadingTopMargin(R.dimen.y120);
        mStateLayout.setErrorTopMargin(R.dimen.y120);
        mStateLayout.setEmptyTopMargin(R.dimen.y120);

        mWebViewControl = new WebViewControl(mActivity).setWebView(wb_manuscript);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
    
    @Override
    protected void receiveEvent(BaseEventBus baseEventBus) {
        super.receiveEvent(baseEventBus);
        // Only events with code 106 whose data is a PaySuccessEvent cause a reload, so a finished
        // payment refreshes which notes are shown.
        if (baseEventBus.code == 106) {
            if (baseEventBus.data != null && baseEventBus.data instanceof PaySuccessEvent) {
                catalogueInfo();
            }
        }
    }

    @Override
    protected BaseIPresenter presenter() {
        // No presenter; catalogueInfo makes the request itself.
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mWebViewControl.deleteAllData();
    }

    public void catalogueInfo() {
        // Does nothing unless the host is VideoCourseDetailActivity, which supplies the chapter id
        // and the purchase status.
        if (!(mActivity instanceof VideoCourseDetailActivity)) return;
        VideoCourseDetailActivity videoCourseDetailActivity = (VideoCourseDetailActivity) this.mActivity;
        addDisposable(BaseRetrofit.jiayi()
                .catalogueInfo(videoCourseDetailActivity.getCourseCatalogueId(), 1)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<ChapterLecturePpt>() {
                    @Override
                    public void onSuccess(ChapterLecturePpt chapterLecturePpt, String msg) {
                        mLecturePpt = chapterLecturePpt;
                        String notes;
                        // 购买成功或免费课程
                        if (videoCourseDetailActivity.isBuyCourseOrFree()) {
                            notes = mLecturePpt.catalogueInfoVo.notes;
                        } else {
                            // Not bought and not free: a trial chapter (isTry 1) shows the full
                            // notes when isShowAll is 1 and notesPercent otherwise. A non-trial
                            // chapter gets an empty string, which leads to the empty state below.
                            if (mLecturePpt.catalogueInfoVo.isTry == 1) {
                                notes = mLecturePpt.catalogueInfoVo.isShowAll == 1 ? mLecturePpt.catalogueInfoVo.notes
                                        : mLecturePpt.catalogueInfoVo.notesPercent;
                            } else {
                                notes = "";
                            }
                        }

                        // Loaded before the state is chosen, even when notes is empty.
                        mWebViewControl.loadDataWithBaseURL(CourseUtils.getHtmlCode(notes));

                        // Empty notes show the empty state. Its text is set afterwards: "空空如也" for
                        // bought or free courses and "购买后才能查看" otherwise.
                        if (TextUtils.isEmpty(notes))
                            mStateLayout.setStateLayout(StateLayout.STATE_EMPTY);
                        else
                            mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
                        mStateLayout.setEmptyText(
                                videoCourseDetailActivity.isBuyCourseOrFree() ? "空空如也" : "购买后才能查看");
                    }
                    @Override
                    public void onFailure(Throwable e, String code, String msg) {
                        mStateLayout.setStateLayout(e, mLecturePpt);
                    }
                }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, so the notes follow the activity's current
        // chapter and purchase status.
        catalogueInfo();
    }

    @Override
    public void onStateError() {
        // Sends VIDEO_COURSE_ERROR_CLICK before retrying the request.
        EventBusUtils.sendEvent(new BaseEventBus<>(EventBusConstant.VIDEO_COURSE_ERROR_CLICK));
        catalogueInfo();
    }

    @Override
    public void onStateEmpty() {
        // The empty-state retry reloads without sending the error event.
        catalogueInfo();
    }

}
