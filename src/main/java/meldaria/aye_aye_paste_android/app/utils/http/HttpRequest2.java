/*
 * Holds the settings of one HTTP request: URL, method (GET unless setMethod changes it), headers,
 * an encoded body, cache and network flags, and a status code that starts at -1. The two factories
 * decide where the body comes from: withParams encodes an object map into a query-string body and
 * sets paramsMode, while withBody keeps a caller string as it is and sets rawBodyMode. Most
 * setters return this so options can be chained, and setExtra, setTag and tag all write the same
 * field.
 */
package meldaria.aye_aye_paste_android.app.utils.http;

import android.net.Uri;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

public class HttpRequest2 {
    /**
     * setCode is protected, so only this package or a subclass can change it from its starting
     * value.
     */
    private int code = -1;
    private String url = null;
    private HttpErrors.HttpMethod method;
    private String body;
    private HashMap<String, String> headers;
    private String cacheKey;
    /**
     * Shared by setExtra, setTag and tag, so whichever is called last decides what getExtra
     * returns.
     */
    private Object extra;
    private boolean forceNetwork;
    private boolean useCache;
    /**
     * Set only by the factories; both constructors leave paramsMode and rawBodyMode false.
     */
    private boolean paramsMode;
    private boolean rawBodyMode;
    private HashMap<String, Object> params;

    public HttpRequest2(String url) {
        this.method = HttpErrors.HttpMethod.GET;
        this.body = null;
        this.headers = new HashMap();
        this.cacheKey = null;
        this.extra = null;
        this.forceNetwork = false;
        this.useCache = false;
        this.paramsMode = false;
        this.rawBodyMode = false;
        this.params = new HashMap();
        this.url = url;
    }

    public HttpRequest2(String url, HashMap<String, String> headers) {
        this.method = HttpErrors.HttpMethod.GET;
        this.body = null;
        this.headers = new HashMap();
        this.cacheKey = null;
        this.extra = null;
        this.forceNetwork = false;
        this.useCache = false;
        this.paramsMode = false;
        this.rawBodyMode = false;
        this.params = new HashMap();
        this.url = url;
        // Replaces the empty map made above with the caller's map itself, so later edits to that
        // map show through getHeaders.
        this.headers = headers;
        this.body = buildQueryString(headers);
    }

    public static HttpRequest2 withParams(String url, HashMap<String, Object> params) {
        HttpRequest2 req = new HttpRequest2(url);
        req.url = url;
        req.params = params;
        // The body is encoded once here as a String; editing the params map afterwards changes
        // getParams but not getBody.
        req.body = buildObjectQuery(params);
        req.paramsMode = true;
        return req;
    }

    public static HttpRequest2 withBody(String url, String bodyString) {
        HttpRequest2 req = new HttpRequest2(url);
        req.url = url;
        // Stored without any encoding; params keeps the empty map the constructor created.
        req.body = bodyString;
        req.paramsMode = false;
        req.rawBodyMode = true;
        return req;
    }

    // Joins entries as key=value pairs separated by '&', skipping null keys.
    private static String buildQueryString(HashMap<String, String> params) {
        // Example: {a=1, b=null} gives "a=1&b=" or "b=&a=1", since HashMap order is not fixed.
        // Keys and values are URL-encoded (UTF-8, a space as %20).
        if (params != null) {
            StringBuilder builder = new StringBuilder();
            Iterator iterator = params.entrySet().iterator();

            while (true) {
                Entry entry;
                Object key;
                do {
                    if (!iterator.hasNext()) {
                        // Every pair ends with '&', so dropping the last character removes the
                        // trailing separator; an empty map, or one with only null keys, leaves the
                        // builder empty and returns "".
                        int len = builder.length();
                        if (len != 0) {
                            builder.setLength(len - 1);
                        }

                        return builder.toString();
                    }

                    entry = (Entry) iterator.next();
                    key = entry.getKey();
                } while (key == null);

                String value = (String) entry.getValue();
                builder.append(Uri.encode(key.toString()) + "=");
                if (value != null) {
                    builder.append(Uri.encode(value));
                }

                builder.append("&");
            }
        } else {
            // A null map gives the same empty string as an empty one.
            return "";
        }
    }

    /**
     * Same format as buildQueryString, but each value's toString is encoded.
     */
    private static String buildObjectQuery(HashMap<String, Object> params) {
        if (params != null) {
            StringBuilder builder = new StringBuilder();
            Iterator iterator = params.entrySet().iterator();

            while (true) {
                Entry entry;
                Object key;
                do {
                    if (!iterator.hasNext()) {
                        int len = builder.length();
                        if (len != 0) {
                            builder.setLength(len - 1);
                        }

                        return builder.toString();
                    }

                    entry = (Entry) iterator.next();
                    key = entry.getKey();
                } while (key == null);

                Object objValue = entry.getValue();
                builder.append(Uri.encode(key.toString()) + "=");
                if (objValue != null) {
                    // Example: {n=3, ok=true} gives "n=3&ok=true" in some order; a null value
                    // still writes "key=" with nothing after it.
                    builder.append(Uri.encode(objValue.toString()));
                }

                builder.append("&");
            }
        } else {
            return "";
        }
    }

    public int getCode() {
        return this.code;
    }

    public String getCacheKey() {
        return this.cacheKey;
    }

    public HashMap<String, String> getHeaders() {
        return this.headers;
    }

    public HashMap<String, Object> getParams() {
        return this.params;
    }

    public HttpErrors.HttpMethod getMethod() {
        return this.method;
    }

    public String getBody() {
        return this.body;
    }

    public Object getExtra() {
        return this.extra;
    }

    public String getUrl() {
        return this.url;
    }

    public boolean isUseCache() {
        return this.useCache;
    }

    public boolean isParamsMode() {
        return this.paramsMode;
    }

    public boolean isRawBodyMode() {
        return this.rawBodyMode;
    }

    public boolean isForceNetwork() {
        return this.forceNetwork;
    }

    protected void setCode(int code) {
        this.code = code;
    }

    public HttpRequest2 setUseCache(boolean useCache) {
        this.useCache = useCache;
        return this;
    }

    /**
     * Unlike the fluent setters, setCacheKey and setMethod return void and must be called as
     * separate statements.
     */
    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setMethod(HttpErrors.HttpMethod method) {
        this.method = method;
    }

    public HttpRequest2 setExtra(Object extra) {
        this.extra = extra;
        return this;
    }

    /**
     * 请求 tag, 用于 HttpRequest.cancelByTag
     */
    public HttpRequest2 setTag(Object tag) {
        this.extra = tag;
        return this;
    }

    public HttpRequest2 tag(Object tag) {
        // Alias for setTag, returning the same request.
        return setTag(tag);
    }

    public HttpRequest2 setForceNetwork(boolean forceNetwork) {
        this.forceNetwork = forceNetwork;
        return this;
    }
}
