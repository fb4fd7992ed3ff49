/*
 * Static helpers for retail screens. They turn code strings and ints into Chinese display labels,
 * build a five-entry filter list for revenue and expense records, complete city names, and convert
 * JSON text into nested Maps and Lists. Two methods send asynchronous HTTP requests and act in the
 * callbacks. One stores a certificate number in shared preferences and then opens the apply page.
 * The other sets the shop-keeper flag on the cached agent info, saves it back under
 * "na_agent_info" and replaces the current screen with ShopNewHomeActivity. buildStatusList takes
 * its labels from getStatusName, and the two private JSON converters call each other for nested
 * values.
 */
package meldaria.aye_aye_paste_android.retail.utils;

import android.app.Activity;
import android.text.TextUtils;

import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.bean.RetailTokenBean;
import meldaria.aye_aye_paste_android.app.constants.AgentInfoUtils;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.retail.bean.CertificateCodeInfoBean;
import meldaria.aye_aye_paste_android.retail.bean.RevenueExpensesStatusBean;
import meldaria.aye_aye_paste_android.retail.shop.ShopNewHomeActivity;
import meldaria.aye_aye_paste_android.store_share.utils.ClickUtils;

import com.google.gson.Gson;

import dev.utils.app.ActivityUtils;
import dev.utils.common.DevCommonUtils;
import dev.utils.app.toast.ToastUtils;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RetailUtils {

    /**
     * The private constructor stops instantiation; every member is static.
     */
    private RetailUtils() {
    }

    /**
     * 获取关系名称
     */
    public static String getRelationName(String relation) {
        // Input that DevCommonUtils.isEmpty rejects skips the switch, which would throw on a null
        // string. Codes other than "1", "2" and "3" also end at null, so callers must accept a
        // null label.
        if (!DevCommonUtils.isEmpty(relation)) {
            switch (relation) {
                case "1":
                    return "本人";
                case "2":
                    return "亲友";
                case "3":
                    return "外聘";
            }
        }
        return null;
    }

    /**
     * 保存商家证书号
     */
    private static void checkApplyAndNavigate(Activity activity) {
        // The number is read from UserLoginManager.INSTANCE.loginBean when the call is made, so a
        // login bean must already be set. The callback runs later, after the request completes.
        HttpRequest.get(RetailApi.certificateCodeInfo(UserLoginManager.INSTANCE.loginBean.getLaiaiNumber()), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                // The raw body is parsed once by ResultCode for status and message. The whole body
                // is mapped onto CertificateCodeInfoBean only after the status is a success.
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (resultCode.isSuccess()) {
                    Gson gson = new Gson();
                    CertificateCodeInfoBean infoBean = gson.fromJson(response.toString(), CertificateCodeInfoBean.class);
                    CertificateCodeInfoBean.DataBean dataBean = infoBean.data;
                    // The shop number is cached under "certificateCode" only when the server
                    // allows applying, and it is written before navigation starts. When applying
                    // is not open, the message from the otherwise successful response is shown
                    // instead.
                    if (dataBean.isOpenApply) {
                        SharedPreferencesUtils.putString("certificateCode", dataBean.wdShopNumber);
                        RetailNavigator.openApplyAuthorizedStore(activity, null, 0);
                    } else {
                        ToastUtils.showShort(resultCode.getMessage());
                    }
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // Any failure shows the same generic retry toast; the exception is not inspected.
                ToastUtils.showShort("网络异常，请重试");
            }
        });
    }

    /**
     * 获取证件类型名称
     */
    public static String getCertificateTypeName(String type) {
        if (!DevCommonUtils.isEmpty(type)) {
            switch (type) {
                case "1":
                    return "身份证";
                case "2":
                    return "护照";
                case "3":
                    return "其他";
            }
        }
        return null;
    }

    /**
     * 获取自适应样式
     */
    public static String getHtmlStyle() {
        // Images scale to the container width and keep their aspect ratio, and long unbroken words
        // wrap instead of overflowing.
        return "<style type=\"text/css\"> img {width:100%;height:auto;}" +
                "body {word-wrap:break-word;}</style>";
    }

    /**
     * 获取店铺权属名称
     */
    public static String getShopOwnershipName(String type) {
        if (!DevCommonUtils.isEmpty(type)) {
            switch (type) {
                case "1":
                    return "租赁";
                case "2":
                    return "自有";
            }
        }
        return null;
    }

    /**
     * 获取店铺类型名称
     */
    public static String getShopTypeName(int shopKeeperType) {
        // Values other than 0 and 1 return an empty string, not null as the string-code lookups
        // above do.
        String shopTypeTvStr = "";
        if (shopKeeperType == 1) {
            shopTypeTvStr = "自营";
        } else if (shopKeeperType == 0) {
            shopTypeTvStr = "官方";
        }
        return shopTypeTvStr;
    }

    /**
     * 改变选中状态
     * 获取状态数据
     */
    public static List<RevenueExpensesStatusBean> buildStatusList(int defaultPosition, boolean isExpenses) {
        // Entries get indices 0 to 4, and only the one whose index equals defaultPosition is
        // marked selected. A defaultPosition outside 0–4 leaves nothing selected. For example, (2,
        // true) yields five beans with only "冻结中收入" selected. The two branches differ only in the
        // flag passed to getStatusName.
        List<RevenueExpensesStatusBean> statusBeanList = new ArrayList<>();
        if (isExpenses) {
            for (int i = 0; i < 5; i++) {
                if (defaultPosition == i) {
                    statusBeanList.add(new RevenueExpensesStatusBean(i, getStatusName(i, true), true));
                } else {
                    statusBeanList.add(new RevenueExpensesStatusBean(i, getStatusName(i, true), false));
                }
            }
        } else {
            for (int i = 0; i < 5; i++) {
                if (defaultPosition == i) {
                    statusBeanList.add(new RevenueExpensesStatusBean(i, getStatusName(i, false), true));
                } else {
                    statusBeanList.add(new RevenueExpensesStatusBean(i, getStatusName(i, false), false));
                }
            }
        }
        return statusBeanList;
    }

    /**
     * 替换为准确城市
     * 直辖市补全“市”，台湾补全“省”
     */
    public static String normalizeCity(String chooseCityTv) {
        // Spaces are removed only for the comparison, so " 北京 " becomes "北京市". An unmatched input
        // is returned unchanged, spaces included. chooseCityTv must not be null, because
        // replaceAll is called on it.
        if ("北京".equals(chooseCityTv.replaceAll(" ", ""))) {
            return "北京市";
        } else if ("天津".equals(chooseCityTv.replaceAll(" ", ""))) {
            return "天津市";
        } else if ("上海".equals(chooseCityTv.replaceAll(" ", ""))) {
            return "上海市";
        } else if ("重庆".equals(chooseCityTv.replaceAll(" ", ""))) {
            return "重庆市";
        } else if ("台湾".equals(chooseCityTv.replaceAll(" ", ""))) {
            return "台湾省";
        } else {
            return chooseCityTv;
        }
    }

    /**
     * 获取状态名
     */
    public static String getStatusName(int index, boolean isExpenses) {
        // isExpenses picks between the income/expense labels and the fund-type labels. Any index
        // outside 0–4 gives an empty string.
        String statusName = "";
        if (isExpenses) {
            if (index == 0) {
                statusName = "全部收支";
            } else if (index == 1) {
                statusName = "总收入";
            } else if (index == 2) {
                statusName = "冻结中收入";
            } else if (index == 3) {
                statusName = "未冻结收入";
            } else if (index == 4) {
                statusName = "支出";
            }
        } else {
            if (index == 0) {
                statusName = "全部";
            } else if (index == 1) {
                statusName = "货款";
            } else if (index == 2) {
                statusName = "服务费";
            } else if (index == 3) {
                statusName = "提现";
            } else if (index == 4) {
                statusName = "自营";
            }
        }
        return statusName;
    }

    /**
     * Check whether the current shop is agent.
     *
     * @return isAgent
     */
    public static boolean isAgent() {
        // Missing cached agent info counts as not an agent, so this never throws for a fresh
        // install.
        RetailTokenBean.DataBean dataBean = AgentInfoUtils.loadAgentInfo();
        if (dataBean == null) {
            return false;
        }
        return dataBean.isAgent;
    }

    /**
     * Only exactly 1 gives true; 0, negatives and any other value give false.
     */
    public static boolean isStatusOne(int supportAlipayForeignExchange) {
        if (supportAlipayForeignExchange == 1) {
            return true;
        }
        return false;
    }

    public static boolean isEnabled() {
        return true;
    }

    /**
     * 点击事件防抖处理
     */
    public static void openPageWithClickGuard(Activity activity, ClickUtils.ClickAssist mClickAssist) {
        // Null arguments are ignored, and so are taps that the ClickAssist reports as too fast.
        // Repeated taps inside its window therefore do not open the apply page again.
        if (activity == null || mClickAssist == null) return;
        if (mClickAssist.isFastDoubleClick()) return;
        RetailNavigator.openApplyAuthorizedStore(activity, null, 0);
    }

    /**
     * 切换到店主
     *
     */
    public static void switchToShopKeeper(Activity activity, String storeNumber) {
        // Only the success status of the response is used; the body itself is not read.
        HttpRequest.post(RetailApi.getShopInfoById(storeNumber), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (resultCode.isSuccess()) {
                    // The bean returned by loadAgentInfo is modified and saved again as JSON. If
                    // no agent info is cached, the method stops without any message.
                    RetailTokenBean.DataBean bean = AgentInfoUtils.loadAgentInfo();
                    if (bean == null) return;
                    bean.isShopKeeper = true;
                    SharedPreferencesUtils.putObjectAsJson("na_agent_info", bean);
                    // This is skipped if the activity has finished while the request was running.
                    // Any existing ShopNewHomeActivity is finished before the new one is opened,
                    // so the new instance does not stack on an old one. The caller is finished
                    // last, after the launch.
                    if (activity != null && !activity.isFinishing()) {
                        ActivityUtils.getManager().finishActivity(ShopNewHomeActivity.class);
                        ActivityNavigator.openClass(activity, ShopNewHomeActivity.class);
                        ActivityUtils.getManager().finishActivity(activity);
                    }
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                ToastUtils.showShort("网络异常，请重试");
            }
        });
    }

    /**
     * json转map
     */
    public static Map<String, Object> jsonToMap(@NonNull String json) throws JSONException {
        // An empty string returns null, not an empty map, even though the parameter is marked
        // @NonNull. Malformed JSON propagates a JSONException.
        if (TextUtils.isEmpty(json)) return null;
        JSONObject jsonObject = new JSONObject(json);
        return toMap(jsonObject);
    }

    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        // The JSONObject.NULL sentinel maps to an empty HashMap; any other object is converted
        // recursively.
        return object != JSONObject.NULL ? jsonObjectToMap(object) : map;
    }

    /**
     * Nested arrays become Lists and nested objects become Maps at any depth. Scalars, including
     * JSONObject.NULL, are kept as they are. For example, [1,{"a":[2]}] becomes [1, {a=[2]}].
     */
    private static List<Object> jsonArrayToList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                value = jsonArrayToList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = jsonObjectToMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

    /**
     * Because the result is a HashMap, key order from the JSON text is not kept. Duplicate keys
     * cannot occur, since JSONObject rejects them while parsing.
     */
    private static Map<String, Object> jsonObjectToMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = object.get(key);
            if (value instanceof JSONArray) {
                value = jsonArrayToList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = jsonObjectToMap((JSONObject) value);
            }
            map.put(key, value);
        }
        return map;
    }

    /**
     * 将逗号分隔的星期标记转为中文星期描述（值为"0"的位置计入）
     */
    public static String formatWeekDays(String value) {
        // Each position whose entry is "0" adds a weekday, with index 0 meaning Monday through
        // index 6 meaning Sunday. Positions from 7 on are ignored. For example, "0, 1, 0" becomes
        // "周一，周三". If no entry is "0", the substring on the empty result throws and the catch
        // returns "". A null value also ends in "".
        String weekDaysStr = "";
        try {
            List<String> weekDays = Arrays.asList((value.replace(" ", "").split(",")));
            int index = 0;
            int size = weekDays.size();
            for (int i = 0; i < size; i++) {
                String day = weekDays.get(i);
                if ("0".equals(day)) {
                    index = i;
                    if (index == 0) {
                        weekDaysStr += "周一，";
                    }
                    if (index == 1) {
                        weekDaysStr += "周二，";
                    }
                    if (index == 2) {
                        weekDaysStr += "周三，";
                    }
                    if (index == 3) {
                        weekDaysStr += "周四，";
                    }
                    if (index == 4) {
                        weekDaysStr += "周五，";
                    }
                    if (index == 5) {
                        weekDaysStr += "周六，";
                    }
                    if (index == 6) {
                        weekDaysStr += "周日，";
                    }
                }
            }
            // The full seven-day string matches only when all seven entries are "0", because days
            // are always appended in Monday-to-Sunday order.
            if ("周一，周二，周三，周四，周五，周六，周日，".equals(weekDaysStr)) {
                weekDaysStr = "每天";
            } else {
                // Removes the trailing full-width comma that every appended day carries.
                if (weekDaysStr.substring(weekDaysStr.length() - 1).equals("，")) {
                    weekDaysStr = weekDaysStr.substring(0, weekDaysStr.length() - 1);
                }
            }
            return weekDaysStr;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
