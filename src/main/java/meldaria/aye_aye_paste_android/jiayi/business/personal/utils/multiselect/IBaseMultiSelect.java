package meldaria.aye_aye_paste_android.jiayi.business.personal.utils.multiselect;

/**
 * detail:基础多选操作类
 */
public interface IBaseMultiSelect<Collection, V> {

    /**
     * 清空所有选中
     */
    void clearSelects();

    /**
     * 获取选中数量
     *
     * @return 0 代表没有选中对象
     */
    int getSelectSize();

    /**
     * 获取选中对象地址
     *
     * @return 选中集合不会自动实例化
     */
    Collection getSelects();

    /**
     * 检查是否存在选中对象
     *
     * @return true 表示有选中对象
     */
    boolean isSelect();

    /**
     * 是否选中这个值
     *
     * @param value 参数
     * @return true 代表选中
     */
    boolean isSelectValue(V value);

    /**
     * 把选中对象加入集合
     *
     * @param collection 对象们
     */
    void putSelects(Collection collection);

    /**
     * 取消一个值选中
     *
     * @param value 需要取消的参数
     */
    void unselectValue(V value);

    /**
     * 取消某个值全部选中的对象
     *
     * @param value 需要取消的参数
     */
    void unselectValueAll(V value);
}
