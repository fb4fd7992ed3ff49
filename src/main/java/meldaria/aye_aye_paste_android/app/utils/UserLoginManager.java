/*
 * Keeps the logged-in user's LoginBean as a single in-memory instance, mirrored as JSON in the
 * default preferences under KEY_LOGIN_MSG. restoreLoginBean fills the cache from that JSON and
 * also records the user's mobile under BEFORE_USER_LOGIN_MSG_KEY. saveLoginJson and setLoginBean
 * write both the cache and the preferences, and logout clears them. isLoggedIn checks only the
 * cache, so it reports false after a restart until restoreLoginBean runs.
 * SharedPreferencesUtils.init must have run, or the preference calls throw and are swallowed into
 * false, null or the default.
 */
package meldaria.aye_aye_paste_android.app.utils;

import android.content.Context;
import android.text.TextUtils;

import meldaria.aye_aye_paste_android.app.bean.LoginBean;

import com.google.gson.Gson;

public enum UserLoginManager {

    /**
     * 单例对象
     */
    INSTANCE;

    public static final String KEY_LOGIN_MSG = "userLoginMsg";
    final String TAG = "ProObjectUtils";
    public LoginBean loginBean = null;

    final String BEFORE_USER_LOGIN_MSG_KEY = "beforeUserLoginMsg";

    /**
     * 初始化 LoginBean,成功返回 true
     */
    public boolean restoreLoginBean(Context context) {
        // A cached bean returns true without reading preferences.
        if (loginBean != null) {
            return true;
        }
        try {
            if (loginBean == null) {
                String str = SharedPreferencesUtils.getString(KEY_LOGIN_MSG, "");
                // An empty value, as logout leaves behind, means there is no saved login.
                if (TextUtils.isEmpty(str)) {
                    return false;
                }
                // Stored text "null", which setLoginBean writes for a null bean, parses to null;
                // getMobile then throws, the inner catch swallows it, and the method returns
                // false.
                loginBean = new Gson().fromJson(str, LoginBean.class);
                try {
                    // The mobile is copied on every restore from preferences, and logout does not
                    // clear it, so it outlives the session.
                    SharedPreferencesUtils.putString(BEFORE_USER_LOGIN_MSG_KEY, loginBean.getMobile());
                } catch (Exception e) {
                }
                if (loginBean != null) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public void resetLoginBean() {
        loginBean = null;
    }

    public String getBeforeLoginMsg(Context context) {
        return getBeforeLoginMsgOr(context, "");
    }

    public String getBeforeLoginMsgOr(Context context, String def) {
        try {
            // Returns def when the key is absent or both reads throw, for example before
            // SharedPreferencesUtils.init.
            return SharedPreferencesUtils.getString(BEFORE_USER_LOGIN_MSG_KEY, def);
        } catch (Exception e) {
        }
        try {
            return SharedPreferencesUtils.getString(BEFORE_USER_LOGIN_MSG_KEY, def);
        } catch (Exception e) {
        }
        return def;
    }

    public LoginBean getLoginBean() {
        return loginBean;
    }

    /**
     * 判断有没有登陆,登陆了返回 true
     */
    public boolean isLoggedIn() {
        return loginBean != null;
    }

    /**
     * 保存 LoginBean
     */
    public boolean saveLoginBean() {
        try {
            if (loginBean == null) {
                return false;
            }
            SharedPreferencesUtils.putString(KEY_LOGIN_MSG, new Gson().toJson(loginBean).toString());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 退出登录 重置信息
     * 1.全局的 LoginBean 置空
     * 2.把 key = "userLoginMsg" 的值設為 "";
     */
    public void logout(Context context) {
        loginBean = null;
        try {
            // Writes an empty string rather than removing the key; putObjectToPrefs with the given
            // context is tried only if this write throws.
            SharedPreferencesUtils.putString(KEY_LOGIN_MSG, "");
        } catch (Exception e) {
            try {
                SharedPreferencesUtils.putObjectToPrefs(context, KEY_LOGIN_MSG, "");
            } catch (Exception e2) {
            }
        }
    }

    /**
     * 保存 登陆信息
     * 1.获得 Context 的 SharedPreferencesUtils 插入保存 KEY_LOGIN_MSG
     * 2,赋值 全局 LoginBean
     */
    public LoginBean saveLoginJson(Context context, String str) {
        if (context == null || TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            // The raw string is written before Gson parses it; if parsing throws, the catch
            // returns null and loginBean keeps its previous value.
            SharedPreferencesUtils.putString(KEY_LOGIN_MSG, str);
            loginBean = new Gson().fromJson(str, LoginBean.class);
            return loginBean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 装入 全局 LoginBean
     */
    public void setLoginBean(LoginBean userBean) {
        try {
            // A null userBean is stored as "null" and clears the cache; if serialising or writing
            // throws, the cache is left unchanged.
            SharedPreferencesUtils.putString(KEY_LOGIN_MSG, new Gson().toJson(userBean).toString());
            this.loginBean = userBean;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
