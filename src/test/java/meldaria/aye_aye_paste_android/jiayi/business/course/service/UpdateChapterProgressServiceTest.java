/*
 * Runs the two progress services by hand. Each static sender is called, sent() picks its start
 * intent off Robolectric's started-service queue, and a service built around that intent gets it
 * through onHandleIntent. The chapter case then rates the grade view that appears and expects the
 * success toast. The video case listens on the event bus with Progress and checks the last
 * progress event it caught.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RatingBar;

import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.JiaYiActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterListenerProgressEventbus;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.utils.EventBusUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The progress of a chapter listened to (UpdateChapterProgressService) and of a video watched (UpdateVideoProgressService), sent to the server. */
public class UpdateChapterProgressServiceTest extends JiaYiTestBase {

    /**
     * An event-bus subscriber that keeps only the data of events with code 107, cast to
     * ChapterListenerProgressEventbus. Each such event replaces the one before, so last holds the
     * latest one, or null if none came.
     */
    public static class Progress {
        ChapterListenerProgressEventbus last;

        @Subscribe
        public void on(BaseEventBus<?> event) {
            if (event.code == 107) {
                last = (ChapterListenerProgressEventbus) event.data;
            }
        }
    }

    private static Intent sent(Class<?> service) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Intents for other services started on the way are taken off the queue and dropped until
        // one names the wanted class.
        while (!service.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        return intent;
    }

    @Test
    public void aChapterHeardToTheEndAsksForItsGrade() {
        signIn("13800800291");
        PlayerManager.getInstance().setPlayList(new ArrayList<>());
        Activity jiayi = start(JiaYiActivity.class, null);
        UpdateChapterProgressService.sendCatalogueListen(jiayi, 71, 100, false, 60, 902, 32, 60000);
        Intent intent = sent(UpdateChapterProgressService.class);
        Robolectric.buildService(UpdateChapterProgressService.class, intent).create().get().onHandleIntent(intent);
        idle();

        ((RatingBar) view(jiayi, "rb_grade")).setRating(4);
        click(jiayi, "tv_save");
        assertEquals("评分成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVideosProgressIsSentInSecondsAndNeverAsNothing() {
        signIn("13800800292");
        Progress progress = new Progress();
        EventBusUtils.register(progress);
        // The last argument, 65432, is expected back as lastTime 65, its whole seconds with the
        // rest dropped. The percent is expected as 1, not 0.
        UpdateVideoProgressService.catalogueListenSave(RuntimeEnvironment.getApplication(), 81, 0, 30, 65432);
        Intent intent = sent(UpdateVideoProgressService.class);
        Robolectric.buildService(UpdateVideoProgressService.class, intent).create().get().onHandleIntent(intent);
        idle();
        // Unregistering before the asserts takes Progress off the bus so it hears nothing sent
        // later.
        EventBusUtils.unregister(progress);

        assertEquals(1, progress.last.percent);
        assertEquals(65, progress.last.lastTime);
    }
}
