package meldaria.aye_aye_paste_android.im.activity;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.im.ImTestBase;
import meldaria.aye_aye_paste_android.im.utils.im.RongImQuickUtils;

import java.time.LocalDate;

import org.junit.Test;

public class GroupMemberListActivityTest extends ImTestBase {

    /** The chat of a group that the user creates with a friend, with a text sent in it, and its details. */
    private static Activity groupChatDetails(String mobile, String text) throws Exception {
        Activity main = messageTab(mobile);
        String groupId = group(main, friend("1372200" + mobile.substring(7), "Hal"));
        RongImQuickUtils.startGroupChat(main, groupId, "");
        Activity chat = next();
        type(chat, "rc_edit_text", text);
        click(chat, "rc_send_toggle");
        click(chat, "view_simple_title_lin_right");
        return next();
    }

    /** SearchChatRecordExtendActivity opens GroupMemberListActivity to pick a member, SearchChatRecordToUserActivity shows what that member wrote. */
    @Test
    public void theRecordSearchByMemberShowsTheMembersTexts() throws Exception {
        Activity details = groupChatDetails("13721000061", "trail at nine");
        click(details, "agcd_charrecord_rela");
        click(next(), "ascre_group_tv");
        Activity members = next();
        ListView list = view(members, "agml_listview");
        list.performItemClick(row(list, "13721000061"), list.indexOfChild(row(list, "13721000061")), 0);
        Activity records = next();

        assertTrue(shown(row(view(records, "ascru_listview"), "trail at nine")).startsWith("13721000061\n"));
    }

    /** SearchChatRecordToDateActivity: the day the group's text was sent opens the chat. */
    @Test
    public void theRecordSearchByDateOpensTheChatOnTheDayOfItsTexts() throws Exception {
        Activity details = groupChatDetails("13721000062", "rope check");
        click(details, "agcd_charrecord_rela");
        click(next(), "ascre_date_tv");
        Activity days = next();
        find(days.getWindow().getDecorView(), String.valueOf(LocalDate.now().getDayOfMonth())).performClick();
        Activity chat = next();

        assertSame(ConversationActivity.class, chat.getClass());
        assertTrue(shows(chat, "rope check"));
    }
}
