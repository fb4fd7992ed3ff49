/*
 * Logs each parameter of a form-encoded request body and copies the pairs into a fresh FormBody
 * builder, then proceeds with the request received from the chain.
 */
package meldaria.aye_aye_paste_android.jiayi.common.http;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * detail: 添加param拦截器  统一处理拦截
 */

public class BaseParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        RequestBody body = originalRequest.body();
        // Only FormBody bodies are inspected; JSON, multipart or bodyless requests go straight to
        // proceed.
        if (body instanceof FormBody) {
            FormBody.Builder formBuilder = new FormBody.Builder();
            FormBody formBody = (FormBody) body;
            //把原来的参数添加到新的构造器
            for (int i = 0; i < formBody.size(); i++) {
                // Encoded names and values are used, so the copy keeps the original
                // percent-encoding.
                LogUtils.e(formBody.encodedName(i), formBody.encodedValue(i));
                formBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
            }
            FormBody newFormBody = formBuilder.build();
            originalRequest.newBuilder().post(newFormBody).build();
        }
        return chain.proceed(originalRequest);
    }
}
