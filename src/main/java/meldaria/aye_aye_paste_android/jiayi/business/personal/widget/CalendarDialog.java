/*
 * Bottom-anchored calendar dialog that shows one month at a time and marks the days returned by a
 * sign-list request. onCreate binds the views, limits the calendar range to between a fixed first
 * month and today, loads the current month and wires the listeners. Each month change updates the
 * title, records the month in mCurMonth, requests that month's sign list, and turns the arrow
 * buttons on or off through the two click flags. A response is applied only when its month still
 * matches mCurMonth, so a slow reply for a month already left is dropped.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.UserSignList;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import dev.utils.common.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CalendarDialog extends Dialog {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate and are null before that.
     */
    @BindView(R.id.am_cv)
    CalendarView mAmCv;
    @BindView(R.id.dc_close)
    ImageView mDcClose;
    @BindView(R.id.dc_left_iv)
    ImageView mDcLeftIv;
    @BindView(R.id.dc_right_iv)
    ImageView mDcRightIv;
    @BindView(R.id.am_year_mon_tv)
    TextView mDcYearMonTv;

    private Context mContext;
    /**
     * The month shown most recently; each response is compared against it to drop stale ones.
     */
    private int mCurMonth;
    /**
     * The left arrow starts enabled and the right one disabled, because the dialog opens on the
     * current month, which is the upper range limit.
     */
    private boolean mIsLeftCanClick = true, mIsRightCanClick = false;

    public CalendarDialog(Context context) {
        // Uses a full-screen dialog theme; the context is kept for resource lookups in the
        // callbacks.
        super(context, R.style.Theme_Light_FullScreenDialogActA);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_calendar);
        // Binding must follow setContentView so the bound views exist when initView reads them.
        ButterKnife.bind(this);
        // Touches outside the window do not dismiss the dialog.
        setCanceledOnTouchOutside(false);
        initView();
        initListener();
        // Adjusted after the content is set: full screen, 30 percent dimming behind, full width
        // and pinned to the bottom edge.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        try {
            lp.dimAmount = 0.3f;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.x = 0;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        } catch (Exception e) {
        }

    }

    private void initView() {
        mDcYearMonTv.setText(mAmCv.getCurYear() + "年" + mAmCv.getCurMonth() + "月");
        // The earliest selectable month is the fixed start in this call and the latest is today,
        // and the arrow states follow the same bounds.
        mAmCv.setRange(2017, 1, 1, mAmCv.getCurYear(), mAmCv.getCurMonth(), mAmCv.getCurDay());
        initData();

    }

    private void initData() {
        // Seeds mCurMonth with the current month so the first response passes the staleness check.
        mCurMonth = DateUtils.getMonth();
        // The query is year, dash, month with no zero padding, so month 3 is sent as -3 rather
        // than -03.
        getUserSignList(DateUtils.getYear() + "-" + DateUtils.getMonth());
    }

    private void initListener() {
        mAmCv.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {

                mDcYearMonTv.setText(year + "年" + month + "月");
                mCurMonth = month;
                getUserSignList(year + "-" + month);

                // 如果是当前时间,右按钮不可用
                if (year == DateUtils.getYear()) {
                    if (month != DateUtils.getMonth()) {
                        mDcRightIv.setBackground(mContext.getResources().getDrawable(R.drawable.rel_right));
                        mIsRightCanClick = true;
                    } else {
                        mDcRightIv.setBackground(mContext.getResources().getDrawable(R.drawable.nor_right));
                        mIsRightCanClick = false;
                    }
                } else {
                    mDcRightIv.setBackground(mContext.getResources().getDrawable(R.drawable.rel_right));
                    mIsRightCanClick = true;
                }
                //如果是2017年一月,左按钮不可用
                if ((year == 2017) && (month == 1)) {
                    mDcLeftIv.setBackground(mContext.getResources().getDrawable(R.drawable.nor_left));
                    mIsLeftCanClick = false;
                } else {
                    mDcLeftIv.setBackground(mContext.getResources().getDrawable(R.drawable.rel_left));
                    mIsLeftCanClick = true;
                }

            }
        });

        // Since outside touches are ignored, the close icon is the dismissal path inside the view.
        mDcClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭
                dismiss();

            }
        });
        mDcLeftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags are checked rather than disabling the views, so clicks at a range edge
                // are silently ignored.
                if (mIsLeftCanClick) {
                    mAmCv.scrollToPre();
                }
            }
        });
        mDcRightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsRightCanClick) {
                    mAmCv.scrollToNext();
                }

            }
        });
    }

    /**
     * Builds a marker entry for one day, tinted with the sign color.
     */
    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(mContext.getResources().getColor(R.color.c_4cd9b6));
        return calendar;
    }

    private void getUserSignList(final String queryTime) {

        // onFailure is empty, so a failed request leaves the calendar as it was.
        BaseSubscriber signListSubscriber = BaseRetrofit.jiayi().getUserSignList(queryTime)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<UserSignList>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg, String code) {
                    }

                    @Override
                    public void onSuccess(UserSignList userSignList, String msg) {
                        try {
                            // Skips the update if the view fields were cleared before the response
                            // arrived.
                            if (mAmCv != null) {
                                // Appending -01 turns the year-month query back into a full date
                                // so its month can be read and compared.
                                Date queryDate = DateUtils.parseDate(queryTime + "-01", "yyyy-MM-dd");
                                //如果网路慢,快速切换时间,保证显示的刷卡时间匹配
                                if (mCurMonth == DateUtils.getMonth(queryDate)) {
                                    // Keys are year-month-day strings built from the queried
                                    // month: day 7 of month 3 gives Y-3-7. Only the day comes from
                                    // signTime, so several signs on the same day collapse into one
                                    // key.
                                    Map<String, Calendar> map = new HashMap<>();
                                    int curYear = DateUtils.getYear(queryDate);
                                    int curMon = DateUtils.getMonth(queryDate);
                                    int size = userSignList.signList.size();
                                    for (int i = 0; i < size; i++) {
                                        String signTime = userSignList.signList.get(i).signTime;
                                        Date date1 = DateUtils.parseDate(signTime, "yyyy-MM-dd HH:mm:ss");
                                        int d = DateUtils.getDay(date1);
                                        map.put(curYear + "-" + curMon + "-" + d, getSchemeCalendar(curYear, curMon, d));
                                    }
                                    // Replaces all markers with this month's set, then redraws the
                                    // calendar.
                                    mAmCv.setSchemeDate(map);
                                    mAmCv.setSchemeColor(mContext.getResources().getColor(R.color.c_4cd9b6), -1, -1);
                                    mAmCv.update();
                                }
                            }
                        } catch (Resources.NotFoundException e1) {
                            // Only missing resources are caught here; other exceptions are not
                            // caught in this method.
                            e1.printStackTrace();
                        }
                    }
                });
    }
}
