/*
 * Offers two wheels for picking a shop's opening and closing time in half-hour steps and reports
 * the pair to OnTimeSelectedListener. The constructor only stores its arguments. onCreate binds
 * the views, fills the wheels, wires the buttons and then sets a full-width bottom window. The
 * start wheel lists all 48 slots of the day. refreshEndTimes rebuilds the end wheel to hold only
 * slots after the chosen start, plus a closing midnight entry. Choosing a new start re-centres the
 * end wheel, and complete reads both wheels, calls the listener and dismisses.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.im.widget.wheelpicker.WheelPicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.common.DateUtils;

import java.util.ArrayList;

/**
 * 设置店铺营业时间弹窗
 */
public class SetStoreBusinessTimeDialog extends Dialog {

    private Context mContext;

    @BindView(R.id.dsbt_cancel_tv)
    TextView mDsbtCancelTv;
    @BindView(R.id.dsbt_complete_tv)
    TextView mDsbtCompleteTv;
    @BindView(R.id.dsbt_top_rl)
    RelativeLayout mDsbtTopRl;
    @BindView(R.id.dsbt_start_time_wpicker)
    WheelPicker mDsbtStartTimeWpicker;
    @BindView(R.id.dsbt_end_time_wpicker)
    WheelPicker mDsbtEndTimeWpicker;
    @BindView(R.id.dsbt_rl)
    RelativeLayout mDsbtRl;

    private ArrayList<String> startTimes = new ArrayList<>();
    private ArrayList<String> endTimes = new ArrayList<>();
    /**
     * The 48 half-hour labels of the day in order, so an entry's index equals timeToIndex of its
     * label; startTimes copies it and endTimes is rebuilt from it.
     */
    private ArrayList<String> allTimes = new ArrayList<>();
    /**
     * Times from the caller, used only to choose the first wheel positions; the complete button
     * reads from the wheels instead.
     */
    private String startTime;
    private String endTime;

    private String mTitle;

    public interface OnTimeSelectedListener {
        void onTimeSelected(String startTime, String endTime);
    }

    private OnTimeSelectedListener listener;

    public SetStoreBusinessTimeDialog(Context context, String title, String startTime, String endTime,
                                      OnTimeSelectedListener listener) {
        super(context, R.style.ExitDialog);
        this.mTitle = title;
        mContext = context;
        this.endTime = endTime;
        this.startTime = startTime;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_business_time);
        ButterKnife.bind(this);
        // Taps outside the dialog window do not close it.
        this.setCanceledOnTouchOutside(false);
        initWheelPickers();
        initPlaceholder();
        bindButtons();
        setupWindow();
    }

    private void setupWindow() {
        Window window = this.getWindow();
        window.setFlags                    // 设置属性，表示全屏显示
                (WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // 底部显示 自定义大小
        window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        try {
            layoutParams.dimAmount = 0.3f;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.x = 0;
            //屏幕底部
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        } catch (Exception e) {
        }
    }

    private void initPlaceholder() {
    }

    private void bindButtons() {
        mDsbtCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Reads each wheel's current label by position, so the listener gets exactly what is
        // shown; the dialog closes even when no listener was given.
        mDsbtCompleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    String startTime = (String) mDsbtStartTimeWpicker.getData().get(mDsbtStartTimeWpicker.getCurrentItemPosition());
                    String endTime = (String) mDsbtEndTimeWpicker.getData().get(mDsbtEndTimeWpicker.getCurrentItemPosition());
                    listener.onTimeSelected(startTime, endTime);
                }
                dismiss();
            }
        });
    }

    /**
     * Maps an "H:MM" label to its slot as hour times two, plus one when the text ends in "30". For
     * example, "09:30" gives 19, "23:00" gives 46 and "00:00" gives 0. Other minutes fall to the
     * hour's slot, so "09:15" gives 18. A null label or a non-numeric hour throws.
     */
    public static int timeToIndex(String time) {
        int hour = Integer.parseInt(time.split(":")[0]);
        return time.endsWith("30") ? hour * 2 + 1 : hour * 2;
    }

    /**
     * 初始化开始、结束时间选择器（每半小时一项）
     */
    private void initWheelPickers() {
        mDsbtStartTimeWpicker.setItemTextSize((int) mContext.getResources().getDimension(R.dimen.x34));
        mDsbtEndTimeWpicker.setItemTextSize((int) mContext.getResources().getDimension(R.dimen.x34));
        mDsbtStartTimeWpicker.setCyclic(false);
        mDsbtEndTimeWpicker.setCyclic(false);

        try {
            // Slot i is hour i/2, with :00 for even i and :30 for odd i; for example, i=19 gives
            // hour 9 with :30.
            for (int i = 0; i < 48; i++) {
                int hour = i / 2;
                if (i % 2 == 0)
                    allTimes.add(DateUtils.addZero(hour, true) + ":00");
                else
                    allTimes.add(DateUtils.addZero(hour, true) + ":30");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        startTimes.addAll(allTimes);
        endTimes.addAll(allTimes);

        mDsbtStartTimeWpicker.setData(startTimes);
        // End choices depend on the start time, so this must run after allTimes is filled. With no
        // start time yet they follow the first start choice, which the start wheel shows.
        refreshEndTimes(startTime == null ? startTimes.get(0) : startTime);

        // A null or malformed startTime or endTime throws inside this block. The trace is printed
        // and any selection not yet made is skipped.
        try {
            mDsbtStartTimeWpicker.setSelectedItemPosition(timeToIndex(startTime));
            // The end list starts one slot after the start, so its index is the slot gap minus
            // one. E.g. start "09:00" (18) and end "18:00" (36) select 17.
            // An end of midnight is the appended last entry of the end list.
            mDsbtEndTimeWpicker.setSelectedItemPosition(timeToIndex(endTime) == 0 ? endTimes.size() - 1
                    : timeToIndex(endTime) - timeToIndex(startTime) - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new start rebuilds the end list and moves the end wheel to its middle entry. For
        // example, start "09:00" leaves 29 later slots plus midnight, 30 entries in all, so
        // position 15, "17:00", is selected.
        mDsbtStartTimeWpicker.setOnItemSelectedListener(new WheelPicker.ItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                try {
                    String startTimeStr = (String) mDsbtStartTimeWpicker.getData().get(position);
                    refreshEndTimes(startTimeStr);
                    mDsbtEndTimeWpicker.setSelectedItemPosition(endTimes.size() / 2);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Labels are compared as numbers with the colon removed, so "09:30" becomes 930. The list is
     * cleared only after the start parses, so a bad start leaves the previous end list in place.
     * Midnight is added after the last slot is checked, so it always ends the list; a start of
     * "23:30" leaves midnight as the only choice.
     */
    private void refreshEndTimes(String startTime) {
        try {
            int startTimeNum = Integer.parseInt(startTime.replaceAll(":", ""));
            endTimes.clear();
            int total = allTimes.size();
            for (int i = 0; i < total; i++) {
                int currentTimeNum = Integer.parseInt(allTimes.get(i).replaceAll(":", ""));
                if (currentTimeNum > startTimeNum) {
                    endTimes.add(allTimes.get(i));
                }
                if (i == 47) {
                    endTimes.add("00:00");
                }
            }
            mDsbtEndTimeWpicker.setData(endTimes);

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

}
