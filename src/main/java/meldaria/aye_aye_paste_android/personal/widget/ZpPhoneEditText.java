/*
 * Formats a phone number as it is typed into groups of three, four and four digits, such as "138
 * 1234 5678". The hook overrides TextView's own onTextChanged and rebuilds the text with spaces
 * only at positions 3 and 8. When the result differs, it replaces the text and moves the cursor;
 * the setText call enters the hook again, which then finds the text already formatted and stops.
 * getPhoneText returns the number with spaces removed.
 */
package meldaria.aye_aye_paste_android.personal.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ZpPhoneEditText extends AppCompatEditText implements TextWatcher {

    public ZpPhoneEditText(Context context) {
        super(context);

    }

    public ZpPhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZpPhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A space in the old text survives only at the END indexes; when the rebuilt text reaches a
     * LIMIT length, a space is put before the last character added.
     */
    private static final int GROUP1_END = 3;
    private static final int GROUP2_END = 8;
    private static final int GROUP1_LIMIT = 4;
    private static final int GROUP2_LIMIT = 9;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);

        if (null == s || s.length() == 0)
            return;
        // Marks where the inserted text ends, so pasteIndex can map that spot into the rebuilt
        // text for the cursor.
        int pasteEnd = start + count;
        int pasteIndex = -1;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            if (i == pasteEnd) {
                pasteIndex = sb.length();
            }
            // Trace for "13812": after "138", appending "1" reaches 4 characters, so a space goes
            // before it, giving "138 1" and then "138 12".
            if (i != GROUP1_END && i != GROUP2_END
                    && s.charAt(i) == ' ') {
                continue;
            } else {
                sb.append(s.charAt(i));
                if (sb.length() == GROUP1_LIMIT
                        || sb.length() == GROUP2_LIMIT) {
                    char tempChar;
                    if ((tempChar = sb.charAt(sb.length() - 1)) != ' ') {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            }
        }

        if (!sb.toString().equals(s.toString())) {
            // Keeps the cursor after the edited char or pasted text. It steps over a space on insert
            // and in front of it on delete.
            int index = start + 1;
            if (count > 1) {
                index = pasteIndex < 0 ? sb.length() : pasteIndex;
            } else if (start >= sb.length()) {
                index = sb.length();
            } else if (sb.charAt(start) == ' ') {
                if (before == 0) {
                    index++;
                } else {
                    index--;
                }
            } else {
                if (before == 1) {
                    index--;
                }
            }
            setText(sb.toString());
            setSelection(index);

        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public String getPhoneText() {
        String str = getText().toString();
        return stripWhitespace(str);
    }

    private String stripWhitespace(String value) {
        String dest = "";
        if (null != value) {
            // The \s* branch also matches the empty string, so find succeeds on any string and
            // replaceAll drops every run of whitespace.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(value);
            if (m.find()) {
                dest = m.replaceAll("");
            }
        }
        return dest;
    }

}
