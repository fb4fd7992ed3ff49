/*
 * Lists the page states: loading, error, empty and success.
 */
package meldaria.aye_aye_paste_android.jiayi.common.widget;

/**
 * <p>
 * 加载中，加载失败，空页面，加载成功
 */
public enum StateLayout {
    STATE_LOADING, STATE_ERROR, STATE_EMPTY, STATE_SUCCESS
}
