/*
 * Shows one homework or assessment result as a list of subjects under a header card. The card
 * holds the course, lecturer, chapter, score or grade, submission time, subject count and review.
 * initData asks JyHomeWorkDetailPresenter for the detail using the courseCatalogueId intent extra.
 * The presenter answers through getHomeWorkDetail, which builds the list adapter, then inflates
 * and fills the header and adds it to the pull-to-refresh view. Empty and error states repeat the
 * same request, and XunaiActivity.isShown() switches the wording between assessment and homework.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.jiayi.business.personal.adapter.JyHomeWorkDetailAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.HomeWorkDetailBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyHomeWorkDetailContract;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyHomeWorkDetailPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import butterknife.BindView;

import dev.utils.common.DateUtils;

import java.util.Date;

/**
 * detail: 作业详情
 */
public class JyHomeWorkDetailActivity extends JiaYiBaseActivity<JyHomeWorkDetailPresenter> implements JyHomeWorkDetailContract.View {
    @BindView(R.id.ajhe_bptrv)
    BasePullToRefreshView mAjheBptrv;
    private JyHomeWorkDetailAdapter mAdapter;

    /**
     * Unlike mAjheBptrv, these header views are looked up by hand in operateCourseInfoHeadView and
     * stay null until a detail has loaded.
     */
    TextView mCourseNameTv;
    TextView mLecturerNameTv;//讲师：
    TextView mChapterNameTv;//  章节
    RelativeLayout mScoreRl;
    TextView mGradeTv;
    TextView mScoreTv;
    TextView mTimeTv;//提交时间：1月1日
    TextView mTimeTwoTv;//提交时间：
    TextView mSubjectSumTv;//共2题
    LinearLayout mReviewsLl;//点评：
    TextView mreviewsTv;//点评：内容
    /**
     * A new header card is inflated for each successful response and added above the subject list.
     */
    private View mCourseInfoHeadView;

    ImageView mScoreLevelIv;//分数评级
    LinearLayout mgradeUnitLL;

    @Override
    protected int contentView() {
        return R.layout.activity_jy_hw_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        reqHomeWordDetail();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        setStateLayout(StateLayout.STATE_SUCCESS);
        // The same XunaiActivity.isShown() check also picks the header's title label.
        mNavigationView.setTitle(XunaiActivity.isShown() ? "考核详情" : "作业详情");
    }

    @Override
    protected JyHomeWorkDetailPresenter presenter() {
        // reqHomeWordDetail dereferences mPresenter, so this must have run before initData.
        mPresenter = new JyHomeWorkDetailPresenter(this);
        return mPresenter;
    }

    //请求作业详情 接口
    private void reqHomeWordDetail() {
        // Falls back to id 0 when the extra is absent, and that id is sent to the presenter
        // unchanged.
        int courserId = getIntent().getIntExtra("courseCatalogueId",0);
        mPresenter.getHomeWorkDetail(courserId);
    }

    /**
     * 获取作业详情
     *
     * @param isSuccess 是否获取成功
     * @param entity    数据实体类
     */
    @Override
    public void getHomeWorkDetail(boolean isSuccess, HomeWorkDetailBean entity) {
        // A failed or null response leaves the screen as it is; no state change is made here.
        if (isSuccess && entity != null) {
            // isScoring maps isScore 0 to true, and the adapter receives that flag along with both
            // the user's answers and the subject list.
            mAdapter = new JyHomeWorkDetailAdapter(JyHomeWorkDetailActivity.this, entity.userSubjectList, entity.subjectList, isScoring(entity.userTask.isScore));
            mAjheBptrv.setAdapter(mAdapter);
            mAjheBptrv.setLayoutManager(new LinearLayoutManager(JyHomeWorkDetailActivity.this));
            // Must run before addHeadView, which reads mCourseInfoHeadView as replaced by this
            // call.
            operateCourseInfoHeadView(entity);
            mAjheBptrv.addHeadView(mCourseInfoHeadView);
        }
    }

    private void operateCourseInfoHeadView(HomeWorkDetailBean entity) {
        // Only a missing resource is caught, which leaves the header partly filled.
        try {
            mCourseInfoHeadView = UiUtils.inflate(R.layout.item_jy_hv_hw_detail_top);
            ((TextView)mCourseInfoHeadView.findViewById(R.id.tv_homework_title)).setText(XunaiActivity.isShown() ? "考核题目" : "作业题目");
            mCourseNameTv = (TextView) (mCourseInfoHeadView.findViewById(R.id.ijhhdt_course_name_tv));
            mLecturerNameTv = (TextView) (mCourseInfoHeadView.findViewById(R.id.ijhhdt_lecturer_name_tv));
            mChapterNameTv = (TextView) (mCourseInfoHeadView.findViewById(R.id.ijhhdt_chapter_name_tv));
            mScoreRl = (RelativeLayout) (mCourseInfoHeadView.findViewById(R.id.ijhhdt_score_rl));
            mGradeTv = (TextView) (mCourseInfoHeadView.findViewById(R.id.ijhhdt_grade_tv));
            mScoreLevelIv = (ImageView) (mCourseInfoHeadView.findViewById(R.id.ijhhdt_score_level_iv));
            mgradeUnitLL = (LinearLayout)(mCourseInfoHeadView.findViewById(R.id.ijhhdt_grade_ll));
            mScoreTv = (TextView) (mCourseInfoHeadView.findViewById(R.id.ijhhdt_score_tv));
            mTimeTv = (TextView) (mCourseInfoHeadView.findViewById(R.id.ijhhdt_time_tv));
            mTimeTwoTv = (TextView) (mCourseInfoHeadView.findViewById(R.id.ijhhdt_time_two_tv));
            mSubjectSumTv = (TextView) (mCourseInfoHeadView.findViewById(R.id.ijhhdt_subject_sum_tv));
            mReviewsLl = (LinearLayout) (mCourseInfoHeadView.findViewById(R.id.ijhhdt_reviews_ll));
            mreviewsTv = (TextView) (mCourseInfoHeadView.findViewById(R.id.ijhhdt_reviews_tv));

            // isScore 0 shows the score text on the dddddd oval; any other value falls through to
            // the status checks.
            if (isScoring(entity.userTask.isScore)) {
                mgradeUnitLL.setVisibility(View.GONE);
                mScoreTv.setVisibility(View.VISIBLE);
                mScoreRl.setBackground(getResources().getDrawable(R.drawable.jy_oval_dddddd));
            } else {

                //状态3显示分数，4~7显示评级图标
                if (entity.status == 3) {
                    mgradeUnitLL.setVisibility(View.VISIBLE);
                    mScoreTv.setVisibility(View.GONE);
                    mGradeTv.setText(entity.userTask.showScore);
                    mScoreRl.setBackground(getResources().getDrawable(R.drawable.jy_oval_4cd9b6));
                }
                // Statuses 4 to 7 differ only in the drawable set as the level icon's background,
                // and each one hides both the grade unit and the score text.
                if (entity.status == 4) {
                    mScoreLevelIv.setVisibility(View.VISIBLE);
                    mScoreLevelIv.setBackground(getResources().getDrawable(R.drawable.course_homework_good));
                    mgradeUnitLL.setVisibility(View.GONE);
                    mScoreTv.setVisibility(View.GONE);
                }

                if (entity.status == 5) {
                    mScoreLevelIv.setVisibility(View.VISIBLE);
                    mScoreLevelIv.setBackground(getResources().getDrawable(R.drawable.course_homework_well));
                    mgradeUnitLL.setVisibility(View.GONE);
                    mScoreTv.setVisibility(View.GONE);
                }
                if (entity.status == 6) {
                    mScoreLevelIv.setVisibility(View.VISIBLE);
                    mScoreLevelIv.setBackground(getResources().getDrawable(R.drawable.course_homework_pass));
                    mgradeUnitLL.setVisibility(View.GONE);
                    mScoreTv.setVisibility(View.GONE);
                }
                if (entity.status == 7) {
                    mScoreLevelIv.setVisibility(View.VISIBLE);
                    mScoreLevelIv.setBackground(getResources().getDrawable(R.drawable.course_homework_again));
                    mgradeUnitLL.setVisibility(View.GONE);
                    mScoreTv.setVisibility(View.GONE);
                }

            }

            mCourseNameTv.setText(entity.userTask.courseName);
            mLecturerNameTv.setText(entity.userTask.lecturerName);
            mChapterNameTv.setText(entity.userTask.catalogueName);
            // When the formatted time contains 天 it is shown alone; otherwise the raw time is
            // parsed and split into a date line and an HH:mm line.
            if (isLately(entity.userTask.addTime)) {

                mTimeTv.setText(AppHelper.DateUtils2.formatFullDateTime(entity.userTask.addTime));
                mTimeTwoTv.setVisibility(View.GONE);
            } else {
                // Expects addTime in the form yyyy-MM-dd HH:mm:ss.
                Date date = DateUtils.parseDate(entity.userTask.addTime, "yyyy-MM-dd HH:mm:ss");
                // Year, month and day are joined as plain numbers, so single digits stay unpadded,
                // while getHour and getMinute pad theirs: hour 9 and minute 5 give 09:05.
                mTimeTv.setText(DateUtils.getYear(date) + "-" + DateUtils.getMonth(date) + "-" + DateUtils.getDay(date));
                mTimeTwoTv.setVisibility(View.VISIBLE);
                mTimeTwoTv.setText(getHour(DateUtils.get24Hour(date)) + ":" + getMinute(DateUtils.getMinute(date)));
            }

            // Counts subjectList, the list of subjects, not the user's answers.
            mSubjectSumTv.setText("共" + entity.subjectList.size() + "题");
            // The review shows only for task type 3 with isScore other than 0; every other case
            // hides it.
            if (entity.userTask.type == 3) {
                if (isScoring(entity.userTask.isScore)) {
                    mReviewsLl.setVisibility(View.GONE);
                } else {

                    mReviewsLl.setVisibility(View.VISIBLE);
                    mreviewsTv.setText(entity.userTask.comment);
                }
            } else {
                mReviewsLl.setVisibility(View.GONE);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否打分
     */
    private Boolean isScoring(int isScore) {
        if (isScore == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否显示时分
     */
    private boolean isLately(String addTime) {
        // Formats the time the same way the header does and looks for 天 in the result.
        String date = AppHelper.DateUtils2.formatFullDateTime(addTime);
        if (date.contains("天")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Pads to two digits: 7 becomes 07, while 14 stays 14.
     */
    private String getHour(int hourOfDay) {
        if (hourOfDay < 10) {
            return "0" + hourOfDay;
        }
        return hourOfDay + "";
    }

    /**
     * Same padding as getHour: 3 becomes 03, while 45 stays 45.
     */
    private String getMinute(int minute) {
        if (minute < 10) {
            return "0" + minute;
        }
        return minute + "";
    }

    /**
     * Both retry paths read the intent extra again and resend the request.
     */
    @Override
    public void onStateEmpty() {
        reqHomeWordDetail();
    }

    @Override
    public void onStateError() {
        reqHomeWordDetail();
    }
}
