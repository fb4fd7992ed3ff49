/*
 * Callbacks reporting one item's selection change by position, and whether everything is now
 * selected.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.utils.listener;

/**
 * detail: 选中回调
 */
public interface OnSelectListener {

    void onClickSelect(int position, boolean selected);

    void onSelectAllStatus(boolean isSelectAll);
}
