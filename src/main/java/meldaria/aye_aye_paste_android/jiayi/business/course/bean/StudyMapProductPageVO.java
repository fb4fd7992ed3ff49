/*
 * One page of study-map products: the total count, the page rows and the day's study summary.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

import java.util.List;

public class StudyMapProductPageVO {

    public int total;//总数
    public List<StudyMapProductListVO> list;//列表数据
    public StudyMapDayListVO dayInfo;//今日学习信息
}
