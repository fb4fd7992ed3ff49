/*
 * Builds OkHttp requests from HttpRequest2 objects, sends them and routes the answers back to
 * AbsCallback instances. The build methods turn a request's params, headers map or raw body into a
 * form, JSON or multipart body, and most of them attach headers from addHeaders signed by
 * buildSignedParams. doRequest and doAuthRequest give each call an id, record it in the static
 * pendingCalls map that the cancel methods search, and hand it to an async callback or a task
 * thread. Those report back through deliverOnMainThread, which checks for a logged-out code before
 * deliverResult converts the body to the callback's type.
 */
package meldaria.aye_aye_paste_android.app.utils.http;

import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.bean.RetailTokenBean;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.retail.bean.ShopHomeListBean;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import crypto.HashUtils;

import dev.utils.app.AppVersionUtils;
import dev.utils.app.DeviceUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.app.SDCardUtils;
import dev.utils.common.DevCommonUtils;
import dev.utils.common.FileUtils;
import dev.utils.common.DevStringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 网络请求管理类
 */
final class HttpManager {
    /**
     * Log tag used with DevLogger by this class and, through getTag, by the callback and task
     * classes.
     */
    private static final String TAG = "e";
    /**
     * Tag put on requests re-sent by refreshTokenAndRetry in place of their original tag, so
     * cancelByTag with this value reaches those retries.
     */
    private static final String INVALID_TOKEN = "invalid";
    /**
     * Maps request id to in-flight Call. Entries are added before dispatch and removed by the
     * callbacks, the tasks and the cancel methods.
     */
    private static final ConcurrentHashMap<Integer, Call> pendingCalls = new ConcurrentHashMap<>();
    /**
     * Shared by getInstance and getAuthInstance. Being volatile lets the double-checked locking
     * there publish a fully built object.
     */
    private static volatile HttpManager instance = null;
    /**
     * Built lazily with a ServerSetting interceptor unless setClient was given one.
     */
    private static OkHttpClient defaultClient = null;
    /**
     * Follows the same lazy scheme, for the client that callAuth falls back to.
     */
    private static OkHttpClient authClient = null;

    /**
     * Creates the auth client on first use through setAuthClient(null); later calls return the
     * stored one.
     */
    public static OkHttpClient getAuthClient() {
        if (authClient == null) {
            return setAuthClient(null);
        }
        return authClient;
    }

    /**
     * Replaces the default client; null builds a fresh one with only the ServerSetting
     * interceptor. Calls already created keep the client they were made from.
     */
    public static OkHttpClient setClient(OkHttpClient client) {
        if (client == null)
            defaultClient = new OkHttpClient.Builder().addInterceptor(new ServerSetting()).build();
        else
            defaultClient = client;
        return defaultClient;
    }

    public static OkHttpClient setAuthClient(OkHttpClient client) {
        if (client == null)
            authClient = new OkHttpClient.Builder().addInterceptor(new ServerSetting()).build();
        else
            authClient = client;
        return authClient;
    }

    /**
     * 执行Request请求
     *
     * @param client
     * @param request
     * @return
     */
    private Call callDefault(OkHttpClient client, Request request) {
        // A caller-supplied client wins. The execute methods all pass null here, so they use the
        // default client.
        if (client != null) {
            return client.newCall(request);
        }
        return getDefaultClient().newCall(request);
    }

    private Call callAuth(OkHttpClient client, Request request) {
        if (client != null) {
            return client.newCall(request);
        }
        return getAuthClient().newCall(request);
    }

    /**
     * 返回HttpRequest属性数据内容
     *
     * @param request
     * @return
     */
    public static Request buildRequest(HttpRequest2 request) {
        // A null request yields null, and doRequest treats a null Request as nothing to send and
        // returns false.
        if (request == null) return null;
        // Created up front but only turned into the body on the form path.
        FormBody.Builder builder = new FormBody.Builder();
        RequestBody body = null;
        // isUseCache selects a JSON body. Within it, params mode serialises getParams, raw body
        // mode sends getBody unchanged, and otherwise the getHeaders map is serialised.
        if (request.isUseCache()) {
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            if (request.isParamsMode()) {
                body = RequestBody.create(mediaType, new Gson().toJson(request.getParams()));
            } else {
                if (request.isRawBodyMode())
                    body = RequestBody.create(mediaType, request.getBody());
                else
                    body = RequestBody.create(mediaType, new Gson().toJson(request.getHeaders()));
            }
        } else {
            // Headers map first, then params. Null keys or values are skipped, and a key present
            // in both maps appears twice in the form.
            addStringParams(builder, request.getHeaders());
            addObjectParams(builder, request.getParams());
            body = builder.build();
        }


        // The stored token is read at build time. A token refreshed later reaches an already built
        // request only through withAccessToken.
        String accessToken = SharedPreferencesUtils.getString("retailToken", "");
        Request.Builder requestBuilder = new Request.Builder()
                .url(request.getUrl())
                .post(body).tag(request.getExtra());
        // The signature is taken from the same map the body came from, sorted, so it does not
        // depend on the map's iteration order.
        addHeaders(buildSignedParams(request), accessToken, requestBuilder);
        return requestBuilder.build();
    }

    /**
     * Content type given to every uploaded file part, whatever the file actually contains.
     */
    private static final MediaType PNG_TYPE = MediaType .parse("image/png");

    /**
     * 返回HttpRequest属性数据内容
     *
     * @param request  请求数据
     * @param fileName 文件请求参数
     * @param file     文件
     * @return Request
     */
    public static Request buildFileRequest(HttpRequest2 request, String fileName, File file) {
        if (request == null) return null;

        // Multipart form: each headers-map entry is a text field and the file is one part named
        // fileName, carrying the file's own name. No signed headers or tag are added by this
        // builder.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        // 添加HttpRequest
        if (request.getHeaders() != null) {
            HashMap<String, String> headers = request.getHeaders();
            for (String key : headers.keySet()) {
                builder.addFormDataPart(key, headers.get(key));
            }
        }
        // A null file leaves a form with only the text fields.
        if (file != null) {
            builder.addFormDataPart(fileName, file.getName(), RequestBody.create(PNG_TYPE, file));
        }
        MultipartBody body = builder.build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(request.getUrl());
        requestBuilder.post(body);
        return requestBuilder.build();
    }

    /**
     * 返回HttpRequest属性数据内容
     *
     * @param request  请求数据
     * @param fileName 文件请求参数
     * @param files    文件
     * @return Request
     */
    public static Request buildFilesRequest(HttpRequest2 request, String fileName, List<File> files) {
        if (request == null) return null;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        // 添加HttpRequest
        if (request.getHeaders() != null) {
            HashMap<String, String> headers = request.getHeaders();
            for (String key : headers.keySet()) {
                builder.addFormDataPart(key, headers.get(key));
            }
        }
        if (files != null) {
            // Every file goes under the same field name, one part per file, in list order.
            for (final File file : files) {
                builder.addFormDataPart(fileName, file.getName(), RequestBody.create(PNG_TYPE, file));
            }
        }
        MultipartBody body = builder.build();
        Request.Builder requestBuilder = new Request.Builder();

        requestBuilder.url(request.getUrl());
        requestBuilder.post(body);
        return requestBuilder.build();
    }

    /**
     * 返回HttpRequest属性数据内容
     *
     * @param request  文件请求数据
     * @param fileName 文件请求参数
     * @param file     文件
     * @return Request
     */
    public static Request buildFileRequestWithParams(HttpRequest2 request, String fileName, File file) {
        // Requires a non-null request, since there is no null guard before getHeaders.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // 添加HttpRequest
        if (request.getHeaders() != null) {
            HashMap<String, String> headers = request.getHeaders();
            for (String key : headers.keySet()) {
                builder.addFormDataPart(key, headers.get(key));
            }
        }
        if (file != null) {
            builder.addFormDataPart(fileName, file.getName(), RequestBody.create(PNG_TYPE, file));
        }
        Request.Builder requestBuilder = new Request.Builder();
        String accessToken = SharedPreferencesUtils.getString("retailToken", "");
        // The signature covers only the map buildSignedParams reads, never the file bytes.
        addHeaders(buildSignedParams(request), accessToken, requestBuilder);
        return requestBuilder.url(request.getUrl())
                .post(builder.build()).build();
    }

    /**
     * 结果回调
     *
     * @param request  HttpRequest
     * @param callback CallBack
     * @param result   请求返回结果
     */
    @SuppressWarnings("unchecked")
    private void deliverResult(HttpRequest2 request, AbsCallback callback, String result) {
        // The conversion is chosen from the callback's declared type. A null type fails with
        // ClassNotFoundException before any parsing.
        Class<?> modelType = callback.getTClass();
        if (modelType == null) {
            callback.onFailure(request, new ClassNotFoundException());
            return;
        }
        if (modelType == String.class) {
            // The try also wraps onSuccess, so an exception thrown inside the caller's own handler
            // is reported to the same callback's onFailure.
            try {
                callback.onSuccess(request, result);
            } catch (Exception ex) {
                ex.printStackTrace();
                callback.onFailure(request, ex);
            }
        } else if (modelType == JSONObject.class) {
            try {
                // A body that is not a JSON object, such as an array or an empty string, makes the
                // org.json constructor throw and goes to onFailure.
                callback.onSuccess(request, new JSONObject(result));
            } catch (Exception ex) {
                ex.printStackTrace();
                callback.onFailure(request, ex);
            }
        } else if (modelType == com.alibaba.fastjson.JSONObject.class) {
            try {
                callback.onSuccess(request, com.alibaba.fastjson.JSON.parseObject(result));
            } catch (Exception ex) {
                ex.printStackTrace();
                callback.onFailure(request, ex);
            }
        } else if (modelType == JsonObject.class) {
            try {
                // getAsJsonObject throws IllegalStateException when the top level is not an
                // object, which ends in onFailure.
                callback.onSuccess(request, new JsonParser().parse(result).getAsJsonObject());
            } catch (Exception ex) {
                ex.printStackTrace();
                callback.onFailure(request, ex);
            }
        } else {
            try {
                // Any other type is bound by Gson. An empty body yields null, which is passed to
                // onSuccess rather than treated as a failure.
                Object gsonObj = new Gson().fromJson(result, modelType);
                callback.onSuccess(request, gsonObj);
            } catch (Exception ex) {
                callback.onFailure(request, ex);
            }
        }
    }

    /**
     * 返回HttpRequest属性数据内容
     *
     * @param request
     * @return Request
     */
    public static Request buildFormRequest(HttpRequest2 request) {
        // Body and headers are built exactly as in buildRequest; only the HTTP method below
        // differs, PUT instead of POST.
        if (request == null) return null;
        FormBody.Builder builder = new FormBody.Builder();

        RequestBody body = null;
        if (request.isUseCache()) {
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            if (request.isParamsMode()) {
                body = RequestBody.create(mediaType, new Gson().toJson(request.getParams()));
            } else {
                if (request.isRawBodyMode())
                    body = RequestBody.create(mediaType, request.getBody());
                else
                    body = RequestBody.create(mediaType, new Gson().toJson(request.getHeaders()));
            }
        } else {
            addStringParams(builder, request.getHeaders());
            addObjectParams(builder, request.getParams());
            body = builder.build();
        }
        String accessToken = SharedPreferencesUtils.getString("retailToken", "");
        Request.Builder requestBuilder = new Request.Builder()
                .url(request.getUrl())
                .put(body)
                .tag(request.getExtra());
        addHeaders(buildSignedParams(request), accessToken, requestBuilder);
        return requestBuilder.build();
    }

    /**
     * 执行请求
     *
     * @param client
     * @param request
     * @param hRequest
     * @param callback
     * @param isAsync
     * @return
     * @throws Exception
     */
    private boolean doRequest(OkHttpClient client, Request request, HttpRequest2 hRequest, AbsCallback callback, boolean isAsync) throws Exception {
        // Either null argument means nothing is sent and false is returned.
        if (request == null || hRequest == null) return false;
        // Id = low 32 bits of the millisecond clock (possibly negative) plus a draw from 0 to
        // 9998. For example, a truncated clock of 5000 and a draw of 42 give 5042.
        final int requestId = (int) System.currentTimeMillis() + new Random().nextInt(9999);
        // Stored on the HttpRequest2 so the caller can later pass it to cancelCall.
        hRequest.setCode(requestId);

        AsyncCallback asyncCallback = new AsyncCallback(this, requestId, callback, hRequest, request, client, isAsync);
        Call call = callDefault(client, request);
        // Registered before dispatch, so a cancel issued right after this method returns can find
        // the call.
        pendingCalls.put(requestId, call);

        // Either way this returns before any response. The async path uses OkHttp's dispatcher,
        // and the other blocks on its own new thread.
        if (isAsync) {
            call.enqueue(asyncCallback);
        } else {
            Runnable runnable = new SyncRequestTask(this, call, requestId, hRequest, callback, request, client, isAsync);
            new Thread(runnable).start();
        }
        return true;
    }

    /**
     * 重新请求令牌并执行之前的请求
     *
     * @param client   客户端
     * @param oldReq   旧请求封装
     * @param hRequest 请求参数
     * @param callback 回调函数
     * @param isAsync  主线程标识
     */
    private void refreshTokenAndRetry(OkHttpClient client, Request oldReq,
                                      HttpRequest2 hRequest, AbsCallback callback, boolean isAsync) {
        try {
            UserLoginManager instance = UserLoginManager.INSTANCE;
            // Re-login uses the mobile and token held on the login bean. Exceptions other than
            // JsonSyntaxException propagate to the caller.
            HttpRequest2 request = ApiRequests.acmeLogin(instance.loginBean.getMobile(), instance.loginBean.getToken());
            HttpRequest.sendRequest(request, new AbsCallback<JSONObject>() {
                @Override
                public void onSuccess(HttpRequest2 request, JSONObject json) {
                    ResultCode rc = ResultCode.getResultCode(json.toString());
                    // Only a success code continues. Otherwise, and in the empty onFailure below,
                    // the original callback is never answered.
                    if (rc.isSuccess()) {
                        Gson gson = new Gson();
                        RetailTokenBean retailTokenBean = gson.fromJson(json.toString(), RetailTokenBean.class);
                        // The stored token passes through BarUtils.n1 first. The retry below uses the
                        // value exactly as received.
                        SharedPreferencesUtils.putObjectToPrefs(BaseApplication.getAppContext(), "retailToken", DevCommonUtils.toCheckValue(retailTokenBean.data.accessToken));
                        SharedPreferencesUtils.putObjectToPrefs(BaseApplication.getAppContext(), "retailUserId", retailTokenBean.data.userId);
                        SharedPreferencesUtils.putObjectAsJson("na_agent_info", retailTokenBean.data);
                        //   重新执行之前的请求
                        try {
                            // Reuses the old Request with only New-Access-Token swapped and the
                            // tag set to INVALID_TOKEN. The X-LAIAI-Token and xa-timestamp headers
                            // keep their original values.
                            Request retryRequest = withAccessToken(oldReq, retailTokenBean.data.accessToken, INVALID_TOKEN);
                            // The retry gets a fresh id and pending entry, and answers the
                            // original callback.
                            doRequest(client, retryRequest, hRequest, callback, isAsync);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(HttpRequest2 request, Exception e) {
                }
            });

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like doRequest, but the call comes from callAuth and is answered by AuthAsyncCallback
     * or AuthSyncRequestTask.
     */
    private boolean doAuthRequest(OkHttpClient client, Request request, HttpRequest2 hRequest, AbsCallback callback, boolean isAsync) throws Exception {
        if (request == null || hRequest == null) return false;
        final int requestId = (int) System.currentTimeMillis() + new Random().nextInt(9999);
        hRequest.setCode(requestId);

        AuthAsyncCallback asyncCallback = new AuthAsyncCallback(this, requestId, callback, hRequest, request, client, isAsync);
        Call call = callAuth(client, request);
        pendingCalls.put(requestId, call);

        if (isAsync) {
            call.enqueue(asyncCallback);
        } else {
            Runnable runnable = new AuthSyncRequestTask(this, call, requestId, hRequest, callback, request, client, isAsync);
            new Thread(runnable).start();
        }
        return true;
    }

    private static Request.Builder addHeaders(String sign, String accessToken, Request.Builder requestBuilder) {
        // One timestamp string feeds both xa-timestamp and xa-sign, so the two always agree.
        String timeStamp = System.currentTimeMillis() + "";
        // The shop licence comes from a static on XunaiActivity. With no shop bean, an empty
        // string is passed as the value.
        ShopHomeListBean.DataBean.AuthorizedShopsBean shopsBean = XunaiActivity.roleStatic.shopsBean;
        // header replaces any existing Accept-Charset, while every addHeader call appends another
        // value. X-LAIAI-Identity and X-Access-Token both carry AppHelper.getUserToken().
        requestBuilder.
                header("Accept-Charset", "utf-8")
                .addHeader("Accept", "*/*")
                .addHeader("Connection", "Keep-Alive")
                .addHeader("X-LAIAI-Token", sign)
                .addHeader("X-LAIAI-Identity", AppHelper.getUserToken())
                .addHeader("X-Access-Token", AppHelper.getUserToken())
                .addHeader("licenseCode", DevStringUtils.toCheckValue("", shopsBean == null ? "" : shopsBean.licenseCode))
                .addHeader("ApplicationCode", "ACME-SZ")
                .addHeader("client", "app")
                .addHeader("version", AppVersionUtils.getAppVersionName())
                .addHeader("New-Access-Token", DevCommonUtils.toCheckValue("xxx", accessToken))
                .addHeader("channel", "Android")
                .addHeader("phoneType", DeviceUtils.getModel())
                .addHeader("phoneVersion", DeviceUtils.getSDKVersionName())
                .addHeader("xa-timestamp", timeStamp)
                .addHeader("xa-sign", HashUtils.digest(timeStamp + "YOUR_SIGN_SECRET"));
        return requestBuilder;
    }

    /**
     * Package-level bridges that let the callback and task classes reach the private
     * deliverOnMainThread, deliverResult and doRequest.
     */
    static void invokeDeliverSuccess(HttpManager httpManager, Call call, String result, HttpRequest2 request, Request request2, OkHttpClient client, AbsCallback callback, boolean async) {
        httpManager.deliverOnMainThread(call, result, request, request2, client, callback, async);
    }

    static void invokeDeliverResult(HttpManager httpManager, HttpRequest2 request, AbsCallback callback, String result) {
        httpManager.deliverResult(request, callback, result);
    }

    /**
     * A checked exception from doRequest is rethrown as is through rethrowUnchecked, without being
     * wrapped.
     */
    static boolean invokeDoRequest(HttpManager httpManager, OkHttpClient client, Request request, HttpRequest2 hRequest, AbsCallback callback, boolean async) {
        try {
            return httpManager.doRequest(client, request, hRequest, callback, async);
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Raw type; callers remove by an int id, which autoboxes to the Integer key.
     */
    static ConcurrentHashMap getPendingCalls() {
        return pendingCalls;
    }

    static String getTag() {
        return TAG;
    }

    /**
     * 添加String类型的请求参数
     */
    private static void addStringParams(FormBody.Builder builder, HashMap<String, String> params) {
        // A null map adds nothing, and entries with a null key or value are skipped.
        if (null == params) return;
        for (Map.Entry<String, String> e : params.entrySet()) {
            String key = e.getKey();
            String value = e.getValue();
            if (null != key && null != value) {
                builder.add(key, value);
            }
        }
    }

    /**
     * 添加Object类型的请求参数
     */
    private static void addObjectParams(FormBody.Builder builder, HashMap<String, Object> params) {
        if (null == params) return;
        for (Map.Entry<String, Object> e : params.entrySet()) {
            String key = e.getKey();
            Object value = e.getValue();
            if (null != key && null != value) {
                try {
                    // String arrays are sent as a JSON array string, so an array of a and b
                    // becomes ["a","b"]. Other values use String.valueOf.
                    if (value instanceof String[]) {
                        builder.add(key, new Gson().toJson(value));
                    } else {
                        builder.add(key, String.valueOf(value));
                    }
                } catch (Exception ex) {
                }
            }
        }
    }

    /**
     * 取消掉指定请求ID的请求
     */
    public static void cancelCall(int callId) {
        // Removing first makes a second cancelCall with the same id a no-op; an unknown id is also
        // a no-op.
        Call call = pendingCalls.remove(callId);
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * 取消掉所有请求
     */
    public static void cancelAll() {
        // Works on a snapshot, so calls registered while this runs are left alone. Each snapshot
        // entry is cancelled and also removed from the live map.
        ConcurrentHashMap<Integer, Call> clone = new ConcurrentHashMap<>(pendingCalls);
        for (Iterator<Map.Entry<Integer, Call>> it = clone.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, Call> entry = it.next();
            Integer keyInteger = entry.getKey();
            Call call = entry.getValue();
            if (call != null) {
                call.cancel();
            }
            // Removing through the snapshot's iterator leaves pendingCalls untouched; the explicit
            // remove below handles the live map.
            it.remove();
            if (keyInteger != null) {
                call = pendingCalls.remove(keyInteger);
                if (call != null) {
                    if (!call.isCanceled()) {
                        call.cancel();
                    }
                }
            }
        }
    }

    /**
     * 根据Tag取消
     */
    public static void cancelByTag(String tagValue) {
        // A null tag value cancels nothing.
        if (tagValue == null) return;
        ConcurrentHashMap<Integer, Call> clone = new ConcurrentHashMap<>(pendingCalls);
        for (Iterator<Map.Entry<Integer, Call>> it = clone.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, Call> entry = it.next();
            Integer keyInteger = entry.getKey();
            Call call = entry.getValue();
            if (call != null) {
                // Compared through toString, so the tag (the request's extra, or INVALID_TOKEN for
                // retries) must render exactly as tagValue.
                Object tag = call.request().tag();
                if (tag != null && tag.toString().equals(tagValue)) {
                    call.cancel();
                    it.remove();
                    if (keyInteger != null) {
                        call = pendingCalls.remove(keyInteger);
                        if (call != null) {
                            if (!call.isCanceled()) {
                                call.cancel();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据URL地址取消
     */
    public static void cancelByUrl(String urlValue) {
        if (urlValue == null) return;
        ConcurrentHashMap<Integer, Call> clone = new ConcurrentHashMap<>(pendingCalls);
        for (Iterator<Map.Entry<Integer, Call>> it = clone.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, Call> entry = it.next();
            Integer keyInteger = entry.getKey();
            Call call = entry.getValue();
            if (call != null) {
                // This is the full URL including any query string, so a request from
                // buildGetRequest only matches when its appended params match too.
                String url = call.request().url().url().toString();
                if (url != null && url.equals(urlValue)) {
                    call.cancel();
                    it.remove();
                    if (keyInteger != null) {
                        call = pendingCalls.remove(keyInteger);
                        if (call != null) {
                            if (!call.isCanceled()) {
                                call.cancel();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 回调中转主线程处理
     *
     * @param call     Call
     * @param result   请求返回结果
     * @param request  请求数据
     * @param request2 Request
     * @param callback CallBack
     * @param isAsync  是否异步请求
     */
    private void deliverOnMainThread(final Call call, final String result,
                                     final HttpRequest2 request, Request request2, OkHttpClient client2, final AbsCallback callback, final boolean isAsync) {
        // On the thread path this is a second posting, after SyncSuccessRunnable or
        // AuthSyncSuccessRunnable has already been posted.
        BaseApplication.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Checked again because the call may be cancelled while this runnable waits in the
                // queue.
                if (!call.isCanceled()) {
                    ResultCode rc = ResultCode.getResultCode(result);
                    // The login URL is exempt from the logged-out check, so the login response
                    // itself always reaches deliverResult.
                    if (!request.getUrl().equals(ApiEndpoints.LOGIN_URL)) {
                        // On code XLS4004 the callback gets neither success nor failure. Instead
                        // the login screen opens, the app's folder on external storage is deleted
                        // and the session is logged out.
                        if ("XLS4004".equals(rc.getCode())) {
                            ToastUtils.showShort("您的账号已登出，请重新登录");
                            ActivityNavigator.openLogin(ActivityUtils.getTopActivity(), 1);
                            //删除下载缓存目录
                            FileUtils.delete(SDCardUtils.getSDCardPath() + "/" + BaseApplication.getAppContext().getPackageName());
                            AppHelper.LogoutHelper.logout();
                            return;
                        }
                    }
                    invokeDeliverResult(HttpManager.this, request, callback, result);
                }
            }

        });
    }

    /**
     * 用新的AccessToken替换请求头 New-Access-Token，并重设标记
     *
     * @param request     原请求
     * @param accessToken 新的AccessToken
     * @param tag         标记
     * @return Request
     */
    public static Request withAccessToken(Request request, String accessToken, String tag) {
        // removeHeader before addHeader leaves a single New-Access-Token value. All other headers
        // and the body are kept, and the tag is replaced.
        Request.Builder builder = request.newBuilder();
        builder.removeHeader("New-Access-Token");
        builder.addHeader("New-Access-Token", DevCommonUtils.toCheckValue("xxx", accessToken));
        return builder.tag(tag).build();
    }

    /**
     * 构建并设置已有的AccessToken
     *
     * @param request
     * @return
     */
    public static Request buildPutRequest(HttpRequest2 request) {
        // Body and headers are built as in buildRequest, but the request is sent with DELETE.
        if (request == null) return null;
        FormBody.Builder builder = new FormBody.Builder();
        RequestBody body = null;
        if (request.isUseCache()) {
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            if (request.isParamsMode()) {
                body = RequestBody.create(mediaType, new Gson().toJson(request.getParams()));
            } else {
                if (request.isRawBodyMode())
                    body = RequestBody.create(mediaType, request.getBody());
                else
                    body = RequestBody.create(mediaType, new Gson().toJson(request.getHeaders()));
            }
        } else {
            addStringParams(builder, request.getHeaders());
            addObjectParams(builder, request.getParams());
            body = builder.build();
        }

        String accessToken = SharedPreferencesUtils.getString("retailToken", "");
        Request.Builder requestBuilder = new Request.Builder()
                .url(request.getUrl())
                .delete(body)
                .tag(request.getExtra());
        addHeaders(buildSignedParams(request), accessToken, requestBuilder);
        return requestBuilder.build();
    }

    /**
     * get请求封装，用来构造 Request
     *
     * @param request
     * @return
     */
    public static Request buildGetRequest(HttpRequest2 request) {
        if (request == null) return null;
        // AppHelper.appendUrlParam adds the body string to the URL. No body is attached, so the
        // builder's default method, GET, is used.
        String body = request.getBody();
        String url = AppHelper.appendUrlParam(request.getUrl(), body);
        String accessToken = SharedPreferencesUtils.getString("retailToken", "");
        Request.Builder requestBuilder = new Request.Builder()
                .url(url).tag(request.getExtra());
        addHeaders(buildSignedParams(request), accessToken, requestBuilder);
        return requestBuilder.build();
    }

    public static HttpManager getInstance() {
        // Double-checked locking. The unsynchronised read skips the lock once an instance exists,
        // and the second check inside stops two threads from both creating one.
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                    // Only the call that creates the instance sets up the default client;
                    // getDefaultClient builds it lazily in any case.
                    if (HttpManager.defaultClient == null) {
                        setClient(null);
                    }
                }
            }
        }
        return instance;
    }


    /**
     * 获取默认OkHttp执行对象
     *
     * @return
     */
    public static OkHttpClient getDefaultClient() {
        if (defaultClient == null) {
            return setClient(null);
        }
        return defaultClient;
    }

    /**
     * 按键名排序拼接请求参数，登录状态下附加 pub 计算签名，并将非可见 ASCII 字符转义为 unicode 形式
     */
    static String buildSignedParams(HttpRequest2 request) {
        // The result is entries sorted by lower-cased key, each written as key=value&, with null
        // keys or values skipped. For params {B=2, a=1} this gives a=1&b=2&, with the trailing
        // ampersand kept.
        String str = "";
        // Params mode signs getParams and the other mode signs the getHeaders map, matching the
        // source the body builders use.
        if (request.isParamsMode()) {
            // Copies the entries so sorting leaves the request's own map untouched.
            List<Map.Entry<String, Object>> infoIds = new ArrayList<Map.Entry<String, Object>>(request.getParams().entrySet());
            Collections.sort(infoIds, new Comparator<Map.Entry<String, Object>>() {
                @Override
                public int compare(Map.Entry<String, Object> o1, Map.Entry<String, Object> o2) {
                    // Keys compare after lower-casing, so B sorts after a even though plain String
                    // order puts B (66) before a (97).
                    return (o1.getKey().toLowerCase().compareTo(o2.getKey().toLowerCase()));
                }
            });
            for (Map.Entry<String, Object> entry : infoIds) {
                if (entry.getValue() == null || entry.getKey() == null) {
                    continue;
                } else {
                    if (entry.getValue() instanceof String[]) {
                        // String arrays are signed in the same JSON form addObjectParams sends in
                        // the body.
                        str += entry.getKey().toLowerCase() + "=" + new Gson().toJson(entry.getValue()) + "&";
                    } else {
                        str += entry.getKey().toLowerCase() + "=" + entry.getValue() + "&";
                    }
                }
            }
        } else {
            List<Map.Entry<String, String>> infoIds = new ArrayList<Map.Entry<String, String>>(request.getHeaders().entrySet());
            Collections.sort(infoIds, new Comparator<Map.Entry<String, String>>() {
                @Override
                public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                    return (o1.getKey().toLowerCase().compareTo(o2.getKey().toLowerCase()));
                }
            });
            for (Map.Entry<String, String> entry : infoIds) {
                if (entry.getValue() == null || entry.getKey() == null) {
                    continue;
                } else {
                    str += entry.getKey().toLowerCase() + "=" + entry.getValue() + "&";
                }
            }
        }

        UserLoginManager instance = UserLoginManager.INSTANCE;
        // When logged in, key= followed by the login bean's pub value is appended, and the whole
        // string is replaced by HashUtils.signDigest of it. When logged out, the sorted string
        // itself becomes the token.
        if (instance.isLoggedIn()) {
            String str1 = str + "key=" + instance.loginBean.getPub();
            str = HashUtils.signDigest(str1);
        }
        StringBuffer unicode = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            // 取出每一个字符
            char c = str.charAt(i);
            // 转换为unicode

            if (c > 31 && c < 127) {
                unicode.append(c);
            } else {
                unicode.append(String.format("\\u%04x", (int) c));
            }
        }
        str = unicode.toString();

        return str;
    }

    /**
     * {@link HttpManager#getAuthClient()}的实例对象
     *
     * @return HttpManager
     */
    public static HttpManager getAuthInstance() {
        // Returns the same singleton as getInstance. Only the creating call prepares the auth
        // client, and callAuth builds it lazily through getAuthClient otherwise.
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                    if (HttpManager.authClient == null) {
                        setAuthClient(null);
                    }
                }
            }
        }
        return instance;
    }

    /**
     * 异步请求网络(采用默认OkHttp执行对象)
     *
     * @param request
     * @throws Exception
     */
    public void executeAsync(HttpRequest2 request) throws Exception {
        if (request == null) return;
        // Bare GET to the URL with no headers, body, tag or callback, so the answer is only
        // logged.
        doRequest(null,
                new Request.Builder()
                        .url(request.getUrl())
                        .build(), request, null, true);
    }

    /**
     * 异步请求网络(采用默认OkHttp执行对象)
     *
     * @param request  HttpRequest
     * @param callback callback
     * @throws Exception
     */
    public void executeAsyncWithCallback(HttpRequest2 request, AbsCallback callback) throws Exception {
        if (request == null) return;
        doRequest(null,
                new Request.Builder()
                        .url(request.getUrl())
                        .build(), request, callback, true);
    }

    /**
     * 异步请求网络(采用默认OkHttp执行对象)
     * 返回Response特定请求
     *
     * @param request  Request
     * @param hRequest HttpRequest
     * @param callback callback
     * @throws Exception
     */
    public void executeAsyncRequest(Request request, HttpRequest2 hRequest, AbsCallback callback) throws Exception {
        if (hRequest == null) return;
        // Sends a caller-built Request unchanged. A null Request makes doRequest return false
        // without notice.
        doRequest(null, request, hRequest, callback, true);
    }

    /**
     * 同步请求网络(采用默认OkHttp执行对象)
     *
     * @param request HttpRequest
     * @throws Exception
     */
    public void executeSync(HttpRequest2 request) throws Exception {
        if (request == null) return;
        // Returns at once even on this path, because doRequest runs the call on a new thread.
        doRequest(null, new Request.Builder()
                .url(request.getUrl())
                .build(), request, null, false);
    }

    /**
     * 同步请求网络(采用默认OkHttp执行对象)
     *
     * @param request  HttpRequest
     * @param callback callback
     * @throws Exception
     */
    public void executeSyncWithCallback(HttpRequest2 request, AbsCallback callback) throws Exception {
        if (request == null) return;
        doRequest(null, new Request.Builder()
                .url(request.getUrl())
                .build(), request, callback, false);
    }

    /**
     * 同步请求网络(采用默认OkHttp执行对象)
     * 返回Response特定请求
     *
     * @param request  Request
     * @param hRequest HttpRequest
     * @param callback callback
     * @throws Exception
     */
    public void executeSyncRequest(Request request, HttpRequest2 hRequest, AbsCallback callback) throws Exception {
        if (hRequest == null) return;
        doRequest(null, request, hRequest, callback, false);
    }

    /**
     * 同步请求网络(采用授权OkHttp执行对象)
     * 返回Response特定请求
     *
     * @param request  Request
     * @param hRequest HttpRequest
     * @param callback callback
     * @throws Exception
     */
    public void executeAuthRequest(Request request, HttpRequest2 hRequest, AbsCallback callback) throws Exception {
        if (hRequest == null) return;
        // Passes false, so the call always runs on an AuthSyncRequestTask thread.
        doAuthRequest(null, request, hRequest, callback, false);
    }

    /**
     * T is inferred as RuntimeException at the call site, so the compiler accepts rethrowing a
     * checked Throwable. The method never returns; its return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
