/*
 * Callback whose constructor captures the concrete type argument, so callers can read
 * getEntityClass at runtime, for example to turn a response into that type before onSuccess or
 * onResult.
 */
package meldaria.aye_aye_paste_android.im.utils.able;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class GenericCallback<T> {
    private Class<T> entityClass;
    protected GenericCallback() {
        Type superClass = getClass().getGenericSuperclass();
        // The direct superclass must be a parameterized form with a plain class argument. For
        // example, new GenericCallback<String>(){} yields String.class, and a raw subclass makes
        // the ParameterizedType cast throw.
        Type type = ((ParameterizedType) superClass).getActualTypeArguments()[0];
        this.entityClass = (Class<T>) type;
    }
    public Class<T> getEntityClass() {
        return this.entityClass;
    }
    public void onError(Exception ex) {}
    public void onSuccess(T result) {}
    public void onResult(int status, T result) {}
}
