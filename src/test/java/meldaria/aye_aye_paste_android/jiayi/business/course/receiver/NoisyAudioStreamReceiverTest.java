package meldaria.aye_aye_paste_android.jiayi.business.course.receiver;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.JiaYiActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.ChapterDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.PlayerManager;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.PlayerService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A chapter playing pauses when the headphones are pulled out (AUDIO_BECOMING_NOISY). */
public class NoisyAudioStreamReceiverTest extends JiaYiTestBase {

    @Test
    public void pullingTheHeadphonesPausesTheChapter() {
        ServiceController<PlayerService> player = ScreenStatusReceiverTest.player();
        signIn("13800800612");
        keepHome("13800800612", "{\"productCategoryVoList\":[]}");
        String audio = "http://media.example/chapter73.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(60000, 0));
        serveCourses("getCatalogueDetail", "{\"courseCatalogueDetail\":{\"productCourseLecturerInfoVo\":{\"productId\":903,\"courseName\":\"Green tea\"},"
                + "\"courseCatalogueParentList\":[{\"parentCatalogueName\":\"Part one\",\"courseCatalogueChildrenList\":[{\"courseCatalogueId\":73,"
                + "\"catalogueName\":\"Leaves\",\"lecturerName\":\"Zhao Min\",\"playAddress\":\"" + audio + "\",\"playTime\":60}]}]}}");
        serveCourses("catalogueInfo", "{\"catalogueInfoVo\":{\"notes\":\"<p>Notes</p>\",\"courseware\":\"\"}}");
        Activity jiayi = start(JiaYiActivity.class, null);
        Activity chapter = start(ChapterDetailActivity.class, new Intent().putExtra("courseCatalogueId", 73));
        assertTrue(PlayerManager.getInstance().isPlay());

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.media.AUDIO_BECOMING_NOISY"));
        idle();
        assertTrue(PlayerManager.getInstance().isPause());
        assertTrue(view(jiayi, "iv_close").isShown());
        chapter.finish();
        player.destroy();
    }
}
