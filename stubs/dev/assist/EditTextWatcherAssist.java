// Stand-in for DevUtils (dev.assist): rebinds one text watcher per edit text in recycled list rows.
package dev.assist;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.WeakHashMap;

public class EditTextWatcherAssist<T> {

    public interface InputListener<T> {
        void onTextChanged(CharSequence s, EditText editText, int position, T value);
    }

    private final WeakHashMap<EditText, TextWatcher> watchers = new WeakHashMap<>();

    public void bindListener(CharSequence text, final int position, final EditText editText, final InputListener<T> listener) {
        if (editText == null) return;
        TextWatcher old = watchers.remove(editText);
        if (old != null) editText.removeTextChangedListener(old);
        editText.setText(text);
        if (editText.getText() != null) editText.setSelection(editText.getText().length());
        if (listener == null) return;
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onTextChanged(s, editText, position, null);
            }
        };
        editText.addTextChangedListener(watcher);
        watchers.put(editText, watcher);
    }
}
