// Stand-in for RongCloud IMKit's AndroidEmoji: the emoji set of the emoji board; the system font draws them.
package io.rong.imkit.emoticon;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.List;

public class AndroidEmoji {
    private static final int[] CODES = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609, 0x1F60A, 0x1F60B,
            0x1F60D, 0x1F60E, 0x1F60F, 0x1F610, 0x1F612, 0x1F613, 0x1F614, 0x1F616, 0x1F618, 0x1F61A,
            0x1F61C, 0x1F61D, 0x1F61E, 0x1F620, 0x1F621, 0x1F622, 0x1F623, 0x1F624, 0x1F625, 0x1F628,
            0x1F629, 0x1F62A, 0x1F62B, 0x1F62D, 0x1F630, 0x1F631, 0x1F632, 0x1F633, 0x1F635, 0x1F637,
            0x1F44D, 0x1F44E, 0x1F44F, 0x1F64F, 0x1F4AA, 0x2764, 0x1F494, 0x1F339, 0x1F382, 0x1F389
    };

    public static List<String> getEmojiList() {
        List<String> list = new ArrayList<>();
        for (int code : CODES) {
            list.add(new String(Character.toChars(code)));
        }
        return list;
    }

    /**
     * Returns the text with no spans added, and the overload below does nothing, unlike IMKit,
     * which swaps emoji for image spans.
     */
    public static CharSequence ensure(String input) {
        return input == null ? null : new SpannableStringBuilder(input);
    }

    public static void ensure(Spannable spannable) {
    }
}
