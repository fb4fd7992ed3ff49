/*
 * With the player's service controller alive and an empty play list, a screen-off broadcast is
 * sent first. A chapter then reported heard to the end must leave the main screen with no rb_grade
 * view. After a user-present broadcast, the same report must bring that view up. heardToTheEnd and
 * broadcast each end with idle() before the caller checks the screen.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.receiver;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.JiaYiActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.ChapterDetailActivityTest;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.PlayerManager;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.PlayerService;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.UpdateChapterProgressService;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The player (PlayerService) hears the screen go off and on: a chapter heard to the end asks for its grade only with the screen on. */
public class ScreenStatusReceiverTest extends JiaYiTestBase {

    private static void heardToTheEnd(Activity jiayi) {
        // Robolectric does not run a service on startService, so the start intent is taken off its
        // queue of started services. It is handed to a service built here and started once with id
        // 1.
        UpdateChapterProgressService.sendCatalogueListen(jiayi, 72, 100, false, 60, 902, 32, 60000);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(UpdateChapterProgressService.class, intent).create().startCommand(0, 1);
        idle();
    }

    private static void broadcast(String action) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action));
        idle();
    }

    @Test
    public void aChapterEndedWithTheScreenOffAsksForNoGrade() {
        ServiceController<PlayerService> player = ChapterDetailActivityTest.player();
        signIn("13800800611");
        PlayerManager.getInstance().setPlayList(new ArrayList<>());
        Activity jiayi = start(JiaYiActivity.class, null);
        broadcast(Intent.ACTION_SCREEN_OFF);
        heardToTheEnd(jiayi);
        assertNull(jiayi.findViewById(R.id.rb_grade));

        // User-present, not screen-on, is the broadcast that ends the screen-off state in this
        // test.
        broadcast(Intent.ACTION_USER_PRESENT);
        heardToTheEnd(jiayi);
        view(jiayi, "rb_grade");
        player.destroy();
    }
}
