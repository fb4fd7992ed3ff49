/*
 * Abstract ValueHolder subclass adding onError, onChange and onUpdate hooks whose bodies are
 * empty, so a subclass may override any of them; each constructor forwards to the matching
 * ValueHolder constructor.
 */
package data.holder;

public abstract class ValueListener<T>  extends ValueHolder<T> {



    public <E extends Throwable> void onError(E e) {
    }

    public void onChange(final String name, final String event) {
    }

    public void  onUpdate(final String topic, final String typeName , final T data){
    }

    public ValueListener() {
        super();
    }
    public ValueListener(T value) {
        super(value);
    }

    public ValueListener(T value, Object tag) {
        super(value, tag);
    }

    public ValueListener(T value, Object tag, String name) {
        super(value, tag, name);
    }

}
