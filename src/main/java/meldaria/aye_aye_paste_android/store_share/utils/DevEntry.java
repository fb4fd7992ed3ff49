package meldaria.aye_aye_paste_android.store_share.utils;

/**
 * detail: 键值对
 * @param <K> 键
 * @param <V> 值
 */
public class DevEntry<K, V> {

    public K key;
    public V value;

    public DevEntry(K key, V value) {
        this.key = key;
        this.value = value;
    }
}
