/*
 * Lists the chat entry modes with their int codes and converts back from an int or from the int
 * extra an Intent carries under intentExtraKey. A null Intent, a missing extra or any code other
 * than 0, 10 and 20 all yield INTENT.
 */
package meldaria.aye_aye_paste_android.im.utils.item;

import android.content.Intent;

/**
 * detail: 聊天跳转模式
 */
public enum ChatEntryMode {
    /** 一般 */
    INTENT(0),
    /** 群聊 */
    GROUP(10),
    /** 转发 */
    FORWARD(20);

    private int val;

    ChatEntryMode(int val) {
        this.val = val;
    }

    public int getVal() {
        return this.val;
    }

    public static ChatEntryMode fromValue(int val) {
        // Starts as INTENT, so an unmatched value such as 5 returns it.
        ChatEntryMode ret = INTENT;
        switch (val) {
            case 0:
                ret = INTENT;
                break;
            case 10:
                ret = GROUP;
                break;
            case 20:
                ret = FORWARD;
                break;
        }
        return ret;
    }

    public static ChatEntryMode fromIntent(Intent intent) {
        if (intent != null && intent.hasExtra(intentExtraKey)) {
            int value = intent.getIntExtra(intentExtraKey, INTENT.getVal());
            return fromValue(value);
        }
        return INTENT;
    }

    public static String isMoreExtraKey = "extraIsMore";

    public static String intentExtraKey = "extraIntentEnum";
}
