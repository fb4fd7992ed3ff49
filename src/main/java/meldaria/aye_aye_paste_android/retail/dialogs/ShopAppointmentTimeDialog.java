/*
 * Shows a bottom sheet with two wheel pickers for choosing an hourly start time and end time, and
 * reports the pair to an OnTimeRangeListener when the complete button is pressed. onCreate
 * inflates the layout and binds the views. It then fills the pickers before it wires the buttons
 * and sizes the window. The start wheel holds every hourly slot. The end wheel holds only the
 * slots later than the chosen start, plus a trailing "00:00", and updateEndTimeOptions rebuilds it
 * whenever the start wheel moves. The initial start and end strings decide which positions are
 * shown first.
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

public class ShopAppointmentTimeDialog extends Dialog {

    @BindView(R.id.dsbt_cancel_tv)
    TextView mDsbtCancelTv;
    @BindView(R.id.dsbt_title_tv)
    TextView mDsbtTitleTv;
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

    private Context context;

    private String dateLabel;
    private String initialStartTime;
    private String initialEndTime;
    private OnTimeRangeListener listener;

    /**
     * allTimeSlots is the fixed list of hourly labels, built once in setupPickers.
     * startTimeOptions is a copy of it that feeds the start wheel. endTimeOptions is cleared and
     * refilled from allTimeSlots every time the start changes.
     */
    private ArrayList<String> startTimeOptions = new ArrayList<>();
    private ArrayList<String> endTimeOptions = new ArrayList<>();
    private ArrayList<String> allTimeSlots = new ArrayList<>();

    /**
     * Receives the labels currently centred on the two wheels; it is called only from the complete
     * button, just before the dialog dismisses.
     */
    public interface OnTimeRangeListener {
        void onTimeRangeSelected(String startTime, String endTime);
    }

    /**
     * The times are expected as "HH:mm" labels, and startTime must not be null, because
     * setupPickers passes it to updateEndTimeOptions, which catches only NumberFormatException.
     */
    public ShopAppointmentTimeDialog(Context context, String dateLabel, String startTime, String endTime, OnTimeRangeListener listener) {
        super(context, R.style.ExitDialog);
        this.dateLabel = dateLabel;
        this.context = context;
        this.initialStartTime = startTime;
        this.initialEndTime = endTime;
        this.listener = listener;
    }

    /**
     * Maps an "HH:mm" string to a half-hour slot number: twice the hour, plus one when the text
     * ends in "30". For example, "09:30" gives 19 and "14:00" gives 28. A non-numeric hour throws
     * NumberFormatException.
     */
    public static int timeToIndex(String time) {
        int hour = Integer.parseInt(time.split(":")[0]);
        boolean hasHalf = time.endsWith("30");
        return hasHalf ? hour * 2 + 1 : hour * 2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_business_time);
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout. It must also come before setupPickers and every later step, since they
        // all use those fields.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        setupPickers();
        initExtras();
        bindClickListeners();
        setupWindow();
    }

    private void initExtras() {
    }

    private void bindClickListeners() {
        mDsbtCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mDsbtCompleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Each label is read from the wheel's own data list at its current position,
                    // so the end value comes from the list most recently built by
                    // updateEndTimeOptions.
                    String selectedStart = (String) mDsbtStartTimeWpicker.getData().get(mDsbtStartTimeWpicker.getCurrentItemPosition());
                    String selectedEnd = (String) mDsbtEndTimeWpicker.getData().get(mDsbtEndTimeWpicker.getCurrentItemPosition());
                    listener.onTimeRangeSelected(selectedStart, selectedEnd);
                }
                dismiss();
            }
        });
    }

    private void setupWindow() {
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams params = window.getAttributes();
        try {
            params.dimAmount = 0.3f;
            // The sheet spans the full width at the bottom. Any failure while applying these
            // attributes is ignored.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.x = 0;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        } catch (Exception e) {
        }
        mDsbtTitleTv.setText("请选择时间段");
    }

    private void setupPickers() {
        mDsbtStartTimeWpicker.setItemTextSize((int) context.getResources().getDimension(R.dimen.x34));
        mDsbtEndTimeWpicker.setItemTextSize((int) context.getResources().getDimension(R.dimen.x34));
        mDsbtStartTimeWpicker.setCyclic(false);
        mDsbtEndTimeWpicker.setCyclic(false);

        // Builds one label for each hour from 0 to 23, formatted with DateUtils.addZero and
        // followed by ":00". If formatting throws, the loop stops and the list keeps only the
        // hours built so far.
        for (int i = 0; i < 24; i++) {
            try {
                String time = DateUtils.addZero(i, true) + ":00";
                allTimeSlots.add(time);
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }

        startTimeOptions.addAll(allTimeSlots);
        endTimeOptions.addAll(allTimeSlots);

        mDsbtStartTimeWpicker.setData(startTimeOptions);
        // The end wheel's options depend on the start time, so they are built from
        // initialStartTime before either wheel's position is set.
        updateEndTimeOptions(initialStartTime);

        try {
            // Because the slots are hourly, halving the half-hour index gives the hour position:
            // "09:30" gives 19, and 19 / 2 = 9 selects "09:00".
            mDsbtStartTimeWpicker.setSelectedItemPosition(timeToIndex(initialStartTime) / 2);
            // The end time is looked up in the rebuilt end list, and a -1 from indexOf for a
            // missing label is clamped to the first entry. With start "09:00" and end "18:00", the
            // list begins at "10:00", so "18:00" lands at position 8.
            mDsbtEndTimeWpicker.setSelectedItemPosition(Math.max(0, endTimeOptions.indexOf(initialEndTime)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        mDsbtStartTimeWpicker.setOnItemSelectedListener(new WheelPicker.ItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                try {
                    String selectedTime = (String) mDsbtStartTimeWpicker.getData().get(position);
                    updateEndTimeOptions(selectedTime);
                    // After a start change the end wheel holds a new list, so its selection
                    // returns to the earliest end that follows the new start.
                    mDsbtEndTimeWpicker.setSelectedItemPosition(0);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void updateEndTimeOptions(String selectedStartTime) {
        try {
            // Removing the colon lets the times be compared as integers, so "09:00" becomes 900
            // and "21:00" becomes 2100. Only slots strictly later than the start are kept.
            int startTime = Integer.parseInt(selectedStartTime.replaceAll(":", ""));
            endTimeOptions.clear();
            int size = allTimeSlots.size();
            for (int i = 0; i < size; i++) {
                int currentTime = Integer.parseInt(allTimeSlots.get(i).replaceAll(":", ""));
                if (currentTime > startTime) {
                    endTimeOptions.add(allTimeSlots.get(i));
                }
                // When the loop reaches the 24th slot it appends "00:00" as the end-of-day option.
                // So start "21:00" gives "22:00", "23:00", "00:00", and start "23:00" gives only
                // "00:00". The slot "00:00" in allTimeSlots parses to 0 and never passes the
                // comparison, so it appears only through this step, and only when allTimeSlots has
                // 24 entries.
                if (i == 23) {
                    endTimeOptions.add("00:00");
                }
            }
            mDsbtEndTimeWpicker.setDataAndSelect(endTimeOptions, 0);
        } catch (NumberFormatException e) {
            // An unparseable start label throws before endTimeOptions is cleared, so the end wheel
            // keeps its previous options.
            e.printStackTrace();
        }
    }
}
