package meldaria.aye_aye_paste_android.store_share.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * detail: 变量缓存
 * @param <K> 键
 * @param <V> 值
 */
public class DevVariable<K, V> {

    private final Map<K, V> mVariables = new HashMap<>();

    /** 是否存在该键 */
    public synchronized boolean isVariable(K key) {
        return mVariables.containsKey(key);
    }

    /** 获取值 ( 不存在返回 null ) */
    public synchronized V getVariableValue(K key) {
        return mVariables.get(key);
    }

    /** 保存值 */
    public synchronized DevVariable<K, V> putVariable(K key, V value) {
        mVariables.put(key, value);
        return this;
    }
}
