package meldaria.aye_aye_paste_android.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.im.ImTestBase;
import meldaria.aye_aye_paste_android.im.utils.im.RongImQuickUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GroupChatDetailActivityTest extends ImTestBase {

    /** A group the server holds with the user in it (state 1) as its founder, opened from the message tab the way the group list opens it. */
    private static Activity groupDetails(String mobile, String name) throws Exception {
        Activity main = messageTab(mobile);
        String groupId = group(name, me());
        RongImQuickUtils.startGroupChat2(main, groupId, name);
        Activity chat = next();
        click(chat, "view_simple_title_lin_right");
        Activity details = next();
        assertEquals(groupId, text(details, "agcd_gid_tv"));
        return details;
    }

    private static String text(Activity activity, String idName) {
        return ((TextView) view(activity, idName)).getText().toString();
    }

    /** GroupChatDetailActivity and SetGroupNameActivity. */
    @Test
    public void theDetailsShowTheGroupAndRenameIt() throws Exception {
        Activity details = groupDetails("13721000011", "Rowers");
        assertEquals("Rowers", text(details, "agcd_gname_tv"));
        click(details, "agcd_gname_rela");
        Activity rename = next();
        type(rename, "asgn_name_edit", "Rowing club");
        click(rename, "view_simple_title_lin_right");

        assertTrue(rename.isFinishing());
        assertEquals("Rowing club", text(details, "agcd_gname_tv"));
        assertEquals("Rowing club", groupOnServer(text(details, "agcd_gid_tv")).optString("groupName"));
    }

    /** ManageGroupActivity. */
    @Test
    public void theFounderDissolvesTheGroupFromItsManagement() throws Exception {
        Activity details = groupDetails("13721000012", "Skaters");
        String groupId = text(details, "agcd_gid_tv");
        click(details, "agcd_gmanage_rela");
        Activity manage = next();
        click(manage, "amg_exit_btn");
        clickInDialog("dic_confirm_btn");

        assertEquals("解散群成功", ShadowToast.getTextOfLatestToast());
        assertTrue(manage.isFinishing());
        assertEquals("", groupOnServer(groupId).optString("groupName"));
    }

    /** GroupNoticeActivity. */
    @Test
    public void theFounderPostsANoticeThatTheGroupKeepsAndReads() throws Exception {
        Activity details = groupDetails("13721000013", "Divers");
        String groupId = text(details, "agcd_gid_tv");
        click(details, "agcd_gannouncement_linear");
        Activity notice = next();
        click(notice, "view_simple_title_lin_right");
        type(notice, "agn_notice_edit", "Dive at dawn");
        click(notice, "view_simple_title_lin_right");
        clickInDialog("dic_confirm_btn");

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Dive at dawn", groupOnServer(groupId).optString("announcement"));
        RongImQuickUtils.startGroupChat2(details, groupId, "Divers");
        assertTrue(shown(next().getWindow().getDecorView()).contains("更新群公告\r\nDive at dawn"));
    }
}
