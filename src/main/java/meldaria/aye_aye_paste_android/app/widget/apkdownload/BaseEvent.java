/*
 * Event base holding one integer code, with a setter that returns this so calls can be chained.
 */
package meldaria.aye_aye_paste_android.app.widget.apkdownload;

public class BaseEvent {
    private int code;

    public int getCode() {
        return code;
    }

    public BaseEvent setCode(int code) {
        this.code = code;
        return this;
    }
}
