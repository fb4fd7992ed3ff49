package meldaria.aye_aye_paste_android.app.utils.http;

import meldaria.aye_aye_paste_android.jiayi.common.http.BaseJiaYiRetrofit;

import java.lang.reflect.Field;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** The calls that the app's HTTP clients (and the courses' Retrofit client) have in flight (tests wait for them to answer). */
public final class HttpCalls {
    private HttpCalls() {
    }

    public static int running() {
        return HttpManager.getDefaultClient().dispatcher().runningCallsCount()
                + HttpManager.getAuthClient().dispatcher().runningCallsCount()
                + courses().dispatcher().runningCallsCount()
                // a sync request's call is registered before its thread starts and executes it
                + (int) HttpManager.getPendingCalls().values().stream().filter(call -> !((Call) call).isExecuted()).count();
    }

    private static OkHttpClient courses() {
        try {
            Field retrofit = BaseJiaYiRetrofit.class.getDeclaredField("mRetrofit");
            retrofit.setAccessible(true);
            return (OkHttpClient) ((Retrofit) retrofit.get(BaseJiaYiRetrofit.getInstance())).callFactory();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
