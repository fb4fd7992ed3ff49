/*
 * ValueHolder subclass with default checks: the equality and invalid-value methods always return
 * false, and the unwrap methods return their argument unchanged. Its four constructors pass their
 * arguments straight to ValueHolder.
 */
package testing;

import data.holder.ValueHolder;

public class EqualityChecker<T> extends ValueHolder<T> {

    /**
     * Returns false even for identical arguments, so every pair counts as unequal unless a
     * subclass overrides it.
     */
    public boolean isEqual(T expectedValue, T actualValue) { return false; }
    public boolean isArrayEqual(T[] expectedValues, T[] actualValues) { return false; }

    public T unwrap(T value) { return value; }
    public T[] unwrapArray(T[] values) { return values; }

    public boolean isInvalid(T value) { return false; }
    public boolean isInvalidArray(T[] values) { return false; }

    public EqualityChecker() {
        super();
    }

    public EqualityChecker(T initialValue) {
        super(initialValue);
    }

    public EqualityChecker(T initialValue, Object initializer) {
        super(initialValue, initializer);
    }

    public EqualityChecker(T initialValue, Object initializer, String name) {
        super(initialValue, initializer, name);
    }
}
