package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.course.widget.VideoCourseView;
import meldaria.aye_aye_paste_android.jiayi.common.utils.StorageUtils;

import cn.jzvd.Jzvd;

import org.junit.Test;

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
        click(video, "tv_video_catalogue");
        assertEquals(1, ((ViewPager) view(video, "view_pager")).getCurrentItem());
        assertTrue(shown(view(video, "view_pager")).contains("Preparing"));
    }
}
