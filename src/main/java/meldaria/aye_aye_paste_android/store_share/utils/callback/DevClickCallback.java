package meldaria.aye_aye_paste_android.store_share.utils.callback;

/**
 * detail: 点击回调
 * @param <T> 点击项类型
 */
public class DevClickCallback<T> {

    /** 点击 */
    public void onClick(T value) {
    }

    /** 点击 ( 带索引 ) */
    public void onClick(T value, int position) {
    }

    /** 长按 */
    public void onLongClick(T value) {
    }
}
