/*
 * Base callback whose subclass fixes T; it records T's Class for getTClass and receives success,
 * failure and optional network-error calls.
 */
package meldaria.aye_aye_paste_android.app.utils.http;

import java.lang.reflect.ParameterizedType;

public abstract class AbsCallback<T> {
    protected Class<T> clas;

    // Resolves T from the generic superclass of the concrete callback.
    protected AbsCallback() {
        try {
            // A non-parameterized superclass or a generic T fails a cast here, leaving clas null.
            this.clas = (Class) ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        } catch (Exception e) {
        }

    }

    public Class<T> getTClass() {
        return this.clas;
    }

    public void onNetWorkError(HttpRequest2 request2) {
    }

    public abstract void onFailure(HttpRequest2 request, Exception exception);

    public abstract void onSuccess(HttpRequest2 request, T result);
}
