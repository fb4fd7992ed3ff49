/*
 * Generic EventBus payload: an int code tells what happened, and data carries an optional value,
 * left null by the one-argument constructor.
 */
package meldaria.aye_aye_paste_android.jiayi.common.base;

/**
 * detail: EventBus 事件, code 见 EventBusConstant
 */
public class BaseEventBus<T> {

    public int code;
    public T data;

    public BaseEventBus(int code) {
        this.code = code;
    }

    public BaseEventBus(int code, T data) {
        this.code = code;
        this.data = data;
    }
}
