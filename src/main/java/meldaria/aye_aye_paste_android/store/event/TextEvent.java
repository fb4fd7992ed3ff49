/*
 * Wraps one mutable string in a package-private field that starts as null.
 */
package meldaria.aye_aye_paste_android.store.event;

/**
 * 消息事件
 */
public class TextEvent {


    String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
