/*
 * Pulls a numeric status code and an optional message out of a JSON reply using fastjson. parse
 * turns text into a JSONObject and hands it to fromJsonObject, which finds the code key
 * case-insensitively and fills code and msg; parseCustom reads the two fields the other way round.
 * Sentinel codes mark failure: -1499 means nothing was read and -1495 means parsing threw before a
 * code was set. isSuccess accepts only 1 or 200.
 */
package meldaria.aye_aye_paste_android.app.utils.http;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Iterator;

public class MessageCode {
    private static final String TAG = "MessageCode";
    private int code;
    private String msg;

    private MessageCode() {
        this.code = -1499;
        this.msg = null;
    }

    // Returns the key matching "code" ignoring case, or "code" if none is found.
    private static String findCodeKey(JSONObject json) {
        String key = "code";
        // An exact "code" key wins; otherwise the first key matching in another case, such as
        // "Code", is taken in keySet iteration order.
        if (!json.containsKey("code")) {
            Iterator<String> iterator = json.keySet().iterator();

            while (iterator.hasNext()) {
                String it = iterator.next();
                if (!TextUtils.isEmpty(it) && it.equalsIgnoreCase("code")) {
                    key = it;
                    break;
                }
            }
        }

        return key;
    }

    public static MessageCode fromJsonObject(JSONObject json) {
        MessageCode result = new MessageCode(-1499);
        if (json == null) {
            return result;
        } else {
            try {
                String msgCode_key = findCodeKey(json);
                boolean hasCode = json.containsKey(msgCode_key);
                boolean hasMsg = json.containsKey("msg");
                // Example: {"Code":200,"msg":"ok"} gives code 200 and msg "ok"; {"code":5} gives 5
                // and null; with neither key the result stays -1499.
                if (hasCode && hasMsg) {
                    result.code = json.getIntValue(msgCode_key);
                    result.msg = json.getString("msg");
                } else if (hasCode && !hasMsg) {
                    result.code = json.getIntValue(msgCode_key);
                    result.msg = null;
                } else if (!hasCode && hasMsg) {
                    result.code = json.getIntValue("msg");
                    result.msg = null;
                }
            } catch (Exception e) {
                Log.e("MessageCode", "getMessageCode(json)", e);
                // Keeps a code already read before the failure; only an untouched result is marked
                // -1495.
                if (result.code == -1499) {
                    result.code = -1495;
                }
            }

            return result;
        }
    }

    public static MessageCode parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return new MessageCode(-1499);
        } else {
            try {
                // Text fastjson cannot parse throws here and returns -1495 instead of reaching the
                // caller.
                JSONObject object = JSON.parseObject(json);
                return fromJsonObject(object);
            } catch (Exception e) {
                return new MessageCode(-1495);
            }
        }
    }

    // Reads the code from "msg" and the message from the code key.
    public static MessageCode parseCustom(String json) {
        MessageCode result = new MessageCode(-1499);
        if (TextUtils.isEmpty(json)) {
            return result;
        } else {
            // Unlike parse, a parse exception from this line is not caught and reaches the caller.
            JSONObject object = JSON.parseObject(json);
            if (object == null) {
                return result;
            } else {
                try {
                    String codeKey = findCodeKey(object);
                    // Example: {"msg":7,"code":"done"} gives code 7 and msg "done".
                    result.code = object.getIntValue("msg");
                    result.msg = object.getString(codeKey);
                } catch (Exception e) {
                    Log.e("MessageCode", "getMessageCodeCustom(json)", e);
                    if (result.code == -1499) {
                        result.code = -1495;
                    }
                }

                return result;
            }
        }
    }

    private boolean isSuccessCode(int code) {
        return code == 1 ? true : code == 200;
    }

    public int getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }

    public boolean isSuccess() {
        return this.isSuccessCode(this.code);
    }

    private MessageCode(int code) {
        this.msg = null;
        this.code = code;
    }

    private MessageCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
