/*
 * Shows a titled bottom sheet with a wheel of strings and reports the chosen entry. A caller
 * builds it with create, sets title, items, default index and listener through chained setters,
 * then calls showDialog. bindView copies those fields into the views, and confirm passes the
 * wheel's current index and text to the listener before dismissing. Title, items and default index
 * are saved in the instance-state Bundle, while the fragment manager and listener live only in
 * fields.
 */
package meldaria.aye_aye_paste_android.app.widget;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

public class ScrollPickerDialog extends BaseBottomDialog {
    /**
     * Set only by create; when it is null, showDialog does nothing.
     */
    private FragmentManager fragmentManager;
    private static final String DIALOG_TAG = "scroll_picker_dialog";

    private static final String KEY_TITLE = "key_title";
    private static final String KEY_ITEMS = "key_items";
    private static final String KEY_DEFAULT_INDEX = "key_default_index";

    private OnPickListener listener;
    private String title;

    private String[] items;
    /**
     * Stays 0 unless setDefaultIndex is called; bindView replaces any value outside the shown list
     * with 0.
     */
    private int defaultIndex = 0;

    public static ScrollPickerDialog create(FragmentManager fragmentManager) {
        ScrollPickerDialog scrollPickerDialog = new ScrollPickerDialog();
        scrollPickerDialog.fragmentManager = fragmentManager;
        return scrollPickerDialog;
    }

    /**
     * Index and text come from the same wheel, so the listener gets a matching pair; dismiss runs
     * even when no listener is set.
     */
    private void onConfirm(WheelPickerView wheelPickerView, View v) {
        int selectedIndex = wheelPickerView.getSelectedIndex();
        String selectedItem = wheelPickerView.getSelectedItem();
        if (listener != null) {
            listener.onPicked(selectedItem, selectedIndex);
        }
        dismiss();
    }

    private void onCancel(View v) {
        dismiss();
    }

    public ScrollPickerDialog setItems(String[] items) {
        this.items = items;
        return this;
    }

    public ScrollPickerDialog setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public ScrollPickerDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public interface OnPickListener {
        void onPicked(String pickedText, int selectedIndex);
    }


    public void showDialog() {
        if (null != fragmentManager) {
            show(fragmentManager, getDialogTag());
        }
    }

    @Override
    public void bindView(View v) {
        TextView titleTv = v.findViewById(R.id.vid_title_tv);
        WheelPickerView wheelPickerView = v.findViewById(R.id.vid_wheel_picker);
        View confirmView = v.findViewById(R.id.vid_right_tv);
        View cancelView = v.findViewById(R.id.vid_left_tv);
        // A null or empty title hides the title view instead of showing blank text.
        if (title == null || title.isEmpty()) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(title);
        }

        // This built-in list is used only when items is null or empty, so the wheel never receives
        // an empty array.
        String[] selectedItems = new String[]{"金卡", "钻石"};
        if (null != items && items.length > 0) {
            selectedItems = items;
        }
        wheelPickerView.setItems(selectedItems);

        // Example: defaultIndex 5 with three items gives 5 >= 3, so index 0 is selected; a
        // negative value also becomes 0.
        int itemIndex = defaultIndex;
        if (itemIndex < 0 || itemIndex >= selectedItems.length)
            itemIndex = 0;
        wheelPickerView.setSelectedIndex(itemIndex);

        confirmView.setOnClickListener((btn) -> onConfirm(wheelPickerView, btn));
        cancelView.setOnClickListener((btn) -> onCancel(btn));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This is null on first creation, so values already set through the setters are left as
        // they are.
        if (savedInstanceState != null) {
            this.title = savedInstanceState.getString(KEY_TITLE);
            this.items = savedInstanceState.getStringArray(KEY_ITEMS);
            this.defaultIndex = savedInstanceState.getInt(KEY_DEFAULT_INDEX, 0);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the three values that onCreate reads back under the same keys.
        outState.putString(KEY_TITLE, title);
        outState.putStringArray(KEY_ITEMS, items);
        outState.putInt(KEY_DEFAULT_INDEX, defaultIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    public String getDialogTag() {
        return DIALOG_TAG;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bottom_scroll_picker;
    }

    public ScrollPickerDialog setDefaultIndex(int defaultIndex) {
        this.defaultIndex = defaultIndex;
        return this;
    }
}
