/*
 * Fixes the callback's result type to JSONObject by setting the inherited clas field at
 * construction.
 */
package meldaria.aye_aye_paste_android.app.utils.http;

import org.json.JSONObject;

/**
 * detail: 请求回调, 返回结果为 JSONObject
 */
public abstract class HttpCallback extends AbsCallback<JSONObject> {

    public HttpCallback() {
        this.clas = JSONObject.class;
    }
}
