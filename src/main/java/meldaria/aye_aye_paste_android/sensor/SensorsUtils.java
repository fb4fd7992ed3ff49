/*
 * Offers static hooks for binding a user, starting up with an Activity, login, logout, registering
 * super properties and tracking an event named by a string together with a SensorsBean. The
 * private constructor keeps the class from being instantiated.
 */
package meldaria.aye_aye_paste_android.sensor;

import android.app.Activity;

import meldaria.aye_aye_paste_android.app.bean.LoginBean;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;

import com.google.gson.Gson;

/**
 * 神策数据采集 工具类：当前各方法均为空实现
 */
public final class SensorsUtils {

    private static final String TAG = "SensorsUtils";

    /**
     * Created once when the class loads, from JsonUtils' builder with false passed in.
     */
    private static Gson GSON = JsonUtils.createGsonBuilder(false).create();

    private SensorsUtils() {

    }

    public static void bind(String uid, String mobile) {

    }

    public static void init(Activity context) {

    }

    private static void initSensorFocus() {

    }

    public static void loginSuccess(LoginBean loginBean) {

    }

    public static void logout() {

    }

    public static void registerSuperProperties() {

    }

    /**
     * Takes an event name and an already built SensorsBean, so callers fill a Builder and call
     * build() first.
     */
    protected static void track(String sensorsName, SensorsBean sensorsBean) {

    }
}
