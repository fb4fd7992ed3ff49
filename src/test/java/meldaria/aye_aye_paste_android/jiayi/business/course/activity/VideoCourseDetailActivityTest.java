package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.course.widget.VideoCourseView;
import meldaria.aye_aye_paste_android.jiayi.common.utils.StorageUtils;

import cn.jzvd.Jzvd;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The video course with its tabs: introduction (VideoIntroductionFragment), catalogue (VideoCatalogueFragment). */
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

    @Test
    public void theVideoCourseOpensOnItsLastChapterInThePlayerWhoseControlsAndTabsAnswer() {
        signIn("13800800051");
        keepVideoCourse();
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
        click(video, "tv_video_catalogue");
        assertEquals(1, ((ViewPager) view(video, "view_pager")).getCurrentItem());
        assertTrue(shown(view(video, "view_pager")).contains("Preparing"));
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
}
