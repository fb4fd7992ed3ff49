/*
 * Abstract ValueListener subclass that makes onUpdate abstract, so every concrete subclass must
 * implement it, and forwards each of its four constructors unchanged to the matching ValueListener
 * constructor.
 */
package handler;

import data.holder.ValueListener;

public abstract class BaseHandler<T> extends ValueListener<T> {

    @Override
    public abstract void onUpdate(String opt, String type, T newV);

    public BaseHandler() {
        super();
    }

    public BaseHandler(T initialValue) {
        super(initialValue);
    }

    public BaseHandler(T initialValue, Object initializer) {
        super(initialValue, initializer);
    }

    public BaseHandler(T initialValue, Object initializer, String closure) {
        super(initialValue, initializer, closure);
    }
}
