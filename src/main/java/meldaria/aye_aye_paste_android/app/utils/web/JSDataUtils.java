/*
 * Gathers what the H5 page needs from the native side: the logged-in user's profile from
 * UserLoginManager's login bean plus a retail token kept in SharedPreferences, and the current
 * location converted from WGS-84 to GCJ-02 coordinates. Each kind comes in two forms, a hand-built
 * JSON string and a JSBean object, and both user forms take the avatar from getHeadUrl. The
 * location methods and getUserInfo_New turn any exception into null or an empty string, while
 * getUserInfo catches only JSONException.
 */
package meldaria.aye_aye_paste_android.app.utils.web;

import android.text.TextUtils;

import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.LocationHelper;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;

import dev.utils.common.DevConvertUtils;
import dev.utils.common.CoordinateUtils;
import dev.utils.common.DevCommonUtils;


import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detail: 处理 JS 交互 - 数据
 */
public final class JSDataUtils {

    private static final String TAG = JSDataUtils.class.getSimpleName();

    /**
     * No instances are made; every member is static.
     */
    private JSDataUtils() {
    }

    /**
     * 获取头像地址
     * @return 头像地址
     */
    public static String getHeadUrl() {
        // Reads the login bean on each call, so the result follows the current login.
        String url = DevCommonUtils.toCheckValue(UserLoginManager.INSTANCE.loginBean.getUserHeadImg());
        // The bare image host with no file path counts as no avatar and maps to the default image.
        if (url.equals("http://img.cdn.example/")) {
            return "http://img.cdn.example/APPFiles/DefaultImg/UserImage.png";
        }
        // Otherwise the default image is passed first as the fallback that toCheckValue uses when
        // url is empty.
        return DevCommonUtils.toCheckValue("http://img.cdn.example/APPFiles/DefaultImg/UserImage.png", url);
    }

    /**
     * 获取定位信息
     * @return 定位信息
     */
    public static JSBean.JSLocationBean getLocationInfo() {
        try {
            // A missing helper or location fix makes these calls throw, and the catch then turns
            // that into null.
            LocationHelper locationHelper = LocationHelper.getInstance(BaseApplication.currentActivity);
            double latitude = locationHelper.getLocation().getLatitude();
            double longitude = locationHelper.getLocation().getLongitude();
            // Longitude is passed first, and the result is read as {longitude, latitude}, which is
            // why values[1] becomes latitude and values[0] longitude below.
            double[] values = CoordinateUtils.wgs84ToGcj02(longitude, latitude);

            JSBean.JSLocationBean bean = new JSBean.JSLocationBean();
            bean.latitude = DevConvertUtils.toString(values[1]);
            bean.longitude = DevConvertUtils.toString(values[0]);
            // The address lookup uses the raw WGS-84 values, not the converted pair.
            bean.address = DevCommonUtils.toCheckValue(locationHelper.getAddress(longitude, latitude));

            return bean;
        } catch (Exception e) {
            e.printStackTrace();
            dev.utils.app.logger.DevLogger.eTag(TAG, e, "getLocationInfo");
        }
        return null;
    }

    /**
     * 获取定位信息
     * @return 定位信息 JSON
     */
    public static String getLocationInfoJson() {
        // Any exception, including a missing location or a failed put, returns "".
        String jsonStr = "";
        try {
            LocationHelper locationHelper = LocationHelper.getInstance(BaseApplication.currentActivity);
            double latitude = locationHelper.getLocation().getLatitude();
            double longitude = locationHelper.getLocation().getLongitude();
            double[] values = CoordinateUtils.wgs84ToGcj02(longitude, latitude);

            JSONObject userjson = new JSONObject();
            // Unlike getLocationInfo, the coordinates go in as JSON numbers, not strings.
            userjson.put("latitude", values[1]);
            userjson.put("longitude", values[0]);
            userjson.put("address", DevCommonUtils.toCheckValue(locationHelper.getAddress(longitude, latitude)));

            jsonStr = userjson.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }

    /**
     * 获取 h5 需要的初始化参数
     * @return 用户信息 JSON
     */
    public static String getUserInfo() {
        // Stays "" when building the JSON throws JSONException.
        String userInfo = "";
        String retailToken = "";
        try {
            String userId = UserLoginManager.INSTANCE.loginBean.getUserID();
            String nickName = UserLoginManager.INSTANCE.loginBean.getNickName();
            UserLoginManager.INSTANCE.loginBean.getUserHeadImg();
            String mobile = UserLoginManager.INSTANCE.loginBean.getMobile();
            String userClass = UserLoginManager.INSTANCE.loginBean.getAgentLevel();
            String userType = UserLoginManager.INSTANCE.loginBean.getUserType();
            String agentName = UserLoginManager.INSTANCE.loginBean.getAgentName();
            String laiaiNumber = UserLoginManager.INSTANCE.loginBean.getLaiaiNumber();
            String pingUserId = UserLoginManager.INSTANCE.loginBean.getPingUserID();
            String accessToken = UserLoginManager.INSTANCE.loginBean.getToken();
            String publicKey = UserLoginManager.INSTANCE.loginBean.getPub();

            // A missing token reads as "", and the check below then leaves the retailToken key out
            // of the JSON entirely.
            retailToken = SharedPreferencesUtils.getString("retailToken", "");
            JSONObject userjson = new JSONObject();
            userjson.put("userId", userId);
            userjson.put("nickName", nickName);
            // Taken from getHeadUrl, so an unset avatar becomes the default image.
            userjson.put("userPic", getHeadUrl());
            userjson.put("mobile", mobile);
            userjson.put("laiaiNumber", laiaiNumber);
            userjson.put("userType", userType);
            userjson.put("agentLevel", userClass);
            userjson.put("agentName", agentName);
            userjson.put("pingUserId", pingUserId);
            // The login token is sent under "identity", while getUserInfo_New puts it in
            // accessToken.
            userjson.put("identity", accessToken);
            userjson.put("publicKey", publicKey);
            if (!TextUtils.isEmpty(retailToken)) {
                userjson.put("retailToken", retailToken);
            }
            userInfo = userjson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userInfo;
    }

    /**
     * 获取 h5 需要的初始化参数
     * @return 用户信息
     */
    public static JSBean.JSUserInfo getUserInfo_New() {
        try {
            String userId = UserLoginManager.INSTANCE.loginBean.getUserID();
            String nickName = UserLoginManager.INSTANCE.loginBean.getNickName();
            String mobile = UserLoginManager.INSTANCE.loginBean.getMobile();
            String laiaiNumber = UserLoginManager.INSTANCE.loginBean.getLaiaiNumber();
            String accessToken = UserLoginManager.INSTANCE.loginBean.getToken();
            String publicKey = UserLoginManager.INSTANCE.loginBean.getPub();
            String retailToken = SharedPreferencesUtils.getString("retailToken", "");

            JSBean.JSUserInfo bean = new JSBean.JSUserInfo();
            // The user id and laiaiNumber arrive as strings and are converted here to the bean's
            // long and int fields.
            bean.userId = DevConvertUtils.toLong(userId);
            bean.nickName = nickName;
            bean.avatarUrl = getHeadUrl();
            bean.mobile = mobile;
            bean.laiaiNumber = DevConvertUtils.toInt(laiaiNumber);
            bean.accessToken = accessToken;
            bean.publicKey = publicKey;
            // Set even when empty, unlike getUserInfo, which leaves the retail token out in that
            // case.
            bean.accessTokenRetail = retailToken;
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a missing login bean, is logged and returns null.
            dev.utils.app.logger.DevLogger.eTag(TAG, e, "getUserInfo");
            return null;
        }
    }
}
