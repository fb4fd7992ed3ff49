/*
 * Edits a store's weekly schedule in one of two modes, chosen by the launching intent: a service
 * time range with weekdays, or a bookable time range that also has an interval length. onCreate
 * binds views, labels them for the mode, sets up the title bar, then fetches the saved config by
 * configId. The response fills the time text, the interval, startTime/endTime and a seven-day list
 * shown through SetStoreTimeAdapter, which shares weekSelectAssist. The time and interval dialogs
 * overwrite startTime, endTime and intervalTime. The title bar's save button checks those values
 * and the selected-day count, then posts them with the adapter's day list to one of two endpoints.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.business.personal.utils.listener.OnSelectListener;
import meldaria.aye_aye_paste_android.jiayi.business.personal.utils.multiselect.MultiSelectMapAssist;
import meldaria.aye_aye_paste_android.retail.adapter.SetStoreTimeAdapter;
import meldaria.aye_aye_paste_android.retail.bean.SetTimeBean;
import meldaria.aye_aye_paste_android.retail.bean.TimeDetailBean;
import meldaria.aye_aye_paste_android.retail.dialogs.RetailChoiceDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.SetStoreBusinessTimeDialog;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.ClickUtils;
import dev.utils.common.BigDecimalUtils;
import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * 设置营业时间或预约时段
 */
public class SetStoreTimeActivity extends BaseActivity implements View.OnClickListener, OnSelectListener {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.asst_time_tip_tv)
    TextView mAsstTimeTipTv;
    @BindView(R.id.asst_time_tv)
    TextView mAsstTimeTv;
    @BindView(R.id.asst_time_interval_tv)
    TextView mAsstTimeIntervalTv;
    @BindView(R.id.asst_time_interval_rl)
    RelativeLayout mAsstTimeIntervalRl;
    @BindView(R.id.asst_describe_tv)
    TextView mAsstDescribeTv;
    @BindView(R.id.asst_date_tip_tv)
    TextView mAsstDateTipTv;
    @BindView(R.id.asst_time_rv)
    RecyclerView mAsstTimeRv;

    /**
     * Day index 0..6 (Monday..Sunday) mapped to itself for each selected day; the same instance
     * goes to the adapter, and its size decides whether save may proceed.
     */
    MultiSelectMapAssist<Integer, Integer> weekSelectAssist = new MultiSelectMapAssist<>();

    // 是否是营业时间

    private boolean isStoreHours;
    private SetStoreTimeAdapter adapter;
    private List<SetTimeBean> weekItems = new ArrayList<>();
    /**
     * Start and end of the slot, e.g. "09:00" and "18:00"; set only by applyTimeSlot or the time
     * dialog, and joined again by buildTimeSlot.
     */
    private String startTime;
    private String endTime;
    private int authorizedStoreId;
    private int configId;
    /**
     * Kept in minutes: the loaded value is divided by 60 for display, and a picked hour value is
     * multiplied by 60.
     */
    private int intervalTime; // 间隔时长

    /**
     * ButterKnife.bind must come before initView, which touches bound views, and initView before
     * setupTopBar, which reads the isStoreHours flag that initView sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_store_time);
        ButterKnife.bind(this);
        initView();
        setupTopBar();
        initData();
    }

    private void initData() {
        requestTimeDetail();
    }

    private void initView() {
        // Only a type of 101 turns on store-hours mode; a missing extra or any other value gives
        // booking mode. A missing store or config id becomes 0.
        int intExtra = getIntent().getIntExtra("type", 0);
        authorizedStoreId = getIntent().getIntExtra("authorizedStoreId", 0);
        configId = getIntent().getIntExtra("configId", 0);
        if (intExtra == 101) {
            isStoreHours = true;
        }
        if (isStoreHours) {
            mAsstTimeIntervalRl.setVisibility(View.GONE);
            mAsstDateTipTv.setVisibility(View.GONE);
            mAsstDescribeTv.setText("选择每周营业日");
            mAsstTimeTipTv.setText("服务时间");
        } else {
            mAsstTimeIntervalRl.setVisibility(View.VISIBLE);
            mAsstDateTipTv.setVisibility(View.VISIBLE);
            mAsstDescribeTv.setText("说明:设置每个时段的间隔时长");
            mAsstTimeTipTv.setText("可预约时间");
        }
    }



    /**
     * GETs the config for configId; the JSON text is parsed once for ResultCode and again into
     * TimeDetailBean.
     */
    private void requestTimeDetail() {
        HttpRequest.get(RetailApi.getConfigDetail(configId), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject data) {
                ResultCode resultCode = ResultCode.getResultCode(data.toString());
                if (resultCode.isSuccess()) {
                    TimeDetailBean detailBean = new Gson().fromJson(data.toString(), TimeDetailBean.class);
                    mAsstTimeTv.setText(DevCommonUtils.toCheckValue(detailBean.data.timeSlot));
                    if (!isStoreHours) {
                        try {
                            // E.g. intervalTime 90 gives 90 / 60 = 1.5 at scale 2, shown as
                            // "1.5小时". If this throws, intervalTime keeps its previous value, 0 on
                            // first load.
                            double v = BigDecimalUtils.divide(detailBean.data.intervalTime, 60.0, 2);
                            mAsstTimeIntervalTv.setText(PriceFormatUtils.subZeroAndDot(v) + "小时");
                            intervalTime = detailBean.data.intervalTime;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // In store-hours mode intervalTime is neither read nor shown and stays 0.
                    applyTimeSlot(detailBean.data.timeSlot);
                    setupWeekList(detailBean.data);
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {

            }
        });
    }

    private void applyTimeSlot(String timeSlot) {
        // Splits at the first "-", so "09:00-18:00" gives "09:00" and "18:00". A slot that is null,
        // empty or without "-" leaves both unset until a time is picked.
        if (timeSlot == null || !timeSlot.contains("-")) {
            return;
        }
        String startStr = timeSlot.substring(0, timeSlot.indexOf("-"));
        String endStr = timeSlot.substring(timeSlot.indexOf("-") + 1);
        startTime = startStr;
        endTime = endStr;
    }

    /**
     * Inverse of applyTimeSlot. The save button checks that both parts are non-empty before any
     * submit calls this.
     */
    private String buildTimeSlot() {
        return startTime + "-" + endTime;
    }


    /**
     * Builds seven SetTimeBean items with ids 0..6 in Monday..Sunday order, since each pass
     * matches exactly one branch. Each day's server flag goes to setIsSelect unchanged, and a day
     * whose flag is 0 is also put into weekSelectAssist, e.g. monday == 0 selects key 0.
     */
    private void setupWeekList(TimeDetailBean.DataBean detailBean) {
        weekItems.clear();
        for (int i = 0; i < 7; i++) {
            final SetTimeBean bean = new SetTimeBean();
            bean.setId(i);
            if (i == 6) {
                bean.setWeekName("星期天");
                bean.setIsSelect(detailBean.sunday);
                if (detailBean.sunday == 0) {
                    weekSelectAssist.select(i, i);
                }
                weekItems.add(bean);
            }
            if (i == 5) {
                bean.setWeekName("星期六");
                bean.setIsSelect(detailBean.saturday);
                if (detailBean.saturday == 0) {
                    weekSelectAssist.select(i, i);
                }
                weekItems.add(bean);
            }
            if (i == 4) {
                bean.setWeekName("星期五");
                bean.setIsSelect(detailBean.friday);
                if (detailBean.friday == 0) {
                    weekSelectAssist.select(i, i);
                }
                weekItems.add(bean);
            }
            if (i == 3) {
                bean.setIsSelect(detailBean.thursday);
                bean.setWeekName("星期四");
                if (detailBean.thursday == 0) {
                    weekSelectAssist.select(i, i);
                }
                weekItems.add(bean);
            }
            if (i == 2) {
                bean.setWeekName("星期三");
                bean.setIsSelect(detailBean.wednesday);
                if (detailBean.wednesday == 0) {
                    weekSelectAssist.select(i, i);
                }
                weekItems.add(bean);
            }
            if (i == 1) {
                bean.setWeekName("星期二");
                bean.setIsSelect(detailBean.tuesday);
                if (detailBean.tuesday == 0) {
                    weekSelectAssist.select(i, i);
                }
                weekItems.add(bean);

            }
            if (i == 0) {
                bean.setWeekName("星期一");
                bean.setIsSelect(detailBean.monday);
                if (detailBean.monday == 0) {
                    weekSelectAssist.select(i, i);
                }
                weekItems.add(bean);
            }
        }
        // A new adapter is created and attached on each load, with this activity as its select
        // listener and weekSelectAssist as its selection map.
        adapter = new SetStoreTimeAdapter(this).setSelectListener(this).setSelectMap(weekSelectAssist);
        mAsstTimeRv.setAdapter(adapter);
        mAsstTimeRv.setLayoutManager(new LinearLayoutManager(this));
        mAsstTimeRv.setNestedScrollingEnabled(true);
        adapter.setNewData(weekItems);



    }



    /**
     * Posts store id, slot, intervalTime in minutes and the adapter's day list. On success it
     * shows a toast, posts event 105 and calls ActivityNavigator.finishAllActivities.
     */
    private void submitStoreTime() {
        HttpRequest.post(RetailApi.saveWeeklySchedule(authorizedStoreId, buildTimeSlot(), intervalTime, adapter.getData()), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject data) {
                ResultCode resultCode = ResultCode.getResultCode(data.toString());
                if (resultCode.isSuccess()) {
                    showToast("设置成功");
                    EventBusUtils2.post(new EventMessage<>(105));
                    ActivityNavigator.finishAllActivities(SetStoreTimeActivity.this);
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {

            }
        });
    }
    /**
     * Like submitStoreTime but without the interval; on success posts events 109 and then 103
     * before finishing.
     */
    private void submitBookingTime() {
        HttpRequest.post(RetailApi.saveTimeSlots(authorizedStoreId, buildTimeSlot(), adapter.getData()), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject data) {
                ResultCode resultCode = ResultCode.getResultCode(data.toString());
                if (resultCode.isSuccess()) {
                    showToast("设置成功");
                    EventBusUtils2.post(new EventMessage<>(109));
                    EventBusUtils2.post(new EventMessage<>(103));
                    ActivityNavigator.finishAllActivities(SetStoreTimeActivity.this);
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {

            }
        });
    }



    /**
     * Title text depends on isStoreHours, so initView must have run first.
     */
    private void setupTopBar() {
        if (isStoreHours) {
            TopViewUtils.setupTitleAndRight(mTopTitle,"设置营业时间","保存");
            setTitle("设置营业时间");
        } else {
            TopViewUtils.setupTitleAndRight(mTopTitle,"设置预约时段","保存");
            setTitle("设置预约时段");
        }
        TopViewUtils.setTitleBarColor(mTopTitle,R.color.c_ba9242);
        TopViewUtils.setupDefaultLeft(mTopTitle);

        TopViewUtils.setRightClickListener(mTopTitle, new TopViewUtils.TopViewClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty is true for null as well, so this also catches a slot that
                // never loaded and was never picked.
                if (TextUtils.isEmpty(startTime) | TextUtils.isEmpty(endTime)) {
                    showToast("请重试");
                    return;
                }
                // At least one day must be in weekSelectAssist; the message wording depends on the
                // mode.
                if (weekSelectAssist.getSelectSize() == 0) {
                    if (isStoreHours) {
                        showToast("请设置营业时间");
                    } else {
                        showToast("请设置可预约时间");
                    }
                    return;
                }
                if (isStoreHours) {
                    submitBookingTime();
                } else {
                    submitStoreTime();
                }

            }
        });
    }



    /**
     * ButterKnife routes both views here through debouncing listeners. Each case adds its own
     * ClickUtils.isFastDoubleClick check, keyed by that view's id.
     */
    @OnClick({R.id.asst_time_tv, R.id.asst_time_interval_tv})
    @Override
    public void onClick(View v) {
        // super.onClick runs for every click, including the ones the ClickUtils.isFastDoubleClick checks then return
        // from.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.asst_time_tv:
                if (ClickUtils.isFastDoubleClick(R.id.asst_time_tv)) return;
                showTimeDialog();
                break;
            case R.id.asst_time_interval_tv:
                if (ClickUtils.isFastDoubleClick(R.id.asst_time_interval_tv)) return;
                new RetailChoiceDialog(this, new RetailChoiceDialog.ChoiceListener() {
                    @Override
                    public void onSelect(String id, String name) {
                        try {
                            // The label is set before parsing, so if parsing throws, the label
                            // shows the new value while intervalTime keeps the old one.
                            mAsstTimeIntervalTv.setText(id + "小时");
                            double i = PriceFormatUtils.parseDouble(id);
                            // Hours to minutes, truncated by the int cast: "1.5" gives 90, and
                            // "0.25" gives 15.
                            intervalTime = (int) (i * 60);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).showType(4);
                break;
        }
    }

    private void showTimeDialog() {
        // Passes the current start and end, which are still null until a time slot has loaded or
        // been picked.
        Dialog timeDialog = new SetStoreBusinessTimeDialog(this, isStoreHours ? "服务时间" : "可预约时间", startTime, endTime, new SetStoreBusinessTimeDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(String start, String end) {
                // The new times only update the fields and label; nothing is sent until save.
                startTime = start;
                endTime = end;
                mAsstTimeTv.setText(buildTimeSlot());
            }
        });
        timeDialog.show();
    }

    /**
     * Selection callbacks are ignored; save reads weekSelectAssist and adapter.getData() directly.
     */
    @Override
    public void onClickSelect(int position, boolean isSelect) {

    }

    @Override
    public void onSelectAllStatus(boolean isAllSelect) {

    }
}
