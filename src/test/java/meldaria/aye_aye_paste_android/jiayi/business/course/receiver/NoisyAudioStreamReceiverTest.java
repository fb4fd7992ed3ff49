/*
 * Plays a chapter for a signed-in user, then sends the headphones-unplugged broadcast. It expects
 * PlayerManager to go from playing to paused and the main screen's iv_close view to show. The
 * player's service controller comes from ChapterDetailActivityTest and is made before any activity
 * starts. The chapter is kept under the same id, 73, that the chapter screen is opened with.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.receiver;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.JiaYiActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.ChapterDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.ChapterDetailActivityTest;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.PlayerManager;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.PlayerService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** A chapter playing pauses when the headphones are pulled out (AUDIO_BECOMING_NOISY). */
public class NoisyAudioStreamReceiverTest extends JiaYiTestBase {

    @Test
    public void pullingTheHeadphonesPausesTheChapter() {
        ServiceController<PlayerService> player = ChapterDetailActivityTest.player();
        signIn("13800800612");
        ChapterDetailActivityTest.keepChapter(73, "Leaves");
        Activity jiayi = start(JiaYiActivity.class, null);
        Activity chapter = start(ChapterDetailActivity.class, new Intent().putExtra("courseCatalogueId", 73));
        assertTrue(PlayerManager.getInstance().isPlay());

        // The action string is the value of AudioManager.ACTION_AUDIO_BECOMING_NOISY. It is sent
        // to the whole application rather than to one receiver.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.media.AUDIO_BECOMING_NOISY"));
        idle();
        assertTrue(PlayerManager.getInstance().isPause());
        assertTrue(view(jiayi, "iv_close").isShown());
        // Finishing the chapter and destroying the service controller runs their teardown;
        // Robolectric's destroy() goes through onDestroy().
        chapter.finish();
        player.destroy();
    }
}
