/*
 * Manages a search screen's input and its no-result hint. The frame and the hint are found in the
 * activity window at construction, while the EditText is supplied later through setEditText. The
 * chainable setters share maxLength and highlightColor, so call order matters: a filter applied
 * before setMaxLength keeps the old limit. Helpers that act on the input do nothing until an
 * EditText has been set.
 */
package meldaria.aye_aye_paste_android.im.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import dev.utils.app.ViewUtils;
import dev.utils.app.toast.ToastUtils;

public class SearchInputController implements View.OnClickListener {

    /** 主背景 */
    private FrameLayout searchFrame;

    /** 无搜索 */
    private TextView hintView;

    private Context context;
    private Window window;
    private Handler handler;

    private EditText inputView;
    private int maxLength = 50;
    private String highlightColor = "#29CDA0";

    public SearchInputController(Activity aty, Handler handler) {
        this.context = aty;
        this.window = aty.getWindow();
        this.handler = handler;
        this.findViews();
        this.initCallbacks();
        this.initExtras();
    }

    private void initExtras() {
    }

    private void initCallbacks() {

    }

    private void findViews() {
        // Lookup failures are swallowed and leave the views null, so the null-checked setters skip
        // them.
        if (this.window != null) {
            try {
                this.searchFrame = (FrameLayout) this.window.findViewById(R.id.iic_search_frame);
                this.hintView = (TextView) this.window.findViewById(R.id.iic_search_hint_tv);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Sends the given message if there is one, otherwise an empty message with MSG_ID; without a
     * handler nothing is sent.
     */
    private void postMessage(Message msg, final int MSG_ID) {
        if (this.handler != null) {
            if (msg == null) {
                this.handler.sendEmptyMessage(MSG_ID);
            } else {
                this.handler.sendMessage(msg);
            }
        }
    }

    public SearchInputController setHighlightColor(String highlightColor) {
        this.highlightColor = highlightColor;
        return this;
    }

    public SearchInputController setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    public SearchInputController setSingleLine() {
        return this.setMaxLines(1);
    }

    public SearchInputController setMaxLines(int maxLines) {
        if (this.inputView != null) {
            // A single line also calls setSingleLine before setting the line count.
            if (maxLines == 1) {
                this.inputView.setSingleLine();
            }
            this.inputView.setMaxLines(maxLines);
        }
        return this;
    }

    public SearchInputController setEditText(EditText et) {
        // A null argument keeps the current input view.
        if (et != null) {
            this.inputView = et;
        }
        return this;
    }

    public SearchInputController applyLengthFilterToInput() {
        return this.applyLengthFilter(this.inputView);
    }

    public SearchInputController applyLengthFilter(EditText editText) {
        return this.setLengthFilter(editText, this.maxLength);
    }

    public SearchInputController setLengthFilter(EditText editText, int maxLength) {
        if (editText != null) {
            // Replaces every existing filter on the field with this one length limit.
            editText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(maxLength),
            });
        }
        return this;
    }

    public SearchInputController refreshNoResultFromInput() {
        return this.refreshNoResultText(this.inputView);
    }

    public SearchInputController refreshNoResultText(EditText editText) {
        if (editText != null) {
            this.setNoResultText(editText.getText().toString());
        }
        return this;
    }

    public SearchInputController setNoResultText(String text) {
        // Empty or null text leaves the previous hint unchanged. For input a<b, the escaped a&lt;b
        // is decoded back, so a<b appears in the highlight color inside the quoted message.
        if (!TextUtils.isEmpty(text)) {
            if (this.hintView != null) {
                // 用户输入需转义后再拼入 HTML
                this.hintView.setText(Html.fromHtml("没有找到与 \"<font color=\"" + this.highlightColor + "\">" + TextUtils.htmlEncode(text) + "</font>\" 相关的结果"));
            }
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    // ----------------------------------------------------------------------------

    /**
     * 设置显示隐藏
     */
    public SearchInputController setFrameVisible(boolean visible) {
        ViewUtils.setVisibility(visible, this.searchFrame);
        return this;
    }

    /**
     * 警告最大长度
     */
    public SearchInputController warnMaxLength(final int currLength) {
        // Warns once the length reaches the limit, not only when it goes past it: with the default
        // of 50, a length of 50 already shows the toast.
        if (currLength >= this.maxLength) {
            ToastUtils.showShort(this.context, "最多不超过" + this.maxLength + "个字符");
        }
        return this;
    }
}
