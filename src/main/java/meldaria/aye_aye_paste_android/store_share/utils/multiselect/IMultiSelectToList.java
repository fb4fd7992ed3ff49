package meldaria.aye_aye_paste_android.store_share.utils.multiselect;

import java.util.List;

/**
 * detail: 多选 - 使用List类接口
 */
public interface IMultiSelectToList<CollectionT extends List, V> extends IMultiSelect<CollectionT, V> {

    /** 根据位置获取对应数据 */
    V getSelectValue(int position);

    /** 获取选择值列表 */
    List<V> getSelectValues();

    /** 根据传入值获取对应的位置 */
    int getSelectValueToPosition(V value);

    /** 判断传入值是否已经选择 */
    boolean isSelect(V value);

    /** 选择项 */
    void select(V value);

    /** 选择项 */
    void select(boolean isSelected, V value);

    /** 切换选择项 */
    void toggle(V value);

    /** 选择项 */
    void select(V value, int position);

    /** 移除选择项 */
    void unselect(V value);

    /** 移除选择项 */
    V unselect(int position);

    /** 获取选择值列表 - 反转读取 */
    List<V> getSelectValuesToReverse();
}
