package meldaria.aye_aye_paste_android.store_share.utils.multiselect;

import meldaria.aye_aye_paste_android.store_share.utils.DevEntry;

import java.util.Collection;

/**
 * detail: 多选抽象接口类
 */
public interface IMultiSelect<CollectionT, V> {

    /** 是否有选择值 */
    boolean isSelect();

    /** 获取已选的集合值 */
    CollectionT getSelects();

    /** 清空所有选择 */
    void clearSelects();

    /** 获取选择数量 */
    int getSelectSize();

    /** 添加数据集合 */
    void putSelects(CollectionT selects);

    /** 添加数据集合 */
    void putSelects(Collection<? extends DevEntry<?, V>> selects);


    /** 判断传入值是否已经选择 */
    boolean isSelectValue(V value);

    /** 移除选择项 */
    void unselectValue(V value);

    /** 移除选择项（全部匹配） */
    void unselectValueAll(V value);
}
