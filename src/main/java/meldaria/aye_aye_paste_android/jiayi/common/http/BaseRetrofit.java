/*
 * Entry point for the JiaYi service API, plus a tag-keyed registry of RxJava disposables, so all
 * requests started under one tag can be cancelled together by clearing that tag.
 */
package meldaria.aye_aye_paste_android.jiayi.common.http;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * detail: Retrofit后台API接口访问封装（rxJava2 retrofit okHttp gson）
 */

public class BaseRetrofit {

    private static HashMap<String, CompositeDisposable> mNetManager = new HashMap<>();

    public static BaseRetrofitApi jiayi() {
        return BaseJiaYiRetrofit.getInstance().getService();
    }

    /**
     * The first disposable for a tag creates its CompositeDisposable; later disposables join it.
     */
    public static void add(String tag, Disposable disposable) {
        if (mNetManager.containsKey(tag)) {
            mNetManager.get(tag).add(disposable);
        } else {
            CompositeDisposable mCompositeDisposable = new CompositeDisposable();
            mCompositeDisposable.add(disposable);
            mNetManager.put(tag, mCompositeDisposable);
        }
    }

    /**
     * clear disposes every member but keeps the container, so the tag can be reused; an unknown
     * tag is ignored.
     */
    public static void clear(String tag) {
        if (mNetManager.containsKey(tag)) {
            mNetManager.get(tag).clear();
        }
    }

}
