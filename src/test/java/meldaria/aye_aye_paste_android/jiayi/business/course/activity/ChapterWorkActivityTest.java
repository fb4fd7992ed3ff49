/*
 * Drives a chapter's homework (ChapterWorkActivity) from the course detail: tv_course_job on the
 * chapter row rl_item opens it, tv_next moves through the subjects and hands in after the last,
 * and going back keeps a draft. The tests then check 我的作业 (JyMyHomeWorkActivity), which lists each
 * homework as handed in (评分中) or as a draft (草稿). They also check what the course opens the next
 * time.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.JiaYiActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyHomeWorkDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyMyHomeWorkActivity;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import org.junit.Test;

public class ChapterWorkActivityTest extends JiaYiTestBase {

    /** A homework handed in shows in 我的作业 with its answer, and the course opened again opens it handed in (JyHomeWorkDetailActivity) from 作业. */
    @Test
    public void anAnswerHandedInShowsInMyHomework() {
        signIn("13800800031");
        start(JiaYiActivity.class, null);
        CourseDetailActivityTest.keepCourse();
        // One subject and no earlier answers, so the homework starts empty at its first subject.
        serveCourses("catalogueSubject", "{\"productId\":902,\"subjectVoList\":[{\"subjectId\":5,\"type\":3,\"subject\":\"How long does oolong steep?\"}],"
                + "\"userSubjectAnswerVoList\":[]}");
        Activity detail = CourseDetailActivityTest.courseDetail();
        click(detail, "rl_item");
        click(detail, "tv_course_job");
        Activity work = next();
        assertEquals(ChapterWorkActivity.class, work.getClass());
        assertTrue(shown(view(work, "tv_work_subject")).contains("How long does oolong steep?"));
        type(work, "et_answer_questions", "Three minutes");
        // On the only subject, tv_next hands the homework in and closes the screen.
        click(work, "tv_next");
        assertTrue(work.isFinishing());

        Activity homework = start(JyMyHomeWorkActivity.class, null);
        String row = shown(view(homework, "ajmhw_bptrv"));
        // The row holds the course name, the chapter name cut to its start, and 评分中 (being
        // scored); the prefix check holds whether or not the name is shortened.
        assertTrue(row, row.contains("Oolong basics") && row.contains("Water temperat") && row.contains("评分中"));
        click(homework, "ijhw_home_work_cv");
        // The card's click is checked through the intent it started, which then starts the detail
        // with the same extras.
        Intent opened = started();
        assertEquals(JyHomeWorkDetailActivity.class.getName(), opened.getComponent().getClassName());
        RecyclerView answers = ((BasePullToRefreshView) view(start(JyHomeWorkDetailActivity.class, opened), "ajhe_bptrv")).getRecycler();
        String shown = shown(answers);
        // The answers are read at the top and again at the last item, as only rows within the
        // list's bounds are laid out.
        answers.scrollToPosition(answers.getAdapter().getItemCount() - 1);
        idle();
        shown += shown(answers);
        assertTrue(shown, shown.contains("Oolong basics") && shown.contains("Wang Fang") && shown.contains("How long does oolong steep?") && shown.contains("Three minutes"));

        detail.finish();
        // The course opened anew sends 作业 (homework) straight to the handed-in detail.
        detail = CourseDetailActivityTest.courseDetail();
        click(detail, "rl_item");
        click(detail, "tv_course_job");
        assertEquals(JyHomeWorkDetailActivity.class.getName(), started().getComponent().getClassName());
    }

    /** A homework left after its first subject is a draft in 我的作业, and reopened there it goes on at the second subject. */
    @Test
    public void aDraftGoesOnAtTheSubjectNotAnswered() {
        signIn("13800800033");
        CourseDetailActivityTest.keepCourse();
        serveCourses("catalogueSubject", "{\"productId\":902,\"subjectVoList\":[{\"subjectId\":7,\"type\":3,\"subject\":\"Which water suits oolong?\"},"
                + "{\"subjectId\":8,\"type\":3,\"subject\":\"How many infusions?\"}],\"userSubjectAnswerVoList\":[]}");
        Activity detail = CourseDetailActivityTest.courseDetail();
        click(detail, "rl_item");
        click(detail, "tv_course_job");
        Activity work = next();
        type(work, "et_answer_questions", "Spring water");
        // With two subjects, tv_next after the first moves on to the second instead of handing in.
        click(work, "tv_next");
        assertTrue(shown(view(work, "tv_work_subject")).contains("How many infusions?"));
        // Leaving here keeps the first answer as a draft.
        work.onBackPressed();

        Activity homework = start(JyMyHomeWorkActivity.class, null);
        assertTrue(shown(view(homework, "ajmhw_bptrv")).contains("草稿"));
        click(homework, "ijhw_home_work_cv");
        // The draft's card opens the work screen again, at the subject not yet answered.
        Activity again = next();
        assertEquals(ChapterWorkActivity.class, again.getClass());
        assertTrue(shown(view(again, "tv_work_subject")).contains("How many infusions?"));
    }

    /** An answer typed and kept as a draft on leaving (保存) shows in 我的作业 as a draft. */
    @Test
    public void anAnswerKeptAsADraftShowsInMyHomework() {
        signIn("13800800034");
        CourseDetailActivityTest.keepCourse();
        serveCourses("catalogueSubject", "{\"productId\":902,\"subjectVoList\":[{\"subjectId\":9,\"type\":3,\"subject\":\"Why rinse the leaves?\"}],\"userSubjectAnswerVoList\":[]}");
        Activity detail = CourseDetailActivityTest.courseDetail();
        click(detail, "rl_item");
        click(detail, "tv_course_job");
        Activity work = next();
        type(work, "et_answer_questions", "To wake them");
        // Back on a typed answer does not leave at once: tv_save must still be clicked, after
        // which the screen finishes.
        work.onBackPressed();
        click(work, "tv_save");
        assertTrue(work.isFinishing());

        String row = shown(view(start(JyMyHomeWorkActivity.class, null), "ajmhw_bptrv"));
        assertTrue(row, row.contains("Oolong basics") && row.contains("草稿"));
    }

    /** A choice answered wrongly shows the right one, and the result (ChapterWorkResultActivity) scores it nothing. */
    @Test
    public void aWrongChoiceShowsTheRightOneAndScoresNothing() {
        signIn("13800800032");
        CourseDetailActivityTest.keepCourse();
        // The right option is B, worth subjectScore 10.
        serveCourses("catalogueSubject", "{\"productId\":902,\"subjectVoList\":[{\"subjectId\":6,\"type\":1,\"subject\":\"Which tea is oxidised most?\",\"optionAnswer\":\"B\","
                + "\"subjectScore\":10,\"subjectOptionList\":[{\"id\":1,\"optionName\":\"A\",\"optionContent\":\"Green\"},{\"id\":2,\"optionName\":\"B\",\"optionContent\":\"Black\"}]}],"
                + "\"userSubjectAnswerVoList\":[]}");
        Activity detail = CourseDetailActivityTest.courseDetail();
        click(detail, "rl_item");
        click(detail, "tv_course_job");
        Activity work = next();
        row(view(work, "rl_answer_option"), "A Green").performClick();
        // After a wrong pick, the first tv_next only reveals 正确答案: B (right answer: B).
        click(work, "tv_next");
        assertEquals("正确答案: B", text(work, "tv_option_answer"));

        // The second tv_next goes on to the result.
        click(work, "tv_next");
        Activity result = next();
        assertEquals(ChapterWorkResultActivity.class, result.getClass());
        // The score extra is 0, not the 10 that B would earn; -1 as the default tells a missing
        // extra from a real 0.
        assertEquals(0, result.getIntent().getIntExtra("score", -1));
    }
}
