/*
 * Holds the data types for the WebView's JS bridge: InputParam parses a request of id, method and
 * data, handlers turn that data into a payload bean such as JSShareBean, and OutputParam wraps the
 * reply with the same id and method and serializes it to JSON. Success replies come from the
 * public OutputParam constructor and failures from fail, and both use -1 and null when no request
 * is given. JSPayment and JSShareBean read fields straight from a JSON string and leave them empty
 * or null when keys are missing or parsing fails.
 */
package meldaria.aye_aye_paste_android.app.utils.web;

import meldaria.aye_aye_paste_android.app.utils.JsonUtils;

import dev.utils.common.DevCommonUtils;
import dev.utils.common.ObjectUtils;


import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述: JS 交互模式 数据实体
 */
public class JSBean {

    private static final String TAG = JSBean.class.getSimpleName();

    // 请求结果 - 成功
    private static final String RESULT_SUCCESS = "success";
    // 请求结果 - 失败
    private static final String RESULT_FAIL = "fail";
    // 关键字
    private static final String KEY_ID = "id";
    /**
     * KEY_ID, KEY_METHOD and KEY_DATA are the request keys InputParam reads; KEY_ID also picks the
     * branch in getJSShareBean.
     */
    private static final String KEY_METHOD = "method";
    private static final String KEY_DATA = "data";

    /**
     * 地址映射实体类
     */
    public class JSRouter {

        // 类型
        public String type;
        // 参数
        public Params data;
        public String url;

        /**
         * 参数 JSON 来源
         */
        public class Params {
            public String url;
        }
    }

    /**
     * Location 基础信息返回
     * latitude	地址纬度
     * longitude	地址经度
     * address	地址描述
     */
    public static class JSLocationBean {
        public String latitude;
        public String longitude;
        public String address;
    }

    /**
     * Like JSRouter and JSPayment this is a non-static inner class, so creating one needs an
     * enclosing JSBean instance.
     */
    public class JSAlbum{
        public String imgUrl;
    }

    /**
     * 调用支付的返回参数
     */
    public class JSPayment {
        /**
         * Stays null when the input has no "payment" object or cannot be parsed, and
         * payPlatformEnum then stays null as well.
         */
        public JSONObject payment;
        public String payPlatformEnum;
        public String charge;

        public JSPayment(String jsonData) {
            // This block catches any exception, so a missing "payment" key or payPlatformEnum, on
            // which getString throws, is logged and skipped.
            try {
                JSONObject data = new JSONObject(jsonData);
                payment = data.getJSONObject("payment");
                if (ObjectUtils.isNotEmpty(payment)) {
                    payPlatformEnum = payment.getString("payPlatformEnum");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The input is parsed again in a separate block so charge is still read when the
            // payment part failed; a missing "charge" leaves it null.
            try {
                charge = new JSONObject(jsonData).getString("charge");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 分享信息
     */
    public static class JSShareBean {

        public String title;//标题
        public String desc;// 描述
        public String imgUrl;// 图片地址
        public String link;//点击后跳转的地址

        // 小程序参数
        public boolean isShow;// 是否分享到微信小程序
        public String userName;// 微信小程序中的原始ID
        public String path;// 微信小程序中的页面路径

        /**
         * When dataStr has an "id" key, the bean is parsed from inputParam.data rather than from
         * dataStr, which then only decides the branch; otherwise fields are read by hand from
         * dataStr.
         */
        public static JSShareBean getJSShareBean(String dataStr, JSBean.InputParam inputParam) {
            try {
                JSONObject obj = new JSONObject(dataStr);
                // 是否存在 id 标识
                boolean haveId = obj.has(KEY_ID);
                if (haveId) {
                    return inputParam.fromJson(JSShareBean.class);
                } else {
                    // On this path isShow, userName and path are never set and keep false and
                    // null.
                    JSShareBean jsBean = new JSShareBean();
                    jsBean.desc = obj.optString("desc");
                    jsBean.title = obj.optString("title");
                    // Each pair of alias keys is read in order, logImagePath before imgUrl and url
                    // before link, so the later key wins when both are present; e.g.
                    // {"url":"a","link":"b"} gives link "b".
                    if (obj.has("logImagePath")) {
                        jsBean.imgUrl = obj.optString("logImagePath");
                    }

                    if (obj.has("url")) {
                        jsBean.link = obj.optString("url");
                    }

                    if (obj.has("imgUrl")) {
                        jsBean.imgUrl = obj.optString("imgUrl");
                    }

                    if (obj.has("link")) {
                        jsBean.link = obj.optString("link");
                    }

                    // The bean is dropped, and null returned, when BarUtils.J holds for the four
                    // collected fields.
                    if (DevCommonUtils.isAnyEmpty(jsBean.title, jsBean.desc, jsBean.imgUrl, jsBean.link)) {
                        return null;
                    }
                    return jsBean;
                }
            } catch (Exception e) {
                // Failures such as dataStr not being a JSON object are logged and fall through to
                // return null.
                dev.utils.app.logger.DevLogger.eTag(TAG, e, "getJSShareBean");
            }
            return null;
        }
    }

    /**
     * 用户信息
     */
    public static class JSUserInfo {
        public long userId;// 用户ID
        public String nickName;// 昵称
        public String avatarUrl;// 头像地址
        public String mobile;// 手机号
        public int laiaiNumber;// 来爱号
        public String publicKey;// 公钥
        public String accessToken;
        public String accessTokenRetail;
    }

    /**
     * JS 交互 - 地址转换基本信息实体类
     */
    public static class JSAddressBean {
        public String longitude;
        public String latitude;
        public String address;//	地址描述
        public String name;
    }


    /**
     * JS 交互 - 输入参数
     */
    public static class InputParam {

        // 输入的唯一标识
        public long id;
        // 请求方法名称
        public String method;
        // 实体的数据
        public String data;

        /**
         * Unparsable input is swallowed, leaving id 0 and method and data null; a missing key
         * gives id 0 or an empty string.
         */
        public InputParam(String inputData) {
            dev.utils.app.logger.DevLogger.dTag(TAG, "输入数据: " + inputData);
            try {
                JSONObject obj = new JSONObject(inputData);
                id = obj.optLong(KEY_ID);
                method = obj.optString(KEY_METHOD);
                // A nested object under "data" is returned by optString as its JSON text, which
                // fromJson can later parse.
                data = obj.optString(KEY_DATA);
            } catch (Exception e) {
            }
        }

        /**
         * 返回对应的 JAVA 实体
         * @param clazz 实体类
         * @param <T> 实例类型
         * @return 实体类
         */
        public <T> T fromJson(Class<T> clazz) {
            return JsonUtils.fromJson(data, clazz);
        }
    }

    /**
     * Js 交互 - 输出参数
     */
    public static class OutputParam<T> {
        // 输入参数对应
        public long id;
        // 返回结果
        public String result;
        // 返回的实体
        public T data;
        // 失败，对应返回的 错误信息
        public String message;
        // 输入参数对应的方法名称
        public String method;

        /**
         * Always marks the reply as success; a null inputParam gives id -1 and method null.
         */
        public OutputParam(JSBean.InputParam inputParam, T body) {
            this.result = JSBean.RESULT_SUCCESS;
            this.id = inputParam != null ? inputParam.id : -1;
            this.data = body;
            this.method = inputParam != null ? inputParam.method : null;
        }

        /**
         * Used only by fail, to set the fail result and a message with no data.
         */
        private OutputParam(long id, String result, T data, String message, String method) {
            this.id = id;
            this.result = result;
            this.data = data;
            this.message = message;
            this.method = method;
        }

        public String toJson() {
            // Serializes the whole object, so id, result, data, message and method all form the
            // reply JSON.
            return JsonUtils.toJson(this);
        }

        /**
         * 直接返回 失败
         */
        public static String fail(JSBean.InputParam inputParam, String message) {
            // Same -1 and null defaults as the public constructor, so a failure without a request
            // keeps the reply shape.
            long id = inputParam != null ? inputParam.id : -1;
            String method = inputParam != null ? inputParam.method : null;
            return new OutputParam<>(id, JSBean.RESULT_FAIL, null, message, method).toJson();
        }
    }
}
