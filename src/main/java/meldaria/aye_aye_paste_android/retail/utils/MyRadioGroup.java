/*
 * Keeps radio buttons nested at any depth below a vertical LinearLayout mutually exclusive.
 * attachButtons walks each added child, gives ID-less buttons a generated ID and installs one
 * shared listener. When a button turns on, the listener unchecks the old one through findViewById,
 * which searches the whole subtree, then records the new ID and notifies the group's listener.
 * protectFromCheckedChange is raised around each programmatic setChecked, so those changes do not
 * re-enter the shared listener. check and clearCheck drive the same state from code.
 */
package meldaria.aye_aye_paste_android.retail.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose buttons may sit at any depth inside it (e.g. rows of months): checking one
 * unchecks the others.
 */
public class MyRadioGroup extends LinearLayout {

    /**
     * ID of the checked button, or NO_ID when none is checked.
     */
    private int checkedId = View.NO_ID;
    private boolean protectFromCheckedChange = false;
    private OnCheckedChangeListener onCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking is ignored, because the group learns of a change through the newly
            // checked button; the flag skips calls the group caused itself.
            if (protectFromCheckedChange || !isChecked) {
                return;
            }
            protectFromCheckedChange = true;
            if (checkedId != View.NO_ID && checkedId != buttonView.getId()) {
                setCheckedStateForView(checkedId, false);
            }
            protectFromCheckedChange = false;
            // Runs after the flag is lowered. With button 10 checked, tapping 11 unchecks 10
            // silently and then reports 11 once.
            setCheckedId(buttonView.getId());
        }
    };

    public MyRadioGroup(Context context) {
        this(context, null);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after the superclass reads its attributes, so an orientation given in XML is
        // overridden to vertical.
        setOrientation(VERTICAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Hooks up buttons in each added child; inflated children are walked again in
        // onFinishInflate.
        super.addView(child, index, params);
        attachButtons(child);
    }

    private void attachButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                // A generated ID is needed because the checked state is tracked and looked up by
                // ID.
                button.setId(View.generateViewId());
            }
            if (button.isChecked()) {
                protectFromCheckedChange = true;
                if (checkedId != View.NO_ID) {
                    setCheckedStateForView(checkedId, false);
                }
                protectFromCheckedChange = false;
                checkedId = button.getId();
            }
            // Setting the listener replaces any earlier one on the button, so walking a button
            // twice does not stack listeners.
            button.setOnCheckedChangeListener(childListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attachButtons(group.getChildAt(i));
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            attachButtons(getChildAt(i));
        }
    }

    public void check(int id) {
        // Checking the ID that is already checked returns without a callback; NO_ID passes
        // through, so clearCheck always reports.
        if (id != View.NO_ID && id == checkedId) {
            return;
        }
        if (checkedId != View.NO_ID) {
            setCheckedStateForView(checkedId, false);
        }
        if (id != View.NO_ID) {
            // setCheckedStateForView raises the flag, so the button's own callback is skipped and
            // setCheckedId reports the change exactly once.
            setCheckedStateForView(id, true);
        }
        setCheckedId(id);
    }

    public void clearCheck() {
        check(View.NO_ID);
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    private void setCheckedId(int id) {
        checkedId = id;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checkedId);
        }
    }

    private void setCheckedStateForView(int viewId, boolean checked) {
        // An ID that is not found, or is not a RadioButton, is ignored silently.
        View checkedView = findViewById(viewId);
        if (checkedView instanceof RadioButton) {
            protectFromCheckedChange = true;
            ((RadioButton) checkedView).setChecked(checked);
            protectFromCheckedChange = false;
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }
}
