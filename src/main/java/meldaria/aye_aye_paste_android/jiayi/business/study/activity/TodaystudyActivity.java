/*
 * Shows today's study summary: total time, the count and list of listened sections, the count and
 * list of finished tasks, and the server's date. The first load and both empty and error retries
 * make the same two presenter requests, getTodayData and getTime. Results come back through
 * getStudySections, which fills the counts and two lists, and getTime, which fills the date line.
 * Each list keeps one adapter for the life of the screen and only swaps its data on later results.
 */
package meldaria.aye_aye_paste_android.jiayi.business.study.activity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.study.adapter.CompleteAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.study.adapter.StudySectionsAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.study.bean.TimeBean;
import meldaria.aye_aye_paste_android.jiayi.business.study.bean.TodayStudyBean;
import meldaria.aye_aye_paste_android.jiayi.business.study.mvp.TodayStudyContract;
import meldaria.aye_aye_paste_android.jiayi.business.study.mvp.TodayStudyPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;

import dev.utils.common.DateUtils;

public class TodaystudyActivity extends JiaYiBaseActivity implements TodayStudyContract.View {
    @BindView(R.id.pull_to_refresh_study)
    RecyclerView pull_to_refresh_study;
    @BindView(R.id.pull_to_refresh_complete)
    RecyclerView pull_to_refresh_complete;
    @BindView(R.id.timeTextView)
    TextView timeTextView;
    @BindView(R.id.studySections)
    TextView studySections;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.blockTextView)
    TextView blockTextView;
    @BindView(R.id.studyCardView)
    CardView studyCardView;
    @BindView(R.id.studyTotal)
    LinearLayout studyLinearLayout;
    @BindView(R.id.nullTextView)
    TextView nullTextView;
    @BindView(R.id.nullTextViewtwo)
    TextView nullTextViewtwo;
    @BindView(R.id.completeCardView)
    CardView completeCardView;
    @BindView(R.id.completeTotal)
    LinearLayout completeLinearLayout;
    private StudySectionsAdapter sectionsAdapter;
    private CompleteAdapter completeAdapter;
    private TodayStudyBean.LastToDayInfoBean mTodayStudyBean;
    private TodayStudyPresenter presenter;
    @Override
    protected int contentView() {
        return R.layout.activity_todaystudy;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("今日学习");
        // The state layout starts in its success state, so the content views are visible before
        // any data arrives.
        setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    public void onStateEmpty() {
        // Retry repeats both requests, so the date and the summary are refreshed together.
        presenter.getTodayData();
        presenter.getTime();
    }

    @Override
    public void onStateError() {
        presenter.getTodayData();
        presenter.getTime();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter.getTodayData();
        presenter.getTime();
    }

    @Override
    protected void initListener() {
        mNavigationView.setOnPositiveIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected BasePresenter presenter() {
        presenter = new TodayStudyPresenter(this);

        return presenter;
    }

    @Override
    public void getStudySections(TodayStudyBean.LastToDayInfoBean bean) {
    mTodayStudyBean=bean;
    // Integer division by 60 drops the remainder: a longTime of 150 shows 2.
    timeTextView.setText(String.valueOf(mTodayStudyBean.longTime/60));
    int listenRecordSum=mTodayStudyBean.listenRecordSum;
        // Counts from 1 to 9 get a leading zero, so 7 shows as 07, while 0 and anything from 10 up
        // show unchanged.
        if (listenRecordSum<10&&listenRecordSum>0){
            studySections.setText("0"+String.valueOf(mTodayStudyBean.listenRecordSum));
        }else {
            studySections.setText(String.valueOf(listenRecordSum));
        }
        int taskSum=mTodayStudyBean.taskSum;
        if (taskSum<10&&taskSum>0){
            complete.setText("0"+String.valueOf(mTodayStudyBean.taskSum));
        }else {
            complete.setText(""+mTodayStudyBean.taskSum);
        }
        // Both lists must be non-null; for an empty list the placeholder text and its LinearLayout
        // are shown, and any entries hide both.
        if (mTodayStudyBean.listenRecordList.size()==0){
            nullTextView.setVisibility(View.VISIBLE);
            studyLinearLayout.setVisibility(View.VISIBLE);
        }else{
            nullTextView.setVisibility(View.GONE);
            studyLinearLayout.setVisibility(View.GONE);
        }
        if (mTodayStudyBean.taskList.size()==0){
            nullTextViewtwo.setVisibility(View.VISIBLE);
            completeLinearLayout.setVisibility(View.VISIBLE);
        }else{
            nullTextViewtwo.setVisibility(View.GONE);
            completeLinearLayout.setVisibility(View.GONE);
        }
        // The adapter and layout manager are set once; later results go through setNewData, so the
        // same RecyclerView setup is reused.
        if (sectionsAdapter==null){
            sectionsAdapter=new StudySectionsAdapter(this,mTodayStudyBean.listenRecordList);
            pull_to_refresh_study.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh_study.setAdapter(sectionsAdapter);
        }else {
            sectionsAdapter.setNewData(mTodayStudyBean.listenRecordList);
        }
        if (completeAdapter==null){
            completeAdapter=new CompleteAdapter(this,mTodayStudyBean.taskList);
            pull_to_refresh_complete.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh_complete.setAdapter(completeAdapter);
        }else {
            completeAdapter.setNewData(mTodayStudyBean.taskList);
        }
    }

    @Override
    public void getTime(TimeBean bean) {
        // systemTime must match the year-month-day pattern yyyy-MM-dd; the parsed date is written
        // back with the Chinese year, month and day markers of the second pattern.
        String del= DateUtils.formatDate(DateUtils.parseDate(bean.systemTime,"yyyy-MM-dd"),"yyyy年MM月dd日");
        blockTextView.setText(del);
    }
}
