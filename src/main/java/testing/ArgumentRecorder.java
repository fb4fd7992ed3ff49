/*
 * ValueHolder subclass whose skipTo, insert, insertAll and clear methods have empty bodies and
 * leave the held value as it is, and whose four constructors pass their arguments straight to
 * ValueHolder.
 */
package testing;

import data.holder.ValueHolder;

public class ArgumentRecorder<T> extends ValueHolder<T> {

    public void skipTo(int index) {}
    public void insert(int index, T value) {}
    public void insertAll(int index, T value, Object[] values) {}
    public void clear() {}

    public ArgumentRecorder() {
        super();
    }

    public ArgumentRecorder(T initialValue) {
        super(initialValue);
    }

    public ArgumentRecorder(T initialValue, Object initializer) {
        super(initialValue, initializer);
    }

    public ArgumentRecorder(T initialValue, Object initializer, String name) {
        super(initialValue, initializer, name);
    }
}
