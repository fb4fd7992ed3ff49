package meldaria.aye_aye_paste_android.store_share.utils.multiselect;

/**
 * detail: 多选编辑接口类
 */
public interface IMultiSelectEdit<R> {

    /** 获取数据总数量 */
    int getDataCount();

    /** 是否有选择值 */
    boolean isSelect();

    /** 是否没有选择值 */
    boolean isNotSelect();

    /** 是否选择了所有值 */
    boolean isSelectAll();

    /** 获取选择数量 */
    int getSelectSize();

    /** 是否编辑状态 */
    boolean isEditState();

    /** 设置编辑状态 */
    R setEditState(boolean editState);

    /** 切换编辑状态 */
    R toggleEditState();

    /** 全选 */
    R selectAll();

    /** 反选 */
    R inverseSelect();

    /** 清空全部选择 */
    R clearSelectAll();
}
