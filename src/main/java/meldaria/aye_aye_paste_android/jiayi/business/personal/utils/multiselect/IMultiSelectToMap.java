/*
 * Contract for multi-selection in which each selected value is held under a key in a Map-typed
 * collection. It adds to IBaseMultiSelect key-based checks, lookups, key and value listings, and
 * select, toggle and unselect calls.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.utils.multiselect;

import java.util.List;
import java.util.Map;

/**
 * detail: 多选(以 key 区分)
 */
public interface IMultiSelectToMap<Collection extends Map, K, V> extends IBaseMultiSelect<Collection, V> {
    boolean isSelect(K key);

    boolean isSelect(K key, V value);

    K getSelectKey(V value);

    List<K> getSelectKeys();

    List<K> getSelectKeysToReverse();

    V getSelectValue(K key);

    List<V> getSelectValues();

    List<V> getSelectValuesToReverse();

    void select(K key, V value);

    void select(boolean isSelect, K key, V value);

    void toggle(K key, V value);

    void unselect(K key);
}
