/*
 * Static entry point for the app's HTTP calls, passing each one to HttpManager. A caller fills an
 * HttpRequest2 and picks a verb. request, requestQueue and requestAuth share one guard: skip a
 * null request, and report being offline through the callback. They then stamp the verb on the
 * request, build an OkHttp Request with a verb-specific builder, and hand it to the manager to run
 * through executeSyncRequest, executeAsyncRequest or the auth instance. Build or execution
 * exceptions are logged and turned into callback.onFailure. The upload helpers skip the
 * connectivity check, and the many short aliases funnel into get, post, the upload methods or the
 * method-inferring request(request, callback).
 */
package meldaria.aye_aye_paste_android.app.utils.http;

import meldaria.aye_aye_paste_android.R;

import dev.utils.app.NetWorkUtils;

import java.io.File;
import java.util.List;

import okhttp3.Request;
import okhttp3.Interceptor;

public class HttpRequest {

    /**
     * Log tag given to DevLogger for every error logged in this class.
     */
    private static final String TAG = "c";

    /**
     * 取消单个请求
     */
    public static void cancelRequest(final int tag) {
        // Cancels through HttpManager.cancelCall with an int tag, separate from the String tags
        // taken by cancelByTag and cancel.
        HttpManager.cancelCall(tag);
    }

    /**
     * 取消所有请求
     */
    public static void cancelAll() {
        HttpManager.cancelAll();
    }

    /**
     * 取消指定任务集合
     */
    public static void cancelByTag(final String tag) {
        HttpManager.cancelByTag(tag);
    }

    /**
     * 取消指定 key 的请求
     */
    public static void cancelByKey(final String key) {
        // The key is forwarded to HttpManager.cancelByUrl, so it must be whatever string that
        // method matches calls by.
        HttpManager.cancelByUrl(key);
    }

    /***************/
    /* 同步请求数据 */
    /***************/

    public static void delete(HttpRequest2 request, AbsCallback callback) {
        // Goes through request(...), which uses executeSyncRequest, unlike the queued variants
        // further down that use executeAsyncRequest.
        request(HttpErrors.HttpMethod.DELETE, request, callback);
    }

    /**
     * With no callback, neither an offline result nor a failure reaches the caller; a thrown
     * exception is only logged.
     */
    public static void get(HttpRequest2 request) {
        request(HttpErrors.HttpMethod.GET, request, null);
    }

    public static void get(HttpRequest2 request, AbsCallback callback) {
        request(HttpErrors.HttpMethod.GET, request, callback);
    }

    public static void post(HttpRequest2 request) {
        request(HttpErrors.HttpMethod.POST, request, null);
    }

    public static void post(HttpRequest2 request, AbsCallback callback) {
        request(HttpErrors.HttpMethod.POST, request, callback);
    }

    public static void put(HttpRequest2 request) {
        request(HttpErrors.HttpMethod.PUT, request, null);
    }

    public static void put(HttpRequest2 request, AbsCallback callback) {
        request(HttpErrors.HttpMethod.PUT, request, callback);
    }

    /**
     * Convenience overload; a null callback is allowed, since every callback use below is
     * null-checked.
     */
    public static void request(HttpErrors.HttpMethod method, HttpRequest2 request) { request(method, request, null); }

    /**
     * 网络请求
     * @param method 方式
     * @param request 请求参数
     * @param callback 回调
     */
    public static void request(HttpErrors.HttpMethod method, HttpRequest2 request, AbsCallback callback) {
        // A null request returns silently: no log, no toast and no callback, so the caller gets no
        // signal at all.
        if (request == null) return;
        // The offline check runs before anything is built. A non-null callback always gets
        // onNetWorkError, but the log line and the toast appear only for requests marked
        // isForceNetwork, so other requests fail quietly.
        if (!NetWorkUtils.isConnect()) {
            if (request.isForceNetwork()) {
                dev.utils.app.logger.DevLogger.eTag(TAG, "request - 无网络 => " + request.getUrl());
                dev.utils.app.toast.ToastUtils.showShort(R.string.no_internet);
            }
            if (callback != null) callback.onNetWorkError(request);
            return;
        }
        // The verb is stored on the request before building, so the request object passed to the
        // builder and the manager carries the verb chosen here.
        request.setMethod(method);
        // Each verb picks its own builder: GET uses buildGetRequest, POST uses buildRequest and
        // PUT uses buildFormRequest. Each try block wraps both building and executing, so an
        // exception from either becomes a log entry plus onFailure instead of reaching the caller.
        switch (method) {
            case GET:
                try {
                    final Request requestBody = HttpManager.buildGetRequest(request);
                    HttpManager.getInstance().executeSyncRequest(requestBody, request, callback);
                } catch (Exception e) {
                    dev.utils.app.logger.DevLogger.eTag(TAG, e, "request - GET");
                    if (callback != null) callback.onFailure(request, e);
                }
                break;
            case POST:
                try {
                    final Request requestBody = HttpManager.buildRequest(request);
                    HttpManager.getInstance().executeSyncRequest(requestBody, request, callback);
                } catch (Exception e) {
                    dev.utils.app.logger.DevLogger.eTag(TAG, e, "request - POST");
                    if (callback != null) callback.onFailure(request, e);
                }
                break;
            case PUT:
                try {
                    final Request multipartBody = HttpManager.buildFormRequest(request);
                    HttpManager.getInstance().executeSyncRequest(multipartBody, request, callback);
                } catch (Exception e) {
                    dev.utils.app.logger.DevLogger.eTag(TAG, e, "request - PUT");
                    if (callback != null) callback.onFailure(request, e);
                }
                break;
            case DELETE:
                try {
                    final Request requestBody = HttpManager.buildPutRequest(request);
                    HttpManager.getInstance().executeSyncRequest(requestBody, request, callback);
                } catch (Exception e) {
                    dev.utils.app.logger.DevLogger.eTag(TAG, e, "request - DELETE");
                    if (callback != null) callback.onFailure(request, e);
                }
                break;
        }
    }

    /**
     * 添加 Interceptor 拦截器
     * @param interceptor 拦截器
     */
    public static void addInterceptor(final Interceptor interceptor) {
        // Derives a new client from getDefaultClient() with the interceptor appended as an OkHttp
        // application interceptor, and installs it with setClient.
        HttpManager.setClient(HttpManager.getDefaultClient().newBuilder().addInterceptor(interceptor).build());
    }

    /**
     * 网络请求
     * @param method 方式
     * @param request 请求参数
     */
    public static void requestQueue(HttpErrors.HttpMethod method, HttpRequest2 request) {
        requestQueue(method, request, null);
    }

    /**
     * 网络请求
     * @param method 方式
     * @param request 请求参数
     * @param callback 回调
     */
    public static void requestQueue(HttpErrors.HttpMethod method, HttpRequest2 request, AbsCallback callback) {
        // Same guard, setMethod step and builder choice as request(...), but execution goes
        // through executeAsyncRequest. A build failure is still reported to onFailure on the
        // calling thread, while the outcome of the call itself is left to executeAsyncRequest.
        if (request == null) return;
        if (!NetWorkUtils.isConnect()) {
            if (request.isForceNetwork()) {
                dev.utils.app.logger.DevLogger.eTag(TAG, "requestQueue - 无网络 => " + request.getUrl());
                dev.utils.app.toast.ToastUtils.showShort(R.string.no_internet);
            }
            if (callback != null) callback.onNetWorkError(request);
            return;
        }
        request.setMethod(method);
        switch (method) {
            case GET:
                try {
                    final Request requestBody = HttpManager.buildGetRequest(request);
                    HttpManager.getInstance().executeAsyncRequest(requestBody, request, callback);
                } catch (Exception e) {
                    dev.utils.app.logger.DevLogger.eTag(TAG, e, "requestQueue - GET");
                    if (callback != null) callback.onFailure(request, e);
                }
                break;
            case POST:
                try {
                    final Request requestBody = HttpManager.buildRequest(request);
                    HttpManager.getInstance().executeAsyncRequest(requestBody, request, callback);
                } catch (Exception e) {
                    dev.utils.app.logger.DevLogger.eTag(TAG, e, "requestQueue - POST");
                    if (callback != null) callback.onFailure(request, e);
                }
                break;
            case PUT:
                try {
                    final Request multipartBody = HttpManager.buildFormRequest(request);
                    HttpManager.getInstance().executeAsyncRequest(multipartBody, request, callback);
                } catch (Exception e) {
                    dev.utils.app.logger.DevLogger.eTag(TAG, e, "requestQueue - PUT");
                    if (callback != null) callback.onFailure(request, e);
                }
                break;
            case DELETE:
                try {
                    final Request requestBody = HttpManager.buildPutRequest(request);
                    HttpManager.getInstance().executeAsyncRequest(requestBody, request, callback);
                } catch (Exception e) {
                    dev.utils.app.logger.DevLogger.eTag(TAG, e, "requestQueue - DELETE");
                    if (callback != null) callback.onFailure(request, e);
                }
                break;
        }
    }

    /**
     * 添加 Interceptor 拦截器
     * @param interceptor 拦截器
     */
    public static void addNetworkInterceptor(final Interceptor interceptor) {
        // OkHttp network interceptors, unlike the application interceptor in addInterceptor, run
        // for each network exchange and so see redirects and retries. This one is added to the
        // auth client through getAuthClient and setAuthClient, not to the default client.
        HttpManager.setAuthClient(HttpManager.getAuthClient().newBuilder().addNetworkInterceptor(interceptor).build());
    }

    /**
     * The only convenience entry into requestAuth, fixed to GET, which is the one verb there
     * routed to executeAuthRequest.
     */
    public static void getAuth(final HttpRequest2 request, AbsCallback callback) {
        requestAuth(HttpErrors.HttpMethod.GET, request, callback);
    }

    /**
     * 网络请求
     * @param method 方式
     * @param request 请求参数
     * @param callback 回调
     */
    public static void requestAuth(HttpErrors.HttpMethod method, HttpRequest2 request, AbsCallback callback) {
        if (request == null) return;
        if (!NetWorkUtils.isConnect()) {
            if (request.isForceNetwork()) {
                dev.utils.app.logger.DevLogger.eTag(TAG, "request - 无网络 => " + request.getUrl());
                dev.utils.app.toast.ToastUtils.showShort(R.string.no_internet);
            }
            if (callback != null) callback.onNetWorkError(request);
            return;
        }
        request.setMethod(method);
        // Only GET goes through executeAuthRequest; POST, PUT and DELETE use executeSyncRequest on
        // the same auth instance. Log messages here reuse the "request -" prefix, so entries from
        // this path read like those from request(...).
        switch (method) {
            case GET:
                try {
                    final Request requestBody = HttpManager.buildGetRequest(request);
                    HttpManager.getAuthInstance().executeAuthRequest(requestBody, request, callback);
                } catch (Exception e) {
                    dev.utils.app.logger.DevLogger.eTag(TAG, e, "request - GET");
                    if (callback != null) callback.onFailure(request, e);
                }
                break;
            case POST:
                try {
                    final Request requestBody = HttpManager.buildRequest(request);
                    HttpManager.getAuthInstance().executeSyncRequest(requestBody, request, callback);
                } catch (Exception e) {
                    dev.utils.app.logger.DevLogger.eTag(TAG, e, "request - POST");
                    if (callback != null) callback.onFailure(request, e);
                }
                break;
            case PUT:
                try {
                    final Request requestBody = HttpManager.buildFormRequest(request);
                    HttpManager.getAuthInstance().executeSyncRequest(requestBody, request, callback);
                } catch (Exception e) {
                    dev.utils.app.logger.DevLogger.eTag(TAG, e, "request - PUT");
                    if (callback != null) callback.onFailure(request, e);
                }
                break;
            case DELETE:
                try {
                    final Request requestBody = HttpManager.buildPutRequest(request);
                    HttpManager.getAuthInstance().executeSyncRequest(requestBody, request, callback);
                } catch (Exception e) {
                    dev.utils.app.logger.DevLogger.eTag(TAG, e, "request - DELETE");
                    if (callback != null) callback.onFailure(request, e);
                }
                break;
        }
    }

    /**
     * Queued GET with no callback, so nothing learns of its outcome or of being offline.
     */
    public static void getQueued(final HttpRequest2 request) {
        requestQueue(HttpErrors.HttpMethod.GET, request, null);
    }

    /***************/
    /* 异步请求数据 */
    /***************/

    public static void getQueued(final HttpRequest2 request, AbsCallback callback) {
        requestQueue(HttpErrors.HttpMethod.GET, request, callback);
    }

    public static void postQueued(HttpRequest2 request) {
        requestQueue(HttpErrors.HttpMethod.POST, request, null);
    }

    public static void postQueued(HttpRequest2 request, AbsCallback callback) {
        requestQueue(HttpErrors.HttpMethod.POST, request, callback);
    }

    /**
     * Differs from request(...): there is no connectivity check and no setMethod call, so an
     * offline upload goes straight to the builder, and any exception that results arrives through
     * onFailure instead of onNetWorkError.
     */
    public static void uploadPic(HttpRequest2 request, String type, File file, AbsCallback callback) {
        requestPic(request, type, file, callback);
    }

    /**
     * 上传多张图片
     */
    public static void uploadPics(HttpRequest2 request, String type, List<File> list, AbsCallback callback) {
        requestPics(request, type, list, callback);
    }

    /**
     * 单个文件
     */
    private static void requestPic(HttpRequest2 request, String type, File file, AbsCallback callback) {
        // A null request returns silently here too; type and file are passed unchecked to
        // buildFileRequest, and any exception from it ends in onFailure.
        if (request == null) return;
        try {
            final Request multipartBody = HttpManager.buildFileRequest(request, type, file);
            HttpManager.getInstance().executeSyncRequest(multipartBody, request, callback);
        } catch (Exception e) {
            dev.utils.app.logger.DevLogger.eTag(TAG, e, "requestPic");
            if (callback != null) callback.onFailure(request, e);
        }
    }

    /**
     * 多个文件
     */
    private static void requestPics(HttpRequest2 request, String type, List<File> list, AbsCallback callback) {
        if (request == null) return;
        try {
            // Same as requestPic but uses buildFilesRequest for the whole list. Its log tag is
            // also "requestPic", so single and multi-file failures share one log label.
            final Request multipartBody = HttpManager.buildFilesRequest(request, type, list);
            HttpManager.getInstance().executeSyncRequest(multipartBody, request, callback);
        } catch (Exception e) {
            dev.utils.app.logger.DevLogger.eTag(TAG, e, "requestPic");
            if (callback != null) callback.onFailure(request, e);
        }
    }

    public static void uploadPicNew(HttpRequest2 request, String type, File file, AbsCallback callback) {
        if (request == null) return;
        try {
            // Differs from uploadPic only in the builder, buildFileRequestWithParams, which
            // receives the same request, type and file.
            final Request multipartBody = HttpManager.buildFileRequestWithParams(request, type, file);
            HttpManager.getInstance().executeSyncRequest(multipartBody, request, callback);
        } catch (Exception e) {
            dev.utils.app.logger.DevLogger.eTag(TAG, e, "requestPicNew");
            if (callback != null) callback.onFailure(request, e);
        }
    }

    /**
     * 取消指定 tag 的请求
     */
    public static void cancel(final String tag) {
        // Alias of cancelByTag, forwarding the String tag to HttpManager.cancelByTag.
        cancelByTag(tag);
    }

    /**
     * 请求方式由请求内容决定: 带参数或请求体时 POST, 否则 GET
     */
    private static HttpErrors.HttpMethod methodOf(HttpRequest2 request) {
        // The verb is inferred from content, not set by the caller: params mode, raw body mode or
        // at least one header makes it POST. Example: a request with no params or body but one
        // header is sent as POST; one with no params, no body and a null or empty header map is a
        // GET.
        if (request.isParamsMode() || request.isRawBodyMode()
                || (request.getHeaders() != null && !request.getHeaders().isEmpty())) {
            return HttpErrors.HttpMethod.POST;
        }
        return HttpErrors.HttpMethod.GET;
    }

    public static void request(HttpRequest2 request, AbsCallback callback) {
        // The null check must come before methodOf, which dereferences the request.
        if (request == null) return;
        request(methodOf(request), request, callback);
    }

    public static void send(HttpRequest2 request) {
        // No callback, so offline and failure results are not reported to the caller.
        request(request, null);
    }

    public static void execute(HttpRequest2 request, AbsCallback callback) {
        // This and every alias after it down to submit reduce to request(request, callback), so
        // each infers its verb with methodOf and runs through executeSyncRequest. enqueue and
        // enqueueWithLog are included: none of them reaches executeAsyncRequest.
        request(request, callback);
    }

    public static void enqueue(HttpRequest2 request, AbsCallback callback) {
        request(request, callback);
    }

    public static void enqueueWithLog(HttpRequest2 request, AbsCallback callback) {
        request(request, callback);
    }

    public static void executeAndUpdate(HttpRequest2 request, AbsCallback callback) {
        request(request, callback);
    }

    public static void executeForString(HttpRequest2 request, AbsCallback callback) {
        request(request, callback);
    }

    public static void executeList(HttpRequest2 request, AbsCallback callback) {
        request(request, callback);
    }

    public static void executeQuiet(HttpRequest2 request, AbsCallback callback) {
        request(request, callback);
    }

    public static void executeRequest(HttpRequest2 request, AbsCallback callback) {
        request(request, callback);
    }

    public static void executeWithCallback(HttpRequest2 request, AbsCallback callback) {
        request(request, callback);
    }

    public static void requestAutoMethod(HttpRequest2 request, AbsCallback callback) {
        request(request, callback);
    }

    public static void requestAction(HttpRequest2 request, AbsCallback callback) {
        request(request, callback);
    }

    public static void requestBean(HttpRequest2 request, AbsCallback callback) {
        request(request, callback);
    }

    public static void requestJson(HttpRequest2 request, AbsCallback callback) {
        request(request, callback);
    }

    public static void requestString(HttpRequest2 request, AbsCallback callback) {
        request(request, callback);
    }

    public static void requestTagged(HttpRequest2 request, AbsCallback callback) {
        request(request, callback);
    }

    public static void send(HttpRequest2 request, AbsCallback callback) {
        request(request, callback);
    }

    public static void sendAction(HttpRequest2 request, AbsCallback callback) {
        request(request, callback);
    }

    public static void sendForResult(HttpRequest2 request, AbsCallback callback) {
        request(request, callback);
    }

    public static void sendLoadRequest(HttpRequest2 request, AbsCallback callback) {
        request(request, callback);
    }

    public static void sendRequest(HttpRequest2 request, AbsCallback callback) {
        request(request, callback);
    }

    public static void submit(HttpRequest2 request, AbsCallback callback) {
        request(request, callback);
    }

    /**
     * These GET aliases, down to getJsonAction, fix the verb to GET whatever params, headers or
     * body the request has, unlike the inferring request(request, callback).
     */
    public static void getRequest(HttpRequest2 request, AbsCallback callback) {
        get(request, callback);
    }

    public static void executeGet(HttpRequest2 request, AbsCallback callback) {
        get(request, callback);
    }

    public static void query(HttpRequest2 request, AbsCallback callback) {
        get(request, callback);
    }

    public static void fetch(HttpRequest2 request, AbsCallback callback) {
        get(request, callback);
    }

    public static void sendGet(HttpRequest2 request, AbsCallback callback) {
        get(request, callback);
    }

    public static void getJsonAction(HttpRequest2 request, AbsCallback callback) {
        get(request, callback);
    }

    /**
     * These POST aliases, down to executePost, fix the verb to POST, so a request with no params,
     * body or headers is still sent as POST.
     */
    public static void postRequest(HttpRequest2 request, AbsCallback callback) {
        post(request, callback);
    }

    public static void postJson(HttpRequest2 request, AbsCallback callback) {
        post(request, callback);
    }

    public static void postJsonAction(HttpRequest2 request, AbsCallback callback) {
        post(request, callback);
    }

    public static void postMap(HttpRequest2 request, AbsCallback callback) {
        post(request, callback);
    }

    public static void postString(HttpRequest2 request, AbsCallback callback) {
        post(request, callback);
    }

    public static void sendPost(HttpRequest2 request, AbsCallback callback) {
        post(request, callback);
    }

    public static void executePost(HttpRequest2 request, AbsCallback callback) {
        post(request, callback);
    }

    /**
     * The two upload overloads dispatch by argument type: a single File goes to uploadPic, a
     * List<File> to uploadPics.
     */
    public static void upload(HttpRequest2 request, String type, File file, AbsCallback callback) {
        uploadPic(request, type, file, callback);
    }

    public static void upload(HttpRequest2 request, String type, List<File> list, AbsCallback callback) {
        uploadPics(request, type, list, callback);
    }

    /**
     * uploadFile, postFile and uploadImage all take the uploadPic path, so they also skip the
     * connectivity check and setMethod.
     */
    public static void uploadFile(HttpRequest2 request, String type, File file, AbsCallback callback) {
        uploadPic(request, type, file, callback);
    }

    /**
     * Multi-file alias of uploadPics.
     */
    public static void uploadFiles(HttpRequest2 request, String type, List<File> list, AbsCallback callback) {
        uploadPics(request, type, list, callback);
    }

    public static void postFile(HttpRequest2 request, String type, File file, AbsCallback callback) {
        uploadPic(request, type, file, callback);
    }

    public static void uploadImage(HttpRequest2 request, String type, File file, AbsCallback callback) {
        uploadPic(request, type, file, callback);
    }
}
