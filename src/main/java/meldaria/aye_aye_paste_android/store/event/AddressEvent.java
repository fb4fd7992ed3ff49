/*
 * Carries five untyped strings as public fields that senders set directly.
 */
package meldaria.aye_aye_paste_android.store.event;

/**
 * 消息事件
 */
public class AddressEvent {
    public String value1;
    public String value2;
    public String value3;
    public String value4;
    public String value5;

}
