/*
 * A picker anchored to the bottom of the screen lets the user choose a year and a month, then
 * reports both as strings to a MonthSelectListener. onCreate runs in a fixed order: inflate and
 * bind, build the year and month lists and load them into the two wheels, attach the cancel and
 * complete handlers, then size and place the window. fillYears must run before
 * setSelectedItemPosition, because it sets selectedYearIndex, which stays 0 unless a year matches.
 * Complete reads each wheel's current item, zero-pads the month and dismisses; cancel only
 * dismisses.
 */
package meldaria.aye_aye_paste_android.personal.dialog;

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

public class NewShipMonthSelectDialog extends Dialog {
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
    /**
     * Supplies resources in setupPickers and setCompleteTextColor.
     */
    private Activity activity;
    private MonthSelectListener listener;

    private String initialYear;
    /**
     * Position in years chosen by fillYears. It defaults to 0, which is the first year.
     */
    private int selectedYearIndex;
    private ArrayList<String> years = new ArrayList<>();
    private ArrayList<String> months = new ArrayList<>();


    /**
     * initialYear selects the starting year when it matches a listed entry. Null selects the entry
     * equal to DateUtils.getYear(). Any other value leaves the first entry, "2020", selected.
     */
    public NewShipMonthSelectDialog(Activity activity, String initialYear, MonthSelectListener listener) {
        super(activity, R.style.ExitDialog);
        this.initialYear = initialYear;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_record_time);
        // Uses the dialog's window as the lookup root, so it must come after setContentView.
        ButterKnife.bind(this);
        setupPickers();
        bindListeners();
        setupWindow();
    }

    /**
     * color is a color resource id, resolved through the activity's resources. Call this only
     * after the dialog is shown, because the field stays null until onCreate binds it.
     */
    public void setCompleteTextColor(int color){
        mDsrtCompleteTv.setTextColor(activity.getResources().getColor(color));
    }

    private void bindListeners() {
        mDsrtCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mDsrtCompleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With a null listener, the tap does nothing and the dialog stays open.
                if (listener != null) {
                    String year = (String) mDsrtYearWpicker.getData().get(mDsrtYearWpicker.getCurrentItemPosition());
                    String month = (String) mDsrtMonthWpicker.getData().get(mDsrtMonthWpicker.getCurrentItemPosition());
                    // Months are stored without padding, so single digits get a leading zero.
                    // Picking "7" in 2021 reports ("2021", "07"), while "11" is passed unchanged.
                    if (PriceFormatUtils.toInt(month) >= 10) {
                        listener.onMonthSelected(year, month);
                    } else {
                        listener.onMonthSelected(year, "0"+month);
                    }

                    dismiss();
                }
            }
        });
    }

    private void setupPickers() {
        mDsrtYearWpicker.setItemTextSize((int) activity.getResources().getDimension(R.dimen.x34));
        mDsrtMonthWpicker.setItemTextSize((int) activity.getResources().getDimension(R.dimen.x34));
        mDsrtYearWpicker.setCyclic(false);
        mDsrtMonthWpicker.setCyclic(false);
        fillYears();
        fillMonths();
        mDsrtYearWpicker.setData(years);
        mDsrtMonthWpicker.setData(months);
        // Only the year wheel is given an explicit position, so the month wheel starts on its
        // first item.
        mDsrtYearWpicker.setSelectedItemPosition(selectedYearIndex);

        // Any change of year moves the month wheel back to its first entry, "1".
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
        // Produces "1" through "12" with no padding; the padding is added when the user taps
        // complete.
        for (int i = 0; i < 12; i++) {
            months.add(i + 1 + "");
        }
    }

    private void setupWindow() {
        // FLAG_FULLSCREEN hides the status bar while the dialog is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.push_animation_dialog_style);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        try {
            // Dims the content behind to 30 percent and stretches the window across the full
            // screen width along the bottom edge.
            windowParams.dimAmount = 0.3f;
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            windowParams.x = 0;
            windowParams.gravity = Gravity.BOTTOM;

            window.setAttributes(windowParams);
        } catch (Exception e) {
        }
    }

    // Years from 2020 up to the current year
    private void fillYears() {
        // Entries run from 2020 through the value of DateUtils.getYear(), inclusive. For example, 2022 gives
        // yearSpace 3: "2020", "2021", "2022". A value below 2020 leaves the list empty.
        int year = DateUtils.getYear();
        int yearSpace = year - 2020 + 1;
        for (int index = 0; index < yearSpace; ++index) {
            // Each list position maps to 2020 plus its index, so selectedYearIndex is the matching
            // year minus 2020.
            int countYear = index + 2020;
            years.add(countYear + "");
            // When initialYear is given, it alone decides the selection; the current year is used
            // only when initialYear is null.
            if (initialYear != null) {
                if (initialYear.equals(String.valueOf(countYear)))
                    selectedYearIndex = index;
            } else {
                if (countYear == year)
                    selectedYearIndex = index;
            }
        }
    }

    public interface MonthSelectListener {
        void onMonthSelected(String year, String month);
    }
}
