/*
 * A bottom popup for picking a mute duration from three fixed choices or a custom one, shown as
 * four rows with check marks. Callers open it through showAt, which syncs the marks with the
 * stored mode before the popup appears and dims the activity to half alpha; dismissing restores
 * full alpha. A row tap goes through choose or setSelection, which update the marks and report the
 * duration to the ChatListener as a label plus minutes. selectedMode is the state that carries the
 * choice from one showing to the next.
 */
package meldaria.aye_aye_paste_android.im.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.WindowUtils;
import meldaria.aye_aye_paste_android.im.utils.able.ChatListener;

public class GagTimePopup extends PopupWindow implements View.OnClickListener {

    /**
     * 0 means nothing chosen yet: setSelection with mode 0 unchecks all four boxes and leaves the
     * fourth label at its default text.
     */
    int selectedMode = 0;
    Activity activity;
    ChatListener listener;
    CheckBox oneCheckBox;
    CheckBox twoCheckBox;
    CheckBox threeCheckBox;
    CheckBox fourCheckBox;
    TextView fourLabel;
    RelativeLayout oneLayout;
    RelativeLayout twoLayout;
    RelativeLayout threeLayout;
    RelativeLayout fourLayout;
    TextView timeText;

    public GagTimePopup(Activity activity, ChatListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_gag_time, null);
        oneCheckBox = (CheckBox) view.findViewById(R.id.dgt_one_cbox);
        twoCheckBox = (CheckBox) view.findViewById(R.id.dgt_two_cbox);
        threeCheckBox = (CheckBox) view.findViewById(R.id.dgt_three_cbox);
        fourCheckBox = (CheckBox) view.findViewById(R.id.dgt_four_cbox);
        // The boxes only display state; being disabled and not clickable, they leave taps to the
        // row layouts that contain them.
        oneCheckBox.setEnabled(false);
        oneCheckBox.setClickable(false);
        twoCheckBox.setEnabled(false);
        twoCheckBox.setClickable(false);
        threeCheckBox.setEnabled(false);
        threeCheckBox.setClickable(false);
        fourCheckBox.setEnabled(false);
        fourCheckBox.setClickable(false);
        oneLayout = (RelativeLayout) view.findViewById(R.id.dgt_one_rela);
        twoLayout = (RelativeLayout) view.findViewById(R.id.dgt_two_rela);
        threeLayout = (RelativeLayout) view.findViewById(R.id.dgt_three_rela);
        fourLayout = (RelativeLayout) view.findViewById(R.id.dgt_four_rela);
        fourLabel = (TextView) view.findViewById(R.id.dgt_four_tv);
        timeText = (TextView)view.findViewById(R.id.dgt_time_tv);
        oneLayout.setOnClickListener(this);
        twoLayout.setOnClickListener(this);
        threeLayout.setOnClickListener(this);
        fourLayout.setOnClickListener(this);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.Popupwindow);
        // A translucent background drawable is set so the popup draws its backdrop and can be
        // closed by touches outside it.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // A touch that is released on the popup's own area outside the rows closes it; returning
        // true consumes the whole gesture.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
        });
        // Undoes the 0.5 alpha set in showAt, whichever way the popup is closed.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha(activity, 1.0f);
            }
        });
    }

    /**
     * Always marks the given mode; output decides whether the listener is also told.
     */
    public void choose(int mode, String time, boolean output) {
        setSelection(mode, time, output, true);
    }

    /**
     * on updates selectedMode and the check marks, and change reports the mode to the listener;
     * the two are independent, so a caller can do either one alone.
     */
    public void setSelection(int mode, String time, boolean change, boolean on) {
        if (on) {
            selectedMode = mode;
            oneCheckBox.setChecked(false);
            twoCheckBox.setChecked(false);
            threeCheckBox.setChecked(false);
            fourCheckBox.setChecked(false);
            switch (mode) {
                case 1:
                    oneCheckBox.setChecked(true);
                    break;
                case 2:
                    twoCheckBox.setChecked(true);
                    break;
                case 3:
                    threeCheckBox.setChecked(true);
                    break;
                case 4:
                    fourCheckBox.setChecked(true);
                    break;
            }
            // The fourth row shows the custom time only while mode 4 is marked, for example
            // choose(4, "30分钟", false) labels it with that text.
            fourLabel.setText(mode == 4 ? time : "自定义时长");
        }
        // Each fixed mode is reported as a label and minutes, e.g. mode 3 sends 1440 (24 × 60); a
        // mode outside 1 to 4 sends nothing.
        if (change) {
            switch (mode) {
                case 1:
                    listener.onNameChanged("10分钟", 10);
                    break;
                case 2:
                    listener.onNameChanged("60分钟", 60);
                    break;
                case 3:
                    listener.onNameChanged("24小时", 1440);
                    break;
                case 4:
                    // The custom mode sends an empty label and -1 instead of a duration.
                    listener.onNameChanged("", -1);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener, taps neither change the selection nor close the popup.
        if (listener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.dgt_one_rela:
                choose(1, "", true);
                break;
            case R.id.dgt_two_rela:
                choose(2, "", true);
                break;
            case R.id.dgt_three_rela:
                choose(3, "", true);
                break;
            case R.id.dgt_four_rela:
                // The custom row reports mode 4 without marking it, so selectedMode and the check
                // marks keep their old values until a caller marks mode 4.
                setSelection(4, "", true, false);
                break;
        }
        // Every row tap also closes the popup.
        dismiss();
    }

    public void setTimeText(String time){
        timeText.setText(time);
    }

    /**
     * Refreshes the marks before showing, without notifying the listener, except in one case: an
     * empty time while mode 4 is stored falls back to mode 1 and reports the 10-minute choice.
     */
    public void showAt(View view, String time) {
        if (TextUtils.isEmpty(time)) {
            if (selectedMode == 4) {
                choose(1, "", true);
            } else {
                choose(selectedMode, time, false);
            }
        } else {
            choose(selectedMode, time, false);
        }
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        WindowUtils.setBackgroundAlpha(activity, 0.5f);
    }

}
