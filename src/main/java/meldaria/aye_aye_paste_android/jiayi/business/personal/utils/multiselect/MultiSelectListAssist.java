/*
 * Keeps selected values in an ArrayList in insertion order. Every single-value method ignores
 * null, so a null can enter the list only through putSelects when the passed list holds one.
 * Duplicates are allowed: select always appends, so a value selected twice needs unselectValueAll,
 * or two unselect calls, to be gone. getSelects hands out the live internal list, while
 * getSelectValues and its reversed form return fresh copies.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.utils.multiselect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class MultiSelectListAssist<V> implements IMultiSelectToList<List<V>, V> {

    /**
     * Final, so the list returned by getSelects stays the same object after clearSelects.
     */
    private final List<V> listSelects = new ArrayList<>();

    @Override
    public void clearSelects() {
        listSelects.clear();
    }

    @Override
    public int getSelectSize() {
        return listSelects.size();
    }

    /**
     * 获取有序的选中对象
     *
     * @return 返回List对象，代表有序
     */
    @Override
    public List<V> getSelectValues() {
        // A copy, so callers can reorder or edit the result without touching the selection.
        return new ArrayList<>(listSelects);
    }

    @Override
    public List<V> getSelectValuesToReverse() {
        List<V> list = getSelectValues();
        // Only the copy is reversed: selections a, b, c come back as c, b, a, and the stored order
        // stays a, b, c.
        Collections.reverse(list);
        return list;
    }

    @Override
    public boolean isSelect() {
        return getSelectSize() != 0;
    }

    @Override
    public boolean isSelectValue(V value) {
        return value != null && listSelects.contains(value);
    }

    @Override
    public void select(V value) {
        if (value != null) {
            listSelects.add(value);
        }
    }

    @Override
    public void toggle(V value) {
        if (value != null) {
            // 如果已经选中，就反选
            if (listSelects.contains(value)) {
                // List.remove(Object) drops only the first match, so toggling a over [a, a] leaves
                // [a] and a still reads as selected.
                listSelects.remove(value);
            } else {
                listSelects.add(value);
            }
        }
    }

    @Override
    public void unselect(V value) {
        if (value != null) {
            listSelects.remove(value);
        }
    }

    @Override
    public void unselectValue(V value) {
        if (value != null) {
            listSelects.remove(value);
        }
    }

    @Override
    public void unselectValueAll(V value) {
        if (value != null) {
            // Iterator removal drops every equal entry during the walk without a
            // ConcurrentModificationException; removing a turns [a, b, a] into [b].
            for (Iterator<V> iterator = listSelects.iterator(); iterator.hasNext(); ) {
                if (value.equals(iterator.next())) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public List<V> getSelects() {
        // The internal list itself, so a caller's edits change the selection directly.
        return listSelects;
    }

    @Override
    public boolean isSelect(V value) {
        if (value != null) {
            return listSelects.contains(value);
        }
        return false;
    }

    @Override
    public void putSelects(List<V> values) {
        if (values != null) {
            // Appends without deduplication, so a value already selected appears twice afterward.
            listSelects.addAll(values);
        }
    }

    @Override
    public void select(boolean isSelect, V value) {
        // With false, only one occurrence of the value is removed.
        if (isSelect) {
            select(value);
        } else {
            unselect(value);
        }
    }
}
