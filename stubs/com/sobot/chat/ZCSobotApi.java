// Stands in for the Sobot customer-service SDK (com.sobot.chat), not rebuilt: the chat cannot open, so the user is told so.
package com.sobot.chat;

import android.content.Context;
import android.widget.Toast;

import com.sobot.chat.api.model.Information;

public final class ZCSobotApi {
    private static String appKey;

    private ZCSobotApi() {
    }

    public static void initSobotSDK(Context context, String appkey, String partnerid) {
        appKey = appkey;
    }

    public static void openZCChat(Context context, Information info) {
        Toast.makeText(context, "在线客服暂不可用", Toast.LENGTH_SHORT).show();
    }

    /** Forgets the signed-in user's chat data; the stand-in keeps none but the key. */
    public static void outCurrentUserZCLibInfo(Context context) {
        appKey = null;
    }
}
