/*
 * Implements all three TextWatcher callbacks as no-ops, so a subclass overrides only the callback
 * it needs.
 */
package meldaria.aye_aye_paste_android.app.base;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * detail: TextWatcher 空实现, 按需覆写
 */
public class SimpleTextWatcher implements TextWatcher {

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
