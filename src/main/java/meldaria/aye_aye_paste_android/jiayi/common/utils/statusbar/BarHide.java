package meldaria.aye_aye_paste_android.jiayi.common.utils.statusbar;

/**
 * <p>描述：隐藏虚拟按键和状态栏</p>
 */
public enum BarHide {
    /** 仅隐藏状态栏 */
    FLAG_HIDE_STATUS_BAR,
    /** 仅隐藏虚拟导航栏 */
    FLAG_HIDE_NAVIGATION_BAR,
    /** 隐藏虚拟导航栏和状态栏 */
    FLAG_HIDE_BAR,
    /** 显示虚拟导航栏和状态栏 */
    FLAG_SHOW_BAR,
}
