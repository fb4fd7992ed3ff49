package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyHomeWorkDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyMyHomeWorkActivity;

import org.junit.Test;

public class ChapterWorkActivityTest extends JiaYiTestBase {

    @Test
    public void anAnswerHandedInShowsInMyHomework() {
        signIn("13800800031");
        CourseDetailActivityTest.keepCourse();
        serveCourses("catalogueSubject", "{\"productId\":902,\"subjectVoList\":[{\"subjectId\":5,\"type\":3,\"subject\":\"How long does oolong steep?\"}],"
                + "\"userSubjectAnswerVoList\":[]}");
        Activity detail = CourseDetailActivityTest.courseDetail();
        click(detail, "rl_item");
        click(detail, "tv_course_job");
        Activity work = next();
        assertEquals(ChapterWorkActivity.class, work.getClass());
        assertTrue(shown(view(work, "tv_work_subject")).contains("How long does oolong steep?"));
        type(work, "et_answer_questions", "Three minutes");
        click(work, "tv_next");
        assertTrue(work.isFinishing());

        Activity homework = start(JyMyHomeWorkActivity.class, null);
        click(homework, "ijhw_home_work_cv");
        Intent opened = started();
        assertEquals(JyHomeWorkDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(71, opened.getIntExtra("courseCatalogueId", 0));
    }
}
