/*
 * OkHttp interceptor that adds the stored token as Authorization on every request and, while
 * XunaiActivity reports that it is shown, a sourceType header with the value store.
 */
package meldaria.aye_aye_paste_android.jiayi.common.http;

import meldaria.aye_aye_paste_android.jiayi.common.utils.StorageUtils;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * detail: 头部拦截器  统一处理拦截
 */

public class BaseHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The token is read on each request, so an updated token takes effect without rebuilding
        // the client.
        Request.Builder requestBuilder = chain.request()
                .newBuilder()
                .addHeader("Authorization", StorageUtils.getJiaYiToken());
        if (XunaiActivity.isShown()) {
            requestBuilder.addHeader("sourceType", "store");
        }
        return chain.proceed(requestBuilder.build());
    }
}
