package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;

import org.junit.Test;

/** A term of courses (SemesterCourseActivity): its price shows until it is bought, and a course of the term opens its detail. */
public class SemesterCourseActivityTest extends JiaYiTestBase {

    private static Activity semester(boolean paid) {
        serveCourses("getSemesterCourseDetail", "{\"courseDetail\":{\"productId\":910,\"productName\":\"Tea year\",\"courseStatus\":1,\"isPayProduct\":" + paid + ","
                + "\"price\":199,\"costPrice\":299,\"termCourseList\":[{\"productId\":902,\"courseId\":32,\"courseType\":1,\"courseName\":\"Oolong basics\",\"lecturerName\":\"Wang Fang\"}]}}");
        return start(SemesterCourseActivity.class, new Intent().putExtra("productId", 910).putExtra("courseId", 0));
    }

    @Test
    public void aTermNotBoughtShowsItsPriceAndItsCoursesOpen() {
        signIn("13800800281");
        Activity term = semester(false);
        assertTrue(view(term, "ll_bottom_price").isShown());
        assertTrue(text(term, "tv_course_original_price").startsWith("原价:  299"));
        row(view(term, "pull_to_refresh"), "Oolong basics").performClick();

        Intent course = started();
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(902, course.getIntExtra("productId", 0));
    }

    @Test
    public void aTermBoughtHidesItsPrice() {
        signIn("13800800282");
        assertFalse(view(semester(true), "ll_bottom_price").isShown());
    }
}
