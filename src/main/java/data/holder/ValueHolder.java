/*
 * Abstract generic holder for one value plus an optional tag and name. Setters return this so
 * calls chain, as in setValue(v).setName(n). Each instance gets an id at construction that no
 * setter changes.
 */
package data.holder;

import java.util.UUID;

public abstract class  ValueHolder<T> {

    private T value;


    /**
     * Taken from a random UUID's hashCode, so two holders can share an id; getId is final so
     * subclasses cannot replace it.
     */
    private final int id = UUID.randomUUID().hashCode();


    private Object tag;

    private String name;

    public ValueHolder() {
    }

    public Object getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    public final int getId() {
        return id;
    }

    public T getValue() {
        return value;
    }

    public ValueHolder<T>  setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public ValueHolder<T>  setName(String name) {
        this.name = name;
        return this;
    }

    public ValueHolder<T> setValue(T value) {

        this.value = value;
        return this;
    }

    public ValueHolder(T value) {
        this.value = value;
    }


    public ValueHolder(T value, final  Object tag) {
        this.value = value;
        this.tag = tag;
    }

    public ValueHolder(T value, final Object tag, final String name) {
        this.value = value;
        this.tag = tag;
        this.name = name;
    }
}
