package meldaria.aye_aye_paste_android.store_share.utils.callback;

/**
 * detail: 通用回调
 * @param <T> 回调值类型
 */
public class DevCallback<T> {

    /** 无参回调 */
    public void callback() {
    }

    /** 回调值 */
    public void callback(T value) {
    }

    /** 回调值及其索引 */
    public void callback(T value, int position) {
    }
}
