/*
 * Holds one search result page: a total count plus items of type RecommendCourse.ListBean.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

import java.util.List;

public class CourseSearch {

    public int total;
    public List<RecommendCourse.ListBean> list;
}
