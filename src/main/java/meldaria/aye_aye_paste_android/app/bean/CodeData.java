/*
 * Turns a server JSON reply into a status object holding a code, an alert flag and a message. The
 * public getCodeData(String) maps null to an empty string, and initCodeData turns empty or
 * unparsable text into a CODE_ERROR result. The private getCodeData(JSONObject) copies code,
 * alertIf and msg through getJsonObjectKey, which matches keys regardless of case. isCodeSuccess
 * and isCodeNodata compare the stored code with two fixed constants.
 */
package meldaria.aye_aye_paste_android.app.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import dev.utils.app.logger.DevLogger;

import java.util.Iterator;

public class CodeData {
    /* 支持的Code码 */
    /**
     * 操作成功
     */
    private static final String CODE_NORMAL = "0000";
    /**
     * 没有数据
     */
    private static final String CODE_NODATA = "0001";
    /**
     * 系统错误
     */
    private static final String CODE_ERROR = "Laiai_1111";
    /**
     * key 对应的变量信息
     */
    private static final String CD_KEY_CODE = "code";
    private static final String CD_KEY_ALERTIF = "alertIf";
    private static final String CD_KEY_MSG = "msg";
    /**
     * 打印数据
     */
    private static final String TAG = "CodeUtil";

    /**
     * 当前返回的数据中的code
     */
    private String mCode;
    /**
     * 当code非success时，表示是否提示msg消息，取值:true/false
     */
    private boolean mAlertIf = false;
    /**
     * 当code非success时，需要提示的消息。
     */
    private String mMessage = null;


    /**
     * 将获取到的Json字符串 转成CodeData实体
     */
    public static CodeData getCodeData(String jsonMsg) {
        // A null reply becomes an empty string so it takes the same CODE_ERROR path as an empty
        // one.
        if (jsonMsg != null) {
            return initCodeData(jsonMsg);
        } else {
            return initCodeData("");
        }
    }

    /**
     * 获取json的key，key值不区分大小写，并优先考虑正确大小写key
     */
    private static String getJsonObjectKey(JSONObject json, String keyword) {
        // An exact-case key wins. Otherwise the first key in keySet iteration order that matches
        // ignoring case is used, and null is returned when none matches. Example: keyword code
        // with only the key CODE present returns CODE.
        String jsonKey = keyword;
        if (json.containsKey(keyword)) { //比较key
            jsonKey = keyword;
        } else {
            jsonKey = null;
            Iterator<String> iterator = json.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (!TextUtils.isEmpty(key) && key.equalsIgnoreCase(keyword)) {
                    jsonKey = key;
                    break;
                }
            }
        }
        return jsonKey;
    }

    private static CodeData initCodeData(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return new CodeData(CODE_ERROR);
        } else {
            try {
                // Text that is not a JSON object makes parsing throw; the catch logs it and
                // returns CODE_ERROR instead of passing the exception on.
                JSONObject json = JSON.parseObject(jsonString);
                return getCodeData(json);
            } catch (Exception ex) {
                DevLogger.d(TAG + ex.toString());
                ex.printStackTrace();
                return new CodeData(CODE_ERROR);
            }
        }
    }

    public CodeData(String mCode) {
        super();
        this.mCode = mCode;
    }

    public CodeData(String mCode, boolean mAlertIf) {
        super();
        this.mCode = mCode;
        this.mAlertIf = mAlertIf;
    }

    public CodeData(String mCode, boolean mAlertIf, String mMessage) {
        super();
        this.mCode = mCode;
        this.mAlertIf = mAlertIf;
        this.mMessage = mMessage;
    }


    /**
     * 是否成功操作
     */
    public boolean isCodeSuccess() {
        if (mCode.equals(CODE_NORMAL)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isCodeNodata() {
        if (mCode.equals(CODE_NODATA)) {
            return true;
        } else {
            return false;
        }
    }

    public String getMsg() {
        return mMessage;
    }

    public boolean isAlertIf() {
        return mAlertIf;
    }


    //	"alertIf":false, "msg":"等级不足"
    private static CodeData getCodeData(JSONObject json) {
        // Starts as CODE_ERROR, so a reply without a code key in any case reports an error.
        // alertIf stays false and msg null when their keys are missing. Example: keys Code 0000
        // and MSG ok give code 0000, which isCodeSuccess accepts, and message ok.
        CodeData cd = new CodeData(CODE_ERROR);
        if (json != null) {
            String key_code, key_alertIf, key_msg;
            key_code = getJsonObjectKey(json, CD_KEY_CODE);
            key_alertIf = getJsonObjectKey(json, CD_KEY_ALERTIF);
            key_msg = getJsonObjectKey(json, CD_KEY_MSG);

            if (key_code != null) {
                cd.mCode = json.getString(key_code);
            }
            if (key_alertIf != null) {
                cd.mAlertIf = json.getBoolean(key_alertIf);
            }
            if (key_msg != null) {
                cd.mMessage = json.getString(key_msg);
            }
        }
        return cd;
    }


}
