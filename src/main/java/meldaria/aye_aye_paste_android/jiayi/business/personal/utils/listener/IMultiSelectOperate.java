/*
 * Contract for a multi-select edit mode: query the selection and edit state, switch edit mode on,
 * off or over, and select or clear every item.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.utils.listener;

public interface IMultiSelectOperate {

    boolean isSelect();
    boolean isNotSelect();
    boolean isEdit();
    boolean isSelectAll();

    void setEdit(boolean isEdit);
    void toggleEdit();

    void selectAll();
    void clearSelectAll();
}
