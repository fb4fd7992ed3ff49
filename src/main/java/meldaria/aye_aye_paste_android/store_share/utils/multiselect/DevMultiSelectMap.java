package meldaria.aye_aye_paste_android.store_share.utils.multiselect;

import meldaria.aye_aye_paste_android.jiayi.business.personal.utils.multiselect.MultiSelectMapAssist;

/**
 * detail: 多选 - 按键保存选择值 ( 插入顺序 )
 * @param <K> 键
 * @param <V> 值
 */
public class DevMultiSelectMap<K, V> extends MultiSelectMapAssist<K, V> {

    /** 键是否已选择 */
    public boolean isSelectKey(K key) {
        return isSelect(key);
    }
}
