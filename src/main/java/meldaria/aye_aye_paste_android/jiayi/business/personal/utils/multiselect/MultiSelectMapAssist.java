/*
 * Keeps selections as key-to-value pairs in a LinkedHashMap, so every listing follows insertion
 * order, and re-selecting an existing key updates its value without moving it. Keys decide
 * selection: select, toggle and unselect ignore a null key. A key counts as selected only when its
 * mapped value is non-null, so a key stored with a null value is in the map and counted by
 * getSelectSize, yet reads as unselected. Lookups and removals by value scan the entries and
 * compare by reference or equals. getSelects exposes the live map, while the key and value
 * listings are fresh lists.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.utils.multiselect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MultiSelectMapAssist<K, V> implements IMultiSelectToMap<LinkedHashMap<K, V>, K, V> {

    /**
     * Final, so getSelects keeps returning the same map after clearSelects.
     */
    private final LinkedHashMap<K, V> mapSelects = new LinkedHashMap<>();

    @Override
    public void clearSelects() {
        mapSelects.clear();
    }

    @Override
    public K getSelectKey(V value) {
        if (value != null) {
            for (Map.Entry<K, V> entry : mapSelects.entrySet()) {
                V entryValue = entry.getValue();
                // The reference check comes first, then equals. The first key in insertion order
                // with a matching value wins, so when two keys map to equal values only the
                // earlier key is returned.
                if (entryValue == value || value.equals(entryValue)) {
                    return entry.getKey();
                }
            }
        }
        return null;
    }

    @Override
    public List<K> getSelectKeys() {
        List<K> list = new ArrayList<>();
        if (mapSelects != null) {
            for (Map.Entry<K, V> entry : mapSelects.entrySet()) {
                K key = entry.getKey();
                // Null keys can come in only through putSelects, and they are left out of this
                // listing.
                if (key != null) {
                    list.add(key);
                }
            }
        }
        return list;
    }

    @Override
    public List<K> getSelectKeysToReverse() {
        List<K> list = getSelectKeys();
        // Reverses the fresh list: keys inserted as k1, k2 come back as k2, k1, and the map order
        // is unchanged.
        Collections.reverse(list);
        return list;
    }

    @Override
    public int getSelectSize() {
        return mapSelects.size();
    }

    @Override
    public V getSelectValue(K key) {
        if (key != null) {
            // Null here means either that the key is absent or that it is mapped to null.
            return mapSelects.get(key);
        }
        return null;
    }

    /**
     * 获取有序的选中对象
     *
     * @return 返回List对象，代表有序
     */
    @Override
    public List<V> getSelectValues() {
        List<V> list = new ArrayList<>();
        if (mapSelects != null) {
            for (Map.Entry<K, V> entry : mapSelects.entrySet()) {
                V V = entry.getValue();
                // Entries holding null values are skipped, so this list can be shorter than
                // getSelectSize.
                if (V != null) {
                    list.add(V);
                }
            }
        }
        return list;
    }

    @Override
    public List<V> getSelectValuesToReverse() {
        List<V> list = getSelectValues();
        Collections.reverse(list);
        return list;
    }

    @Override
    public boolean isSelect() {
        return getSelectSize() != 0;
    }

    @Override
    public boolean isSelectValue(V value) {
        // containsValue walks every entry, so the cost grows with the size of the selection.
        return value != null && mapSelects.containsValue(value);
    }

    @Override
    public void select(K key, V value) {
        if (key != null) {
            // A null value is stored too, which leaves the key in the map but reported as
            // unselected by isSelect(key).
            mapSelects.put(key, value);
        }
    }

    @Override
    public void toggle(K key, V value) {
        if (key != null) {
            // 如果已经选中，就反选
            if (mapSelects.get(key) != null) {
                mapSelects.remove(key);
            } else {
                mapSelects.put(key, value);
            }
        }
    }

    @Override
    public void unselect(K key) {
        if (key != null) {
            mapSelects.remove(key);
        }
    }

    @Override
    public void unselectValue(V value) {
        if (value != null) {
            for (Iterator<V> iterator = mapSelects.values().iterator(); iterator.hasNext(); ) {
                V item = iterator.next();
                // 需要判断引用或者equals
                if (item == value || value.equals(item)) {
                    // Removing through the values iterator deletes the whole entry, and the return
                    // stops at the first match in insertion order, so other keys holding an equal
                    // value stay selected.
                    iterator.remove();
                    return;
                }
            }
        }
    }

    @Override
    public void unselectValueAll(V value) {
        if (value != null) {
            for (Iterator<V> iterator = mapSelects.values().iterator(); iterator.hasNext(); ) {
                V item = iterator.next();
                // 需要判断引用或者equals
                if (item == value || value.equals(item)) {
                    // Same scan without the early return, so every key mapped to an equal value is
                    // dropped.
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public LinkedHashMap<K, V> getSelects() {
        // The live map, so a caller's edits change the selection directly.
        return mapSelects;
    }

    @Override
    public boolean isSelect(K key) {
        if (key != null) {
            return mapSelects.get(key) != null;
        }
        return false;
    }

    @Override
    public void putSelects(LinkedHashMap<K, V> maps) {
        if (maps != null) {
            // putAll overwrites values of existing keys in place and appends new keys at the end.
            mapSelects.putAll(maps);
        }
    }

    @Override
    public void select(boolean isSelect, K key, V value) {
        if (isSelect) {
            select(key, value);
        } else {
            // With false, the value argument is ignored and only the key is removed.
            unselect(key);
        }
    }


    @Override
    public boolean isSelect(K key, V value) {
        // Checks and marks in one step: if the key's value is null or absent, the key is stored
        // with the given value, and the returned flag is the state before that put. For example,
        // the first call with key k returns false and stores k; a second call after a non-null
        // value was stored returns true.
        boolean isSelect = false;
        if (key != null) {
            isSelect = mapSelects.get(key) != null;
            if (!isSelect) {
                mapSelects.put(key, value);
            }
        }
        return isSelect;
    }
}
