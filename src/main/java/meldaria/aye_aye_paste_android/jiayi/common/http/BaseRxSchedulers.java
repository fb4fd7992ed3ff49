package meldaria.aye_aye_paste_android.jiayi.common.http;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import m5.b_2;
import m5.d_2;

import t3.g_2;

/**
 * detail: 线程调度
 */

public class BaseRxSchedulers {

    /**
     * Same chain as the two-argument overload, but without the one-second step and with an empty
     * callback.
     */
    public static <T> FlowableTransformer<T, T> io_main() {
        return new FlowableTransformer<T, T>() {
            @Override
            public b_2<T> apply(Flowable<T> upstream) {
                return upstream.j6(Schedulers.d())
                        .d2(new g_2<d_2>() {
                            @Override
                            public void accept(d_2 disposable) throws Exception {

                            }
                        })
                        .j4(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * context is not read. dialog is only shown here; nothing in this method dismisses it.
     */
    public static <T> FlowableTransformer<T, T> io_main(final Context context, final ProgressDialog dialog) {
        return new FlowableTransformer<T, T>() {
            @Override
            public b_2<T> apply(Flowable<T> upstream) {
                return upstream.A1(1, TimeUnit.SECONDS)
                        .j6(Schedulers.d())
                        .d2(new g_2<d_2>() {
                            @Override
                            public void accept(d_2 disposable) throws Exception {
                                Dialog progressDialog = dialog;
                                // A null dialog is skipped, so callers without a progress UI may
                                // pass null.
                                if (progressDialog != null) {
                                    progressDialog.show();
                                }
                            }
                        }).j4(AndroidSchedulers.mainThread());
            }
        };
    }
}
