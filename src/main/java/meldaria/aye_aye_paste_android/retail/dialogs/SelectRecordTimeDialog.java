/*
 * Shows a bottom sheet with two non-cyclic wheels, one for years and one for months 1 to 12, and
 * reports the chosen pair when the complete button is tapped. The constructor only stores its
 * arguments. onCreate binds the views, then fills the wheels, wires the clicks and sizes the
 * window, in that order. fillYears supplies the year list and its start position, and changing the
 * year moves the month wheel back to its first entry.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.im.widget.wheelpicker.WheelPicker;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.common.DateUtils;

import java.util.ArrayList;

public class SelectRecordTimeDialog extends Dialog {

    @BindView(R.id.dsrt_cancel_tv)
    TextView mDsrtCancelTv;
    @BindView(R.id.dsrt_complete_tv)
    TextView mDsrtCompleteTv;
    @BindView(R.id.dsrt_top_rl)
    RelativeLayout mDsrtTopRl;
    @BindView(R.id.dsrt_year_wpicker)
    WheelPicker mDsrtYearWpicker;
    @BindView(R.id.dsrt_month_wpicker)
    WheelPicker mDsrtMonthWpicker;
    @BindView(R.id.dsrt_rl)
    RelativeLayout mDsrtRl;

    private ArrayList<String> years = new ArrayList<>();
    private ArrayList<String> months = new ArrayList<>();
    /**
     * Index into years that is shown first; it stays 0, the first year, when initialYear matches
     * no entry.
     */
    private int selectedYearPosition;
    private OnTimeSelectedListener listener;
    private Activity activity;
    /**
     * Year string to preselect; when null, the current year is preselected instead.
     */
    private String initialYear;

    public SelectRecordTimeDialog(Activity activity, String initialYear, OnTimeSelectedListener listener) {
        super(activity, R.style.ExitDialog);
        this.initialYear = initialYear;
        this.activity = activity;
        this.listener = listener;

    }

    /**
     * Uses mDsrtCompleteTv, which is bound only in onCreate, so this must be called after the
     * dialog is shown; color is a color resource id, not a color value.
     */
    public void setCompleteTextColor(int color) {
        mDsrtCompleteTv.setTextColor(activity.getResources().getColor(color));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_record_time);
        ButterKnife.bind(this);

        setupWheelPickers();
        setClickListeners();
        setupWindow();
    }

    private void setClickListeners() {
        mDsrtCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mDsrtCompleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the tap does nothing at all, not even dismiss. The month is
                // padded to two digits, so 3 is reported as 03 while 10 to 12 pass as they are;
                // the year is passed unchanged.
                if (listener != null) {
                    String year = (String) mDsrtYearWpicker.getData().get(mDsrtYearWpicker.getCurrentItemPosition());
                    String month = (String) mDsrtMonthWpicker.getData().get(mDsrtMonthWpicker.getCurrentItemPosition());
                    if (PriceFormatUtils.toInt(month) >= 10) {
                        listener.onTimeSelected(year, month);
                    } else {
                        listener.onTimeSelected(year, "0" + month);
                    }
                    dismiss();
                }
            }
        });
    }

    private void setupWheelPickers() {
        mDsrtYearWpicker.setItemTextSize((int) activity.getResources().getDimension(R.dimen.x34));
        mDsrtMonthWpicker.setItemTextSize((int) activity.getResources().getDimension(R.dimen.x34));
        mDsrtYearWpicker.setCyclic(false);
        mDsrtMonthWpicker.setCyclic(false);
        // The lists are filled before setData, and selectedYearPosition is known only once
        // fillYears has run, so the selection must follow these calls.
        fillYears();
        fillMonths();
        mDsrtYearWpicker.setData(years);
        mDsrtMonthWpicker.setData(months);
        mDsrtYearWpicker.setSelectedItemPosition(selectedYearPosition);
        // Any year change puts the month wheel back on position 0, which is month 1.
        mDsrtYearWpicker.setOnItemSelectedListener(new WheelPicker.ItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                try {
                    mDsrtMonthWpicker.setSelectedItemPosition(0);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void fillMonths() {
        for (int i = 0; i < 12; i++) {
            // Stores 1 to 12 as plain strings without leading zeros; the padding is added only
            // when the selection is reported.
            months.add(i + 1 + "");
        }
    }

    private void setupWindow() {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.push_animation_dialog_style);
        WindowManager.LayoutParams lp = window.getAttributes();
        try {
            lp.dimAmount = 0.3f;
            // Spans the full width at the bottom with a 30% dim; exceptions while setting the
            // attributes are swallowed, which leaves the defaults.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.x = 0;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        } catch (Exception ex) {
        }
    }

    private void fillYears() {
        int currentYear = DateUtils.getYear();
        // The list starts at 2019 and ends five years after the current year; for a current year
        // three years after 2019 this gives 3 + 6 = 9 entries.
        int yearCount = currentYear - 2019 + 6;
        for (int i = 0; i < yearCount; i++) {
            int year = 2019 + i;
            years.add(year + "");
            // A non-null initialYear alone decides the selection, so in that case the current year
            // is never used as a fallback.
            if (initialYear != null) {
                if (initialYear.equals(String.valueOf(year))) {
                    selectedYearPosition = i;
                }
            } else if (year == currentYear) {
                selectedYearPosition = i;
            }
        }
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(String year, String month);
    }
}
