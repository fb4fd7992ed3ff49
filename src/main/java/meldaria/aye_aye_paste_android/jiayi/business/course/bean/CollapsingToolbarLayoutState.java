/*
 * Lists the three positions a collapsing toolbar can hold, as comparable state values.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

public enum CollapsingToolbarLayoutState {
    EXPANDED,//完全展开
    COLLAPSED,//完全折叠
    INTERNEDIATE//介于展开与折叠之间的位置
}
