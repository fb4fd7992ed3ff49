// Stand-in for DevUtils (dev.utils.app): reads and sets the text of edit texts.
package dev.utils.app;

import android.widget.EditText;

public final class EditTextContentUtils {

    private EditTextContentUtils() {
    }

    public static String getText(EditText editText) {
        return editText == null || editText.getText() == null ? "" : editText.getText().toString();
    }

    public static <T extends EditText> T setText(T editText, String text) {
        if (editText != null) {
            editText.setText(text);
            editText.setSelection(editText.getText().length());
        }
        return editText;
    }

    public static <T extends EditText> T setSelection(T editText, int index) {
        if (editText != null && editText.getText() != null) {
            editText.setSelection(Math.max(0, Math.min(index, editText.getText().length())));
        }
        return editText;
    }
}
