/*
 * Generic envelope of a JSON response: a result code string, a message and a typed data payload.
 */
package meldaria.aye_aye_paste_android.jiayi.common.http;

/**
 * detail: JiaYiApp BaseEntity
 */
public class BaseEntity<T > {
    public String code;
    public String msg;
    public T data;
}
