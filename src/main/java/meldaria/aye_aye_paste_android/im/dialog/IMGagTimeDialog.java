/*
 * Bottom-anchored dialog for picking a mute duration on three wheel pickers: days 0–29, hours 0–23
 * and minutes 0–59. The constructor sets the layout, binds views through ButterKnife, fills the
 * pickers and registers their listeners, then widens and pins the window. The right button
 * dismisses and passes the three selected positions to ActionListener.onGagTime, and the left one
 * only dismisses. Since item i holds the text of i, each position equals the number of units.
 */
package meldaria.aye_aye_paste_android.im.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.im.utils.able.ActionListener;
import meldaria.aye_aye_paste_android.im.widget.wheelpicker.WheelPicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ScreenUtils;

import java.util.ArrayList;

/**
 * detail: 禁言时长对话框
 */

public class IMGagTimeDialog extends Dialog implements View.OnClickListener {

    Context context;
    ActionListener listener;
    /**
     * Filled by initPickerItems with the decimal text of each value, so index and value always
     * match.
     */
    ArrayList<String> dayItems = new ArrayList<>(), hourItems = new ArrayList<>(),
            minuteItems = new ArrayList<>();

    @BindView(R.id.dgts_day_wpicker)
    WheelPicker dgts_day_wpicker;
    @BindView(R.id.dgts_hour_wpicker)
    WheelPicker dgts_hour_wpicker;
    @BindView(R.id.dgts_minute_wpicker)
    WheelPicker dgts_minute_wpicker;
    @BindView(R.id.dgts_left_tv)
    TextView dgts_left_tv;
    @BindView(R.id.dgts_right_tv)
    TextView dgts_right_tv;

    public IMGagTimeDialog(Context content, ActionListener listener) {
        super(content, R.style.Theme_Light_FullScreenDialogAct);
        // 设置全屏处理
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // setContentView must come before ButterKnife.bind, which looks the bound views up in the
        // window, and initPickerItems and setupPickerListeners need the bound pickers.
        setContentView(R.layout.dialog_gag_time_select);
        this.context = content;
        this.listener = listener;
        ButterKnife.bind(this);
        initPickerItems();
        setupPickerListeners();
        // 获取对话框当前的窗口
        Window dialogWindow = this.getWindow();
        // 获取窗口对应的属性
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // 设置参数
        try {
            // dimAmount 0.3 sets how much the screen behind is darkened, the width comes from
            // index 0 of ScreenUtils.getScreenWidthHeight(), and BOTTOM gravity with x 0 pins the
            // dialog to the bottom edge.
            layoutParams.dimAmount = 0.3f;
            layoutParams.width = ScreenUtils.getScreenWidthHeight()[0];
            layoutParams.x = 0;
            layoutParams.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(layoutParams);
        } catch (Exception e) {
        }
        // 设置属性
        this.dgts_left_tv.setOnClickListener(this);
        this.dgts_right_tv.setOnClickListener(this);
    }

    /**
     * 绑定选择器数据
     */
    private void applyPickerData() {
        // Reapplies the lists built in initPickerItems without rebuilding them.
        this.dgts_day_wpicker.setData(this.dayItems);
        this.dgts_hour_wpicker.setData(this.hourItems);
        this.dgts_minute_wpicker.setData(this.minuteItems);
    }

    public void dismissIfShowing() {
        if (this.isShowing()) {
            // cancel() dismisses the dialog and also notifies any cancel listener.
            this.cancel();
        }
    }

    void onPickerChanged(final int type, int position) {

    }

    // ------------------------------

    /**
     * 设置所有选择变化监听器
     */
    public void setupPickerListeners() {
        this.dgts_day_wpicker.setOnItemSelectedListener(new WheelPicker.ItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Each picker reports itself by type: 0 for days, 1 for hours, 2 for minutes.
                onPickerChanged(0, position);
            }
        });
        this.dgts_hour_wpicker.setOnItemSelectedListener(new WheelPicker.ItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                onPickerChanged(1, position);
            }
        });
        this.dgts_minute_wpicker.setOnItemSelectedListener(new WheelPicker.ItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                onPickerChanged(2, position);
            }
        });
    }

    /**
     * 初始化选择器Item
     */
    public void initPickerItems() {
        // 清空数据
        this.dayItems.clear();
        // Clearing before filling keeps a second call from doubling the entries.
        this.hourItems.clear();
        this.minuteItems.clear();

        // 添加数据
        for (int day = 0; day <= 29; day++) {
            // Days run 0 to 29 inclusive, giving 30 entries; hours give 24 and minutes 60 the same
            // way.
            this.dayItems.add(day + "");
        }
        for (int hour = 0; hour <= 23; hour++) {
            this.hourItems.add(hour + "");
        }
        for (int minute = 0; minute <= 59; minute++) {
            this.minuteItems.add(minute + "");
        }

        this.dgts_day_wpicker.setData(this.dayItems);
        this.dgts_hour_wpicker.setData(this.hourItems);
        this.dgts_minute_wpicker.setData(this.minuteItems);
    }

    /**
     * 显示对话框，并初始化数据
     */
    public void showWithData() {
        // 绑定数据
        this.applyPickerData();
        // 显示
        this.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The left button closes without any callback.
            case R.id.dgts_left_tv:
                // 关闭对话框
                this.dismissIfShowing();
                break;
            case R.id.dgts_right_tv:
                this.dismissIfShowing();
                if (this.listener != null) {
                    // The dialog is dismissed first and the positions read afterwards from the
                    // pickers, which keep their selection; e.g. positions 2, 5 and 30 mean 2 days,
                    // 5 hours and 30 minutes.
                    this.listener.onGagTime(this.dgts_day_wpicker.getCurrentItemPosition(),
                            this.dgts_hour_wpicker.getCurrentItemPosition(),
                            this.dgts_minute_wpicker.getCurrentItemPosition());
                }
                break;
        }
    }

}
