// Stands in for U-Share (com.umeng.socialize), not rebuilt: a plain one; authorization completes, and the profile is that of one stand-in account per platform.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    public static final int ACTION_AUTHORIZE = 0;
    public static final int ACTION_DELETE = 1;
    public static final int ACTION_GET_PROFILE = 2;

    /** The field by which Umeng's common SDK (UMConfigure) knows a share SDK of 7.1.0 or later, which it asks for at start. */
    private static boolean isZyb;
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        complete(platform, ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        complete(platform, ACTION_GET_PROFILE, listener);
    }

    /** No authorization is kept here, so there is nothing to revoke. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        listener.onComplete(platform, ACTION_DELETE, java.util.Collections.<String, String>emptyMap());
    }

    /** Completes the action with the stand-in account of the platform (uid and openid, name, iconurl). */
    private static void complete(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        String id = "standin-" + platform.name().toLowerCase();
        java.util.Map<String, String> account = new java.util.HashMap<>();
        account.put("uid", id);
        account.put("openid", id);
        account.put("name", platform.getShowWord() + "用户");
        account.put("iconurl", "");
        listener.onStart(platform);
        listener.onComplete(platform, action, account);
    }
}
