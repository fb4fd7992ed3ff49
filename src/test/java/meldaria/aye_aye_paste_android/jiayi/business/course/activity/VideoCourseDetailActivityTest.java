package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.JiaYiActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyPlaceOrderActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.UpdateVideoProgressService;
import meldaria.aye_aye_paste_android.jiayi.business.course.widget.VideoCourseView;
import meldaria.aye_aye_paste_android.jiayi.common.utils.StorageUtils;

import cn.jzvd.Jzvd;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * The video course with its tabs: introduction (VideoIntroductionFragment), catalogue (VideoCatalogueFragment), the chapter's notes (VideoManuscriptFragment).
 */
public class VideoCourseDetailActivityTest extends JiaYiTestBase {


    /** A video course (product 903, course 33) whose last chapter watched, 81, can be watched. */
    static void keepVideoCourse() {
        String chapter = "{\"courseCatalogueId\":81,\"parentId\":8,\"catalogueName\":\"Warming the cups\",\"isListen\":true,\"playTime\":300,"
                + "\"playAddressVoList\":[{\"typeName\":\"SD\",\"videoUrl\":\"http://media.example/cups.mp4\"}]}";
        serveCourses("productDetailVideoPlayerInfo", "{\"videoPlayerInfoVo\":{\"productId\":903,\"courseId\":33,\"courseName\":\"Tea ceremony\","
                + "\"isFree\":1,\"isPayProduct\":true,\"courseCatalogueChildrenCount\":1,\"courseLastListenRecordVo\":" + chapter + "}}");
        serveCourses("productDetailIntroduce", "{\"productIntroduceVo\":{\"productId\":903,\"courseId\":33,\"courseName\":\"Tea ceremony\","
                + "\"lecturerName\":\"Zhao Lan\",\"courseIntroduction\":\"<p>Cups</p>\",\"topExcellentUserTaskVo\":{\"userPicList\":[]}}}");
        serveCourses("productDetailCatalogueItem", "{\"catalogueItemVo\":{\"updateCatalogue\":\"1\",\"totalCatalogue\":1,\"courseLastListenRecordVo\":{\"parentId\":8},"
                + "\"catalogueParentItemVoList\":[{\"parentCatalogueId\":8,\"parentCatalogueName\":\"Preparing\"}]}}");
        serveCourses("productDetailCatalogueItemByParentId", "{\"courseCatalogueChildrenList\":[" + chapter + "]}");
        serveCourses("catalogueInfo", "{\"catalogueInfoVo\":{\"notes\":\"<p>Notes</p>\",\"courseware\":\"\"}}");
    }

    /**
     * Its chapter rated (评分) from the player's menu is not offered for rating again when the course opens next. The introduction's buttons below
     * the lecturer scroll into sight.
     */
    @Test
    public void theVideoCourseOpensOnItsLastChapterInThePlayerWhoseControlsAndTabsAnswer() {
        signIn("13800800051");
        keepVideoCourse();
        start(JiaYiActivity.class, null);
        Activity video = start(VideoCourseDetailActivity.class, new Intent().putExtra("productId", 903).putExtra("courseId", 33));

        VideoCourseView player = view(video, "video_course");
        assertTrue(player.isShown());
        assertFalse(view(video, "fl_course_cover").isShown());
        assertEquals("Warming the cups", player.jzDataSource.title);
        assertEquals("http://media.example/cups.mp4", player.jzDataSource.getCurrentUrl());
        assertEquals(Jzvd.CURRENT_STATE_PREPARING, player.currentState);
        click(video, "iv_more");
        click(video, "ll_timing");
        click(video, "ll_timing_30min");
        assertTrue(view(video, "fl_timing").isShown());
        assertEquals(30 * 60 * 1000, StorageUtils.getVideoTimingTime());
        assertTrue(shown(view(video, "view_pager")).contains("Zhao Lan"));
        assertTrue(onScreen(view(video, "ll_leave_message")));
        click(video, "tv_video_catalogue");
        assertEquals(1, ((ViewPager) view(video, "view_pager")).getCurrentItem());
        assertTrue(shown(view(video, "view_pager")).contains("Preparing"));
        click(video, "tv_manuscript");
        assertTrue(shadowOf((WebView) view(video, "wb_manuscript")).getLastLoadDataWithBaseURL().data.contains("<p>Notes</p>"));

        click(video, "iv_more");
        click(video, "ll_grade");
        ((RatingBar) view(video, "rb_grade")).setRating(4);
        click(video, "tv_save");
        idle();
        video.finish();
        video = start(VideoCourseDetailActivity.class, new Intent().putExtra("productId", 903).putExtra("courseId", 33));
        click(video, "iv_more");
        assertFalse(view(video, "ll_grade").isShown());
    }

    /** A lecturer's long introduction (VideoIntroductionFragment) shows collapsed to five lines, with its 展开更多 that expands it. */
    @Test
    public void aLongLecturerIntroductionShowsCollapsedWithItsToggle() {
        signIn("13800800056");
        keepVideoCourse();
        serveCourses("productDetailIntroduce", "{\"productIntroduceVo\":{\"productId\":903,\"courseId\":33,\"courseName\":\"Tea ceremony\",\"lecturerName\":\"Zhao Lan\","
                + "\"lecturerIntroduction\":\"One\\nTwo\\nThree\\nFour\\nFive\\nSix\\nSeven\\nEight\",\"courseIntroduction\":\"<p>Cups</p>\",\"topExcellentUserTaskVo\":{\"userPicList\":[]}}}");
        Activity video = start(VideoCourseDetailActivity.class, new Intent().putExtra("productId", 903).putExtra("courseId", 33));
        TextView lecturer = view(video, "tv_lecturer_introduce");

        assertTrue(view(video, "tv_expand").isShown());
        assertEquals(5, lecturer.getMaxLines());
        click(video, "tv_expand");
        assertEquals(999, lecturer.getMaxLines());
    }

    /** The player's download (VideoCourseDownloadDialog) in the clarity chosen (VideoChangeClarityDialog), asked again on mobile data (VideoDownloadDialog). */
    @Test
    public void theChaptersAreDownloadedInTheClarityChosen() {
        signIn("13800800052");
        keepVideoCourse();
        serveCourses("courseDownload", "{\"downloadCourseVo\":{\"courseId\":33,\"productId\":903,\"courseType\":2,\"courseName\":\"Tea ceremony\",\"sharpness\":[\"SD\",\"HD\"]},"
                + "\"courseCatalogueChildrenPageInfo\":{\"total\":1,\"list\":[{\"courseCatalogueId\":81,\"catalogueName\":\"Warming the cups\",\"playAddress\":\"http://media.example/cups.mp4\"}]}}");
        Activity video = start(VideoCourseDetailActivity.class, new Intent().putExtra("productId", 903).putExtra("courseId", 33));
        click(video, "iv_download");
        Dialog download = ShadowDialog.getLatestDialog();
        assertTrue(shown(download.getWindow().getDecorView()).contains("Warming the cups"));
        assertEquals("SD", ((TextView) download.findViewById(R.id.tv_change_clarity)).getText().toString());

        download.findViewById(R.id.tv_change_clarity).performClick();
        Dialog clarity = ShadowDialog.getLatestDialog();
        ((ViewGroup) clarity.findViewById(R.id.ll_clarity_item)).getChildAt(1).findViewById(R.id.tv_definition).performClick();
        assertEquals("HD", ((TextView) download.findViewById(R.id.tv_change_clarity)).getText().toString());
        download.findViewById(R.id.tv_all_cache).performClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).isShown());
    }

    /**
     * Giving a friend the course (VideoIntroductionFragment's button) offers the campaign's courses with a learning card to
     * buy (MarketingDialogCard), in numbers.
     */
    @Test
    public void learningCardsOfTheOfferAreOrderedInTheNumbersChosen() {
        signIn("13800800053");
        keepVideoCourse();
        serveCourses("getMarkeingInfo", "{\"productId\":903,\"id\":78,\"timeType\":2,\"courseTagName\":\"Gift teas\",\"marketingCampaignDiscountsContent\":[\"Two cards, one free\"],"
                + "\"productList\":[{\"id\":903,\"productName\":\"Tea ceremony\",\"learnCardStatus\":1},{\"id\":914,\"productName\":\"Tea snacks\",\"learnCardStatus\":1},"
                + "{\"id\":915,\"productName\":\"Tea history\",\"learnCardStatus\":2}]}");
        Activity video = start(VideoCourseDetailActivity.class, new Intent().putExtra("productId", 903).putExtra("courseId", 33));
        click(video, "ll_send_friends");
        Dialog offer = ShadowDialog.getLatestDialog();
        String rows = shown(offer.getWindow().getDecorView());
        assertTrue(rows, rows.contains("Tea snacks") && rows.contains("Two cards, one free"));
        assertFalse(rows.contains("Tea history"));

        ViewGroup first = (ViewGroup) ((ViewGroup) offer.findViewById(R.id.recycler_view)).getChildAt(0);
        first.findViewById(R.id.btnIncrease).performClick();
        first.findViewById(R.id.btnIncrease).performClick();
        first.findViewById(R.id.btnDecrease).performClick();
        click(offer, "tv_title");
        Intent order = started();
        assertEquals(JyPlaceOrderActivity.class.getName(), order.getComponent().getClassName());
        String info = order.getStringExtra("orderInfo");
        assertTrue(info, info.contains("{\"productId\":\"903\",\"quantity\":2") && info.contains("\"orderType\":2"));
        assertFalse(info, info.contains("914"));
    }

    /**
     * The full-screen player's catalogue (VideoFullCatalogueDialog): a chapter not bought is refused, another plays once mobile data is accepted,
     * and the course reopens on it at the point reached for its user, on the chapter served for another. The history (我的, 学习记录) lists the course at
     * it, counting the course's chapters.
     */
    @Test
    @Config(shadows = VideoCourseDetailActivityTest.PlayerWithSpeeds.class)
    public void aChapterChosenInTheFullScreenCataloguePlays() throws Exception {
        signIn("13800800054");
        keepVideoCourse();
        // Its first frame drawn, the chapter plays (the player takes the video as prepared then).
        ShadowMediaPlayer.MediaInfo pouring = new ShadowMediaPlayer.MediaInfo(60000, 0);
        pouring.scheduleInfoAtOffset(100, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.example/pour.mp4"), pouring);
        Activity jiayi = start(JiaYiActivity.class, null);
        serveCourses("productDetailCatalogueItemByParentId", "{\"courseCatalogueChildrenList\":[{\"courseCatalogueId\":81,\"catalogueName\":\"Warming the cups\"},"
                + "{\"courseCatalogueId\":82,\"catalogueName\":\"Pouring\",\"playTime\":60,\"playAddressVoList\":[{\"typeName\":\"SD\",\"videoUrl\":\"http://media.example/pour.mp4\"}]},"
                + "{\"courseCatalogueId\":83,\"catalogueName\":\"Tasting\",\"catalogueStatus\":2}]}");
        Activity video = start(VideoCourseDetailActivity.class, new Intent().putExtra("productId", 903).putExtra("courseId", 33));
        click(video, "tv_catalogue");
        Dialog catalogue = ShadowDialog.getLatestDialog();
        row(catalogue.getWindow().getDecorView(), "Tasting").performClick();
        assertEquals("暂时没有权限，请购买后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(catalogue.isShowing());

        row(catalogue.getWindow().getDecorView(), "Pouring").performClick();
        idle();
        assertFalse(catalogue.isShowing());
        click(video, "tv_commit");
        VideoCourseView player = view(video, "video_course");
        assertEquals("Pouring", player.jzDataSource.title);
        assertEquals("http://media.example/pour.mp4", player.jzDataSource.getCurrentUrl());
        saveProgress();

        // The first chapter's save, made as another was chosen, goes out while this one plays. Played halfway and paused (a save once more than 3 of
        // the player's one-second ticks are counted), it is saved as the chapter last watched, and the course reopens on it at that point for its user only.
        for (int second = 0; second < 6; second++) {
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        player.startButton.performClick();
        saveProgress();
        // The save goes out from the courses' io thread, and a user reopens the course a moment later.
        Thread.sleep(1000);
        idle();
        video.finish();
        player = view(start(VideoCourseDetailActivity.class, new Intent().putExtra("productId", 903).putExtra("courseId", 33)), "video_course");
        assertEquals("Pouring", player.jzDataSource.title);
        assertEquals("http://media.example/pour.mp4", player.jzDataSource.getCurrentUrl());
        assertEquals(30000, player.seekToInAdvance);
        click(jiayi, "rb_personal");
        click(jiayi, "fjp_record_tv");
        String rows = shown(view(next(), "ajch_bptrv"));
        assertTrue(rows, rows.contains("学到【Pouring】") && rows.contains("Tea ceremony") && rows.contains("已完成0/3"));
        // The courses page's first reads carry the last user's token until its login renews it (JiaYiPresenter.laiaiapplogin).
        signIn("13800800055");
        start(JiaYiActivity.class, null);
        player = view(start(VideoCourseDetailActivity.class, new Intent().putExtra("productId", 903).putExtra("courseId", 33)), "video_course");
        assertEquals("Warming the cups", player.jzDataSource.title);
    }

    /** Runs the progress saves that the players started (the first chapter's, as another is chosen; the one paused). */
    private static void saveProgress() {
        for (Intent save; (save = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (UpdateVideoProgressService.class.getName().equals(save.getComponent().getClassName())) {
                Robolectric.buildIntentService(UpdateVideoProgressService.class, save).create().handleIntent();
            }
        }
    }

    /** A media player whose playback speed can be set, as a device's (the player applies the speed chosen when its chapter is prepared). */
    @Implements(MediaPlayer.class)
    public static class PlayerWithSpeeds extends ShadowMediaPlayer {
        private PlaybackParams params = new PlaybackParams();

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            this.params = params;
        }
    }
}
