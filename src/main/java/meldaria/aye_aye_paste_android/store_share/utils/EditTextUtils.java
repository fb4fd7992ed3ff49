/*
 * EditText helpers that tolerate a null view, plus a TextWatcher base whose three callbacks do
 * nothing, so subclasses override only what they need.
 */
package meldaria.aye_aye_paste_android.store_share.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * detail: EditText 工具类
 */
public final class EditTextUtils {

    private EditTextUtils() {
    }

    /** 获取输入内容 ( 不为 null ) */
    public static String getText(EditText editText) {
        // Null view or text yields an empty string, so callers can use the result without a null
        // check.
        if (editText == null || editText.getText() == null) return "";
        return editText.getText().toString();
    }

    /** 光标移到末尾 */
    public static void setSelectionToBottom(EditText editText) {
        if (editText != null && editText.getText() != null) {
            // Putting the cursor at the text's length places it after the last character.
            editText.setSelection(editText.getText().length());
        }
    }

    /**
     * detail: 输入监听 ( 按需覆写 )
     */
    public abstract static class DevTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
