/*
 * Adds List-backed operations to the base multi-select contract: checking, selecting, toggling and
 * unselecting single values, and reading the selection in order or reversed.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.utils.multiselect;

import java.util.List;

/**
 * detail:使用泛型 List
 */
public interface IMultiSelectToList<Collection extends List, V> extends IBaseMultiSelect<Collection, V> {
    boolean isSelect(V value);
    List<V> getSelectValues();
    List<V> getSelectValuesToReverse();
    void select(V value);
    void select(boolean isSelect, V value);

    void toggle(V value);
    void unselect(V value);
}
