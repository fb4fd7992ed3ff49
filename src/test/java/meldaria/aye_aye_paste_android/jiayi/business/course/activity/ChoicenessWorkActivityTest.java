/*
 * Opens the course detail with keepCourse's answers and follows the two links of its header: the
 * introduction, which shows the lecturer, and the best homework, whose single row opens the work's
 * detail with the student's name.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;

import org.junit.Test;

/**
 * The course's introduction (CourseIntroduceActivity) and its best homework (ChoicenessWorkActivity, ChoicenessWorkDetailActivity), opened
 * from the course's header.
 */
public class ChoicenessWorkActivityTest extends JiaYiTestBase {

    @Test
    public void theHeaderOpensTheIntroductionAndTheBestHomeworkWithItsDetail() {
        signIn("13800800221");
        CourseDetailActivityTest.keepCourse();
        // One piece of best homework, userTaskId 15, whose answer is the text its row is found by.
        serveCourses("excellentTast", "{\"total\":1,\"list\":[{\"userTaskId\":15,\"courseId\":32,\"nickName\":\"Mei\",\"catalogueName\":\"Water temperature\","
                + "\"answer\":\"Ninety degrees\",\"gmtModified\":\"2026-03-05 10:00:00\"}]}");
        // The detail of the same work, 15, read when its row is clicked.
        serveCourses("excellentTaskDetail", "{\"excellentUserTaskDetailVo\":{\"userTaskId\":15,\"courseId\":32,\"nickName\":\"Mei\",\"catalogueName\":\"Water temperature\","
                + "\"gmtModified\":\"2026-03-05 10:00:00\"}}");
        Activity detail = CourseDetailActivityTest.courseDetail();
        click(detail, "header_tv_course_introduce");
        Activity introduction = next();
        assertEquals(CourseIntroduceActivity.class, introduction.getClass());
        assertEquals("Wang Fang", text(introduction, "tv_lecturer_name"));

        // The detail is clicked again after the introduction opened; the header's second link is
        // on that same screen.
        click(detail, "header_tv_choiceness_work");
        Activity best = next();
        assertEquals(ChoicenessWorkActivity.class, best.getClass());
        assertTrue(shown(view(best, "pull_to_refresh")).contains("Ninety degrees"));
        row(view(best, "pull_to_refresh"), "Ninety degrees").performClick();
        Activity work = next();
        assertEquals(ChoicenessWorkDetailActivity.class, work.getClass());
        assertEquals("Mei", text(work, "tv_student_name"));
    }
}
