/*
 * Shows daily listening time for a recent week or month as a chart. The presenter is asked for
 * type 1 (week) or type 2 (month), and getWeeklyData stores the returned record list. succeed then
 * turns that list into day-of-month labels and minute values and hands them to the HistogramUtils
 * made in initView. Two buttons restyle themselves, record the chosen type in selectedType and
 * request that type again; the error and empty-state retries reuse selectedType.
 */
package meldaria.aye_aye_paste_android.jiayi.business.study.activity;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.study.bean.WeeklyBean;
import meldaria.aye_aye_paste_android.jiayi.business.study.mvp.WeeklyContract;
import meldaria.aye_aye_paste_android.jiayi.business.study.mvp.WeeklyPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.utils.HistogramUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;

import dev.utils.common.DateUtils;

import android.support.annotation.Nullable;

import java.util.List;

/**
 * 周学习统计
 */
public class WeeklystudyActivity extends JiaYiBaseActivity implements WeeklyContract.View {
    @BindView(R.id.chart1)
    LineChart mChart;
    @BindView(R.id.sevenTextView)
    Button    sevenTextView;
    @BindView(R.id.mouthTextView)
    Button    mouthTextView;
    @BindView(R.id.timeTextView)
    TextView  timeTextView;
    /**
     * Set only by getWeeklyData; creData and succeed read it, so it must hold the latest result
     * before succeed runs.
     */
    private List<WeeklyBean.ListenRecordDateListBean> listenRecordDateList;
    private WeeklyPresenter presenter;
    /**
     * Set by succeed from the list size, not from the tapped tab.
     */
    private int             type = 1;
    /**
     * The type of the tab last chosen; the error and empty retries request it again.
     */
    private int             selectedType = 1;

    String[] mWeekFormat = {};//最近一周时间
    String[] mMonth      = {};//最近一月日期

    HistogramUtils histogramUtils;

    @Override
    protected BasePresenter presenter() {
        // Keeps the presenter in a field so the listeners and retries can call it later.
        presenter = new WeeklyPresenter(this);
        return  presenter;
    }

    @Override
    protected int contentView() {
        return R.layout.activity_weeklystudy;
    }
    /**
     * Builds i chart values in reverse list order, whole minutes each. With i = 3, j = 2 fills
     * index 0 and j = 0 fills index 2, so the last record comes first. longTime is parsed as an
     * int and divided by 60 with integer division: "150" gives 2, not 2.5.
     */
    public float[] creData(int i){
        float[] floats = new float[i];
        for (int j = i - 1; j >= 0; j--) {
            floats[i - j - 1] = (Integer.parseInt(listenRecordDateList.get(j).longTime))/60;
        }
        return floats;
    }

    @Override
    public void onStateError() {
        // Retrying after an error or empty state reloads the type of the selected tab.
        presenter.getWeeklyBean(selectedType);
    }

    @Override
    public void onStateEmpty() {
        presenter.getWeeklyBean(selectedType);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Reads the launch intent before the first load.
        presenter.getIntent(this);
        presenter.getWeeklyBean(1);
        // Concatenating with "" turns presenter.time into a String for setText.
        timeTextView.setText("" + presenter.time);
    }

    @Override
    protected void initView() {
        // The chart helper must exist before succeed, which draws through it.
        histogramUtils = new HistogramUtils(mChart);
        mNavigationView.setTitle("周学习");
        setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initListener() {
        try {
            mNavigationView.setOnPositiveIconListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WeeklystudyActivity.this.finish();
                }
            });
            sevenTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sevenTextView.setBackgroundResource(R.drawable.jy_bg_theme_rightbottom_leftttop);
                    mouthTextView.setBackgroundResource(R.drawable.jy_bg_theme_bottom_top_two);
                    sevenTextView.setTextColor(getResources().getColor(R.color.white));
                    mouthTextView.setTextColor(getResources().getColor(R.color.c_4cd9b6));
                    // Clears both label arrays before the new request; succeed rebuilds one of
                    // them from the next result.
                    mMonth = null;
                    mWeekFormat = null;
                    // Records the week tab so later error or empty retries ask for type 1.
                    selectedType = 1;
                    presenter.getWeeklyBean(1);
                }
            });

            mouthTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mouthTextView.setBackgroundResource(R.drawable.jy_bg_theme_rightbottom_righttop);
                    sevenTextView.setBackgroundResource(R.drawable.jy_bg_theme_bottom_top_two_white);
                    mouthTextView.setTextColor(getResources().getColor(R.color.white));
                    sevenTextView.setTextColor(getResources().getColor(R.color.c_4cd9b6));
                    mWeekFormat = null;
                    mMonth = null;
                    // Records the month tab so later retries ask for type 2.
                    selectedType = 2;
                    presenter.getWeeklyBean(2);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void succeed() {
        // The branch follows the number of records, not the tapped tab. A list of 7 takes the week
        // branch with format type 1; a list of 30 takes the month branch with type 2.
        if (listenRecordDateList.size() <= 25) {
            mWeekFormat = new String[listenRecordDateList.size()];
            for (int i = listenRecordDateList.size() - 1; i >= 0; i--) {
                // Labels run in the same reversed order as creData, so label k matches value k.
                // Each label is the day of month parsed from a "yyyy-MM-dd" date, plus "日".
                mWeekFormat[listenRecordDateList.size() - i - 1] = DateUtils.getDay(DateUtils.parseDate(listenRecordDateList.get(i).listenDate, "yyyy-MM-dd")) + "日";
            }
            type = 1;
            // The first argument is the last index, one less than the number of points.
            histogramUtils.setFormat(mWeekFormat, 1).setData(mWeekFormat.length-1,creData(mWeekFormat.length));
        } else {
            mMonth = new String[listenRecordDateList.size()];
            for (int i = listenRecordDateList.size() - 1; i >= 0; i--) {
                try {
                    // A date that fails to parse is caught per entry, which leaves that label null
                    // while the other labels still fill.
                    mMonth[listenRecordDateList.size() - i - 1] = DateUtils.getDay(DateUtils.parseDate(listenRecordDateList.get(i).listenDate, "yyyy-MM-dd")) + "日";
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            type = 2;
            histogramUtils.setFormat(mMonth, 2).setData(mMonth.length-1,creData(mMonth.length));
        }
    }

    @Override
    public void getWeeklyData(WeeklyBean result) {
        // Only stores the list; drawing happens in succeed.
        listenRecordDateList = result.listenRecordDateList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // performClick runs the week button's listener, which selects that tab and requests type
        // 1.
        sevenTextView.performClick();
    }


}
