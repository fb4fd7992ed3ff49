/*
 * Paged list of course messages with a total count; each entry reuses the message-detail item
 * shape unchanged.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

import java.util.List;

/**
 * 课程留言列表, 每条留言与留言详情中的留言相同
 */
public class TeachersStudentLeaveMessage {

    public int total;
    public List<ListBean> list;

    public static class ListBean extends CourseMessageDetail.CourseMessageVoBean {
    }
}
