/*
 * Walks the learning map from the list of maps to a day, and from the day to its exam or its
 * course, with a served answer for each list level. The first test submits the day's exam and
 * reopens it to find the confirm button relabelled and disabled. The second checks a day's course
 * row and the dayId that its detail intent carries. Each screen is reached by clicking a row and
 * taking the activity that the click started with next().
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LearningMapTestActivityTest extends JiaYiTestBase {

    /** A day's exam handed in (提交考核) shows as done when the day's exam is opened again. */
    @Test
    public void aSubmittedExamShowsAsDone() {
        signIn("13800800041");
        serveCourses("studyMapList", "{\"total\":1,\"list\":[{\"id\":3,\"name\":\"Tea month\",\"studyProgress\":1}]}");
        serveCourses("studyMapDayList", "{\"total\":1,\"list\":[{\"id\":12,\"day\":1,\"name\":\"Green tea day\",\"labels\":\"Green\",\"showProduct\":1,\"studyProgress\":1}]}");
        serveCourses("studyMapProductList", "{\"total\":0,\"list\":[],\"dayInfo\":{\"id\":12,\"day\":1,\"name\":\"Green tea day\",\"labels\":\"Green\",\"studyProgress\":1}}");
        // The exam info is served once, with submitStatus 0, and is not served again before the
        // exam is reopened below.
        serveCourses("getNoteExamInfo", "{\"dayId\":12,\"submitStatus\":0,\"noteRemark\":\"Notes\",\"examRemark\":\"Exam\"}");
        Activity maps = start(LearningMapActivity.class, null);
        click(maps, "lay_root");
        Activity days = next();
        click(days, "lay_content");
        Activity day = next();
        click(day, "tv_upload");
        Activity exam = next();
        assertEquals(LearningMapTestActivity.class, exam.getClass());
        click(exam, "tv_confirm");
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Submitting takes the confirmation dialog's button as well as tv_confirm.
        confirm.findViewById(R.id.bt_confirm).performClick();
        // Idling runs the pending main-thread work so that the exam page's finish can be observed.
        idle();
        assertTrue(exam.isFinishing());

        click(day, "tv_upload");
        Activity again = next();
        // 已考核完成 reads "exam completed", and the button is disabled.
        assertEquals("已考核完成", text(again, "tv_confirm"));
        assertFalse(view(again, "tv_confirm").isEnabled());
    }

    /** A day's course is listed with its lecturer and opens its detail for the map's day. */
    @Test
    public void aDaysCourseOpensItsDetail() {
        signIn("13800800042");
        serveCourses("studyMapList", "{\"total\":1,\"list\":[{\"id\":4,\"name\":\"Tea week\",\"studyProgress\":0}]}");
        serveCourses("studyMapDayList", "{\"total\":1,\"list\":[{\"id\":14,\"day\":1,\"name\":\"Oolong day\",\"labels\":\"Oolong\",\"showProduct\":1}]}");
        serveCourses("studyMapProductList", "{\"total\":1,\"list\":[{\"productId\":902,\"productName\":\"Oolong basics\",\"lecturerName\":\"Wang Fang\","
                + "\"isFree\":1,\"studyStatus\":1,\"showLevel\":0,\"productType\":2,\"courseType\":1,\"showProduct\":1}],"
                + "\"dayInfo\":{\"id\":14,\"day\":1,\"name\":\"Oolong day\",\"labels\":\"Oolong\"}}");
        Activity maps = start(LearningMapActivity.class, null);
        click(maps, "lay_root");
        click(next(), "lay_content");
        Activity day = next();
        // The day number and its unit are separate views: 1 from tv_day and 天 from tv_day_day join
        // to make 1天.
        assertEquals("1天", text(day, "tv_day") + text(day, "tv_day_day"));
        String shown = shown(view(day, "pull_to_refresh"));
        assertTrue(shown, shown.contains("Oolong basics") && shown.contains("Wang Fang"));
        row(view(day, "pull_to_refresh"), "Oolong basics").performClick();
        Intent detail = started();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // dayId 14 comes from the served day; the product row carries no day id.
        assertEquals(14, detail.getIntExtra("dayId", 0));
    }
}
