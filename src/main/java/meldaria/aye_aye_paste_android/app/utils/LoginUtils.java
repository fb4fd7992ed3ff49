package meldaria.aye_aye_paste_android.app.utils;

import android.content.Context;
import android.text.TextUtils;

import meldaria.aye_aye_paste_android.app.bean.LoginBean;
import meldaria.aye_aye_paste_android.app.bean.TouristInfoBean;

import com.google.gson.Gson;

/**
 * detail: 登录状态 (用户 / 游客)
 */
public final class LoginUtils {

    /**
     * 游客信息 (JSON)
     */
    private static final String KEY_TOURIST = "touristInfo";

    private LoginUtils() {
    }

    // ========
    // = 登录 =
    // ========

    public static boolean isLoggedIn() {
        return UserLoginManager.INSTANCE.loginBean != null;
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static boolean isNotLoggedIn() {
        return !isLoggedIn();
    }

    public static boolean isNotLogin() {
        return !isLoggedIn();
    }

    public static boolean isLoggedOut() {
        return !isLoggedIn();
    }

    /**
     * 需要先登录 (未登录时拦截操作)
     */
    public static boolean needLogin() {
        return !isLoggedIn();
    }

    public static boolean needsLogin() {
        return needLogin();
    }

    public static boolean shouldIntercept() {
        return needLogin();
    }

    /**
     * 首次登录 (Ping 登录次数不超过 1)
     */
    public static boolean isNewUser() {
        LoginBean loginBean = UserLoginManager.INSTANCE.loginBean;
        if (loginBean == null) return false;
        try {
            return Integer.parseInt(loginBean.getLoginNum().trim()) <= 1;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 账号已关闭
     */
    public static boolean isBlocked() {
        LoginBean loginBean = UserLoginManager.INSTANCE.loginBean;
        return loginBean != null && "1".equals(loginBean.getIsClose());
    }

    // ========
    // = 游客 =
    // ========

    public static TouristInfoBean getTourist() {
        String json = SharedPreferencesUtils.getString(KEY_TOURIST, "");
        if (TextUtils.isEmpty(json)) return null;
        try {
            return new Gson().fromJson(json, TouristInfoBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveTourist(TouristInfoBean tourist) {
        SharedPreferencesUtils.putString(KEY_TOURIST, new Gson().toJson(tourist));
    }

    public static void clearTourist() {
        SharedPreferencesUtils.putString(KEY_TOURIST, "");
    }

    /**
     * 未登录且保存了游客信息
     */
    public static boolean isTourist() {
        return !isLoggedIn() && getTourist() != null;
    }

    public static boolean isGuest() {
        return isTourist();
    }

    /**
     * 游客手机号, 没有时取上次登录的手机号
     */
    public static String getPhone(Context context) {
        TouristInfoBean tourist = getTourist();
        if (tourist != null && !TextUtils.isEmpty(tourist.getMobile())) return tourist.getMobile();
        return UserLoginManager.INSTANCE.getBeforeLoginMsg(context);
    }

    /**
     * 游客推送别名 (游客来艾号)
     */
    public static String getGuestAlias(Context context) {
        TouristInfoBean tourist = getTourist();
        return tourist != null && tourist.getLaiaiNumber() != null ? tourist.getLaiaiNumber() : "";
    }
}
