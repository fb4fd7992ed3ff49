package meldaria.aye_aye_paste_android.store_share.utils.callback;

/**
 * detail: Item 点击回调
 * @param <T> Item 类型
 */
public class DevItemClickCallback<T> {

    /** Item 点击 */
    public void onItemClick(T value, int position) {
    }
}
