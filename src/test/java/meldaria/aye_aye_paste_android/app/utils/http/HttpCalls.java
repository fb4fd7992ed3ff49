package meldaria.aye_aye_paste_android.app.utils.http;

import meldaria.aye_aye_paste_android.jiayi.common.http.BaseJiaYiRetrofit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** The calls that the app's HTTP clients (and the courses' Retrofit client) have in flight (tests wait for them to answer). */
public final class HttpCalls {
    private static final AtomicInteger IO_TASKS = new AtomicInteger();
    private static final ExecutorService IO_POOL = Executors.newCachedThreadPool();

    private HttpCalls() {
    }

    public static int running() {
        return HttpManager.getDefaultClient().dispatcher().runningCallsCount()
                + HttpManager.getAuthClient().dispatcher().runningCallsCount()
                + courses().dispatcher().runningCallsCount() + IO_TASKS.get()
                // a sync request's call is registered before its thread starts and executes it
                + (int) HttpManager.getPendingCalls().values().stream().filter(call -> !((Call) call).isExecuted()).count();
    }

    /**
     * The courses' requests are subscribed on RxJava's io scheduler: a task handed to it counts from then until it has run, as its call is not in
     * flight until its thread starts it.
     */
    public static void countIoTasks() {
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(task -> {
            IO_TASKS.incrementAndGet();
            IO_POOL.execute(() -> {
                try {
                    task.run();
                } finally {
                    IO_TASKS.decrementAndGet();
                }
            });
        }));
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
