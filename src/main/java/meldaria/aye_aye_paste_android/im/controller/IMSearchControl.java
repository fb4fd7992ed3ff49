/*
 * Wraps a search bar layout by looking up its views either inside a given root view or in the
 * activity, wiring their clicks to itself, and exposing chainable setters. Clicks on the outer
 * frame and on the content area are forwarded to an optional ControlListener, while the clear
 * button empties the input. A text watcher keeps the clear button visible only while the input
 * holds text.
 */
package meldaria.aye_aye_paste_android.im.controller;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import dev.utils.app.ViewUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.common.DevCommonUtils;

public class IMSearchControl implements View.OnClickListener {

    private final String TAG = IMSearchControl.class.getSimpleName();

    Activity activity;
    View rootView;
    FrameLayout frame;
    RelativeLayout contentLayout;
    TextView titleView;
    EditText inputEdit;
    FrameLayout clearButtonFrame;

    private ControlListener listener;

    public IMSearchControl(Activity aty) {
        this(aty, null);
    }

    /***
     *
     * @param rootView 指定的容器, 为空时从 Activity 中根据 id 获取控件
     */
    public IMSearchControl(Activity aty, View rootView) {
        this.activity = aty;
        this.rootView = rootView;
        this.init();
    }

    /**
     * Lookup has to run before binding because the listeners are set on the found views. An
     * exception from either step is logged, not thrown.
     */
    private void init() {
        try {
            this.findViews();
            this.bindListeners();
        } catch (Exception ex) {
            DevLogger.eTag(TAG, ex, "IMSearchControl - init");
        }
    }

    TextWatcher textWatcher;
    private void bindListeners() {
        this.contentLayout.setOnClickListener(this);
        this.frame.setOnClickListener(this);
        this.clearButtonFrame.setOnClickListener(this);
        // A single watcher is reused and is removed before being added, so binding again would not
        // register it twice.
        if (this.textWatcher != null) {
            this.inputEdit.removeTextChangedListener(textWatcher);
        }
        if (this.textWatcher == null) {
            textWatcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (inputEdit != null) {
                        // Checks the whole current text rather than the change, so clearing the
                        // field through clearInput or the clear button hides the button again.
                        boolean visible = DevCommonUtils.length(inputEdit.getText().toString()) != 0;
                        ViewUtils.setVisibility(visible, clearButtonFrame);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
        }
        this.inputEdit.addTextChangedListener(textWatcher);
    }

    private void findViews() {
        // A given root view takes precedence; when there is none, the ids are looked up in the
        // activity.
        if (this.rootView != null) {
            this.frame = (FrameLayout) this.rootView.findViewById(R.id.vid_isvs_frame);
            this.contentLayout = (RelativeLayout) this.rootView.findViewById(R.id.vid_isvs_rela);
            this.titleView = (TextView) this.rootView.findViewById(R.id.vid_isvs_tv);
            this.inputEdit = (EditText) this.rootView.findViewById(R.id.vid_isvs_edit);
            this.clearButtonFrame = (FrameLayout) this.rootView.findViewById(R.id.vid_isvs_right_frame);
        } else {
            this.frame = (FrameLayout) this.activity.findViewById(R.id.vid_isvs_frame);
            this.contentLayout = (RelativeLayout) this.activity.findViewById(R.id.vid_isvs_rela);
            this.titleView = (TextView) this.activity.findViewById(R.id.vid_isvs_tv);
            this.inputEdit = (EditText) this.activity.findViewById(R.id.vid_isvs_edit);
            this.clearButtonFrame = (FrameLayout) this.activity.findViewById(R.id.vid_isvs_right_frame);
        }
    }

    // ------------------------------------------------------------------------------------

    public IMSearchControl setTitle(String title) {
        this.titleView.setText(DevCommonUtils.toCheckValue(title));
        return this;
    }

    /**
     * Turns the bar into an editable field by setting the hint, enabling the input and toggling
     * visibility between the input and the title.
     */
    public IMSearchControl setInputHint(String title) {
        this.inputEdit.setHint(DevCommonUtils.toCheckValue(title));
        this.inputEdit.setEnabled(true);
        ViewUtils.toggleVisibilitys(this.inputEdit, this.titleView);
        return this;
    }

    public IMSearchControl setContentWidth(int width) {
        // Because of this cast, the content area must sit in a FrameLayout; otherwise a
        // ClassCastException is thrown.
        ViewGroup.LayoutParams params = this.contentLayout.getLayoutParams();
        ((FrameLayout.LayoutParams) params).width = width;
        this.contentLayout.setLayoutParams(params);
        return this;
    }

    public IMSearchControl clearInput() {
        this.inputEdit.setText("");
        return this;
    }

    public Activity getActivity() {
        return this.activity;
    }

    public ControlListener getListener() {
        return this.listener;
    }

    public EditText getInputEdit() {
        return this.inputEdit;
    }

    public IMSearchControl setListener(ControlListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Frame and content clicks do nothing without a listener. The clear button works either
        // way, and through the watcher it hides itself once the text is empty.
        switch (v.getId()) {
            case R.id.vid_isvs_frame:
                if (this.listener != null) {
                    this.listener.onFrameClick(this);
                }
                break;
            case R.id.vid_isvs_rela:
                if (this.listener != null) {
                    this.listener.onContentClick(this);
                }
                break;
            case R.id.vid_isvs_right_frame:
                this.inputEdit.setText("");
                break;
        }
    }

    /**
     * Both callbacks have empty defaults, so a subclass overrides only the clicks it needs. Each
     * callback receives the control, from which its activity or input can be reached.
     */
    public static abstract class ControlListener {

        public void onFrameClick(IMSearchControl control) {
        }

        public void onContentClick(IMSearchControl control) {
        }
    }
}
