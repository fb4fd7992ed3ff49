/*
 * Lazily builds one Retrofit instance for the JiaYi service and hands out BaseRetrofitApi proxies
 * from it. The private constructor configures OkHttp once: optional body logging, SSL parameters
 * from HttpsUtils, the header and ServerSetting interceptors, and 12-second timeouts.
 * BaseRetrofit.jiayi() is the entry point; it calls getInstance().getService().
 */
package meldaria.aye_aye_paste_android.jiayi.common.http;

import meldaria.aye_aye_paste_android.app.constants.ApiUrls;
import meldaria.aye_aye_paste_android.app.utils.http.HttpsUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ServerSetting;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;

import dev.utils.app.ResourceUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * detail: 家易 Retrofit
 */
public class BaseJiaYiRetrofit {

    /**
     * Created on the first getInstance call and never reassigned afterwards.
     */
    private static BaseJiaYiRetrofit sInstance;
    private final Retrofit mRetrofit;

    public static BaseJiaYiRetrofit getInstance() {
        // Double-checked: the outer check skips locking once the instance exists, and the inner
        // check stops two threads that both saw null from each creating an instance.
        if (sInstance == null) {
            synchronized (BaseJiaYiRetrofit.class) {
                if (sInstance == null) {
                    sInstance = new BaseJiaYiRetrofit();
                }
            }
        }
        return sInstance;
    }

    // 自定义配置
    private BaseJiaYiRetrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //请求记录
        if (ImUtils.isRelease) {
            // Body-level logging records headers and full request and response bodies; it is added
            // only when ImUtils.isRelease is true.
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor).build();
        }
        HttpsUtils.SslParams sslParams;
        try {
            // In the online environment the SSL setup is built from certificate files opened from
            // the app assets; other environments use HttpsUtils.createDefault().
            if (ApiUrls.isOnlineEnv()) {
                sslParams = HttpsUtils.createWithCertificates(
                        ResourceUtils.getAssets().open("lai-ai.com-2025.cer"),
                        ResourceUtils.getAssets().open("lai-ai.com-2026.cer"),
                        ResourceUtils.getAssets().open("szaiaitie.com-2026.cer"),
                        ResourceUtils.getAssets().open("szaiaitie.com-2025.cer"),
                        ResourceUtils.getAssets().open("aiaitie.com-2025.cer"),
                        ResourceUtils.getAssets().open("aiaitie.com-2024.cer")
                );
            } else {
                sslParams = HttpsUtils.createDefault();
            }
        } catch (IOException e) {
            // If any asset fails to open, none of the certificates are used and the default
            // parameters apply instead.
            sslParams = HttpsUtils.createDefault();
            e.printStackTrace();
        }
        //信任证书
        builder.sslSocketFactory(sslParams.sslSocketFactory, sslParams.trustManager);
        // Application interceptors run in the order they are added, so the auth headers are set
        // before ServerSetting sees the request.
        builder.addInterceptor(new BaseHeaderInterceptor());
        builder.addInterceptor(new ServerSetting());
        //超时时间
        builder.connectTimeout(12, TimeUnit.SECONDS);
        // Connect, write and read each time out after 12 seconds.
        builder.writeTimeout(12, TimeUnit.SECONDS);
        builder.readTimeout(12, TimeUnit.SECONDS);

        // The base URL is read from ApiUrls once here, so a later change there does not affect
        // this instance.
        mRetrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl(getJiaYiUrl())
                .build();
    }

    /**
     * 获取BaseRetrofitApi
     */
    public BaseRetrofitApi getService() {
        // Retrofit.create builds a new proxy on each call; the underlying client and configuration
        // are shared.
        return mRetrofit.create(BaseRetrofitApi.class);
    }

    private String getJiaYiUrl() {
        return ApiUrls.getJiayiBaseUrl();
    }
}
