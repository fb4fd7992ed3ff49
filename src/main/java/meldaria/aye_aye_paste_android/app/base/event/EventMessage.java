/*
 * Event payload that pairs an int code with optional data; the one-argument constructor leaves
 * data null.
 */
package meldaria.aye_aye_paste_android.app.base.event;

public class EventMessage<T> {
    public int code;
    public T data;

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public EventMessage(int code) {
        this.code = code;
    }
}
