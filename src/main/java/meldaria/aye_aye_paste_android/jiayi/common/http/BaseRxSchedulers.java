/*
 * Transformers that run a Flowable's subscription on the IO scheduler and deliver its results on
 * the Android main thread. The second variant also delays each emission by one second and shows a
 * ProgressDialog when subscribed.
 */
package meldaria.aye_aye_paste_android.jiayi.common.http;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

import io.reactivex.functions.Consumer;

/**
 * detail: 线程调度
 */

public class BaseRxSchedulers {

    public static <T> FlowableTransformer<T, T> io_main() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                // subscribeOn moves the subscription work off the caller; observeOn(mainThread)
                // comes last so that onNext, onError and onComplete reach UI code on the main
                // thread.
                return upstream.subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Subscription>() {
                            @Override
                            public void accept(Subscription disposable) throws Exception {

                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> FlowableTransformer<T, T> io_main(final Context context, final ProgressDialog dialog) {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                // delay holds each item and the completion for one second; an error is passed on
                // without the delay.
                return upstream.delay(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Subscription>() {
                            @Override
                            public void accept(Subscription disposable) throws Exception {
                                // Because doOnSubscribe sits below subscribeOn, this runs on the
                                // thread that calls subscribe, which must be the main thread for
                                // show(); a null dialog is skipped.
                                Dialog progressDialog = dialog;
                                if (progressDialog != null) {
                                    progressDialog.show();
                                }
                            }
                        }).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
