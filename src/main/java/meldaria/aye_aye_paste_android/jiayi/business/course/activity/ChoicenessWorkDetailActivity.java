/*
 * Shows one featured homework in detail. The course id and user task id come from the launching
 * intent. One request fetches the detail, which fills a list of the student's submitted items, a
 * header (chapter name, student name and avatar, finish time) and a play/pause icon. The icon
 * follows PlayerManager through a listener that is registered in initListener and removed in
 * onDestroy. Tapping the header card either shows a permission toast or opens the chapter or video
 * course detail, depending on canListen and courseType.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.course.adapter.ChoicenessWorkDetailAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChoicenessWorkDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.listener.OnPlayerEvent;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.PlayerManager;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.CourseUtils;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 精选作业详情
 */
public class ChoicenessWorkDetailActivity extends JiaYiBaseActivity implements View.OnClickListener {
    /**
     * Both default to -1 when the extra is missing. They are sent with the detail request, and
     * mCourseId is also passed on when the video detail screen opens.
     */
    private int mCourseId;
    private int mUserTaskId;

    // 头部OnPlayerEvent
    private OnPlayerEvent mOnPlayerEvent = new OnPlayerEvent() {
        @Override
        public void onPlayerStart() {
            super.onPlayerStart();
            if (iv_player_pause == null) {
                return;
            }
            iv_player_pause.setImageResource(R.drawable.popup_stop);
        }

        @Override
        public void onPlayerPasue() {
            super.onPlayerPasue();
            if (iv_player_pause == null) {
                return;
            }
            iv_player_pause.setImageResource(R.drawable.popup_play);
        }

        @Override
        public void onPlayerChanged(CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean CourseChapterList) {
            super.onPlayerChanged(CourseChapterList);
            if (iv_player_pause == null) {
                return;
            }
            iv_player_pause.setImageResource(R.drawable.popup_play);
        }
    };

    private void getIntentExtras() {
        Intent intent = getIntent();
        mCourseId = intent.getIntExtra("courseId", -1);
        mUserTaskId = intent.getIntExtra("userTaskId", -1);
    }

    @Override
    protected BasePresenter presenter() {
        // No presenter: this activity issues its own request in excellentTaskDetail.
        return null;
    }

    @Override
    protected int contentView() {
        return R.layout.activity_choiceness_work_detail;
    }

    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;
    private CardView cv_player_pause;
    private ImageView iv_player_pause;
    private TextView tv_course_name;
    private CircleImageView iv_student_header;
    private TextView tv_student_name;
    private TextView tv_finish_time;
    private ChoicenessWorkDetailAdapter mWorkDetailAdapter;

    @Override
    protected void initView() {
        mNavigationView.setTitle("精选作业");
        // Refresh and load-more are both off because the whole detail arrives in one request.
        pull_to_refresh.setEnableRefresh(false);
        pull_to_refresh.setEnableLoadMore(false);
    }

    @Override
    protected void initListener() {
        // PlayerManager is a shared singleton; without the matching removal in onDestroy it would
        // keep calling into this activity after it is destroyed.
        PlayerManager.getInstance().addOnPlayerEventListener(mOnPlayerEvent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getIntentExtras();
        excellentTaskDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PlayerManager.getInstance().removeOnPlayerEventListener(mOnPlayerEvent);
    }

    /**
     * Null until the first success. It is kept across later failures, and each result is passed to
     * the state layout along with any error.
     */
    private ChoicenessWorkDetail.ExcellentUserTaskDetailVoBean mExcellentUserTaskVo;

    /**
     * 获取任务的所有作业
     */
    private void excellentTaskDetail() {
        // The subscription is handed to addDisposable. In onSuccess the order matters: the field
        // is set first because the header and status methods read it, and the header must be built
        // before setPlayerStatus, which writes to iv_player_pause.
        addDisposable(BaseRetrofit.jiayi().excellentTaskDetail(mCourseId, mUserTaskId)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<ChoicenessWorkDetail>() {
                    @Override
                    public void onSuccess(ChoicenessWorkDetail choicenessWorkDetail, String jsonData) {
                        mExcellentUserTaskVo = choicenessWorkDetail.excellentUserTaskDetailVo;
                        setChoicenessWorkDetail(mExcellentUserTaskVo.userSubjectList);
                        setChoicenessWorkDetailHeader();
                        setPlayerStatus();
                        mStateLayout.setStateLayout(null, mExcellentUserTaskVo);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorType, String desc) {
                        mStateLayout.setStateLayout(e, mExcellentUserTaskVo);
                    }
                }));
    }

    private void setChoicenessWorkDetail(List<ChoicenessWorkDetail.ExcellentUserTaskDetailVoBean.UserSubjectListBean> mWorkDetailList) {
        // Same lazy pattern as the list screen: create the adapter and layout manager once, then
        // only replace the data.
        if (mWorkDetailAdapter == null) {
            mWorkDetailAdapter = new ChoicenessWorkDetailAdapter(mWorkDetailList);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(mWorkDetailAdapter);
        } else {
            mWorkDetailAdapter.setNewData(mWorkDetailList);
        }
    }

    private void setChoicenessWorkDetailHeader() {
        // The header is inflated only if none has been added yet, so a retry after an error or
        // empty state reuses the same header views instead of stacking a second header.
        if (pull_to_refresh.getHeaderLayoutCount() == 0) {
            View headerView = UiUtils.inflate(R.layout.item_header_choiceness_work_detail);
            cv_player_pause = headerView.findViewById(R.id.cv_player_pause);
            iv_player_pause = headerView.findViewById(R.id.iv_player_pause);
            tv_course_name = headerView.findViewById(R.id.tv_course_name);
            iv_student_header = headerView.findViewById(R.id.iv_student_header);
            tv_student_name = headerView.findViewById(R.id.tv_student_name);
            tv_finish_time = headerView.findViewById(R.id.tv_finish_time);
            cv_player_pause.setOnClickListener(this);
            pull_to_refresh.addHeadView(headerView);
        }

        // If the response has no detail object, the header stays blank.
        if (mExcellentUserTaskVo == null) {
            return;
        }

        tv_course_name.setText(mExcellentUserTaskVo.catalogueName);
        tv_student_name.setText(mExcellentUserTaskVo.nickName);
        tv_finish_time.setText(CourseUtils.getLeaveMessageTime(mExcellentUserTaskVo.gmtModified));
        ImageLoader.with(this, mExcellentUserTaskVo.userPic, iv_student_header);
    }

    /**
     * 更新播放状态
     */
    private void setPlayerStatus() {
        // The views are touched only after the response is known; this also keeps iv_player_pause
        // non-null, since the header is built before this runs.
        if (mExcellentUserTaskVo == null) {
            return;
        }
        // The stop icon shows only while something is playing and it is this task's chapter. For
        // example, if chapter 12 is playing and courseCatalogueId is 12, the icon is stop; if
        // courseCatalogueId is 13, or playback is paused, it is play.
        CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean playChapter = PlayerManager.getInstance().getPlayChapter();
        boolean isPlay = PlayerManager.getInstance().isPlay();
        if (playChapter == null) {
            iv_player_pause.setImageResource(R.drawable.popup_play);
        } else {
            if (isPlay && mExcellentUserTaskVo.courseCatalogueId == playChapter.courseCatalogueId) {
                iv_player_pause.setImageResource(R.drawable.popup_stop);
            } else {
                iv_player_pause.setImageResource(R.drawable.popup_play);
            }
        }
    }

    /**
     * Both empty and error states retry the same single request.
     */
    @Override
    public void onStateEmpty() {
        // 重试
        excellentTaskDetail();
    }

    @Override
    public void onStateError() {
        // 重试
        excellentTaskDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cv_player_pause:
                // Taps before the detail has loaded are ignored.
                if (mExcellentUserTaskVo == null) {
                    return;
                }
                // Without listening rights the user only sees a toast, and no screen opens.
                if (!mExcellentUserTaskVo.canListen) {
                    showToast("暂时没有权限，请购买后重试");
                    return;
                }
                // Type 1 opens the chapter detail and type 2 opens the video course detail; any
                // other type does nothing.
                if (mExcellentUserTaskVo.courseType == 1) {
                    // 音频
                    JiaYiIntentUtils.chapterDetail(this, mExcellentUserTaskVo.courseCatalogueId);
                } else if (mExcellentUserTaskVo.courseType == 2) {
                    // 视频
                    ActivityUtils.finishActivity(VideoCourseDetailActivity.class);
                    ActivityUtils.finishActivity(ChoicenessWorkActivity.class);
                    finish();
                    JiaYiIntentUtils.videoCourseDetail(this, mExcellentUserTaskVo.productId,
                            mCourseId, mExcellentUserTaskVo.courseCatalogueId, 1);
                }
                break;
        }
    }
}
