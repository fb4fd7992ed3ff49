/*
 * Typed callback that captures its concrete type argument through reflection when constructed, so
 * getEntityClass returns the matching Class object at runtime.
 */
package meldaria.aye_aye_paste_android.im.utils.able;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypedCallback<T> {
    private Class<T> entityClass;
    protected TypedCallback() {
        Type superClass = getClass().getGenericSuperclass();
        // Only works when a subclass directly extends TypedCallback with a concrete class, as in
        // new TypedCallback<Integer>(){}, which yields Integer.class.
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
