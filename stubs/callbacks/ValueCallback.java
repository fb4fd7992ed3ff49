// Stand-in for callbacks.ValueCallback (a one-method value callback from an unserved helper library).
package callbacks;

public interface ValueCallback<T> {
    void callback(T value);
}
