// Stands in for the one-method result callback of an unserved helper library.
package callback;

public interface ResultCallback<T> {
    void onResult(T result);
}
