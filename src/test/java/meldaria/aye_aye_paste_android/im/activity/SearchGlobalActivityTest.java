/*
 * Drives the global search screen through the message tab: each test signs an account in, seeds
 * friends, chats or a group, then opens the search from the tab's search bar (vid_isvs_rela) and
 * types a word. Results are checked as rows in the contact and chat-record lists, in the no-result
 * frame, and, through the more link, on the screen of matching chats and the screen of one chat's
 * matching texts. next() is taken as the screen the previous action opened, so the steps must
 * follow the order a user would take.
 */
package meldaria.aye_aye_paste_android.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.im.ImTestBase;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.utils.im.RongImQuickUtils;

import org.junit.Test;

public class SearchGlobalActivityTest extends ImTestBase {

    /** SearchGlobalActivity. */
    @Test
    public void theSearchBoxFindsFriendsByNameAndChatsByTheirText() throws Exception {
        Activity main = messageTab("13721000021");
        FriendBean nell = friend("13722031021", "Nell");
        // The chat returned by say is left with its back button, so the main screen is on top
        // again before its search bar is clicked.
        click(say(main, nell, "mountain trip"), "view_simple_title_lin_left");
        click(main, "vid_isvs_rela");
        Activity searchScreen = next();

        search(searchScreen, "mountain");
        row(view(searchScreen, "asg_crecord_listview"), "mountain trip");
        // A word found only in chat text must not bring up the contacts section; the name search
        // below makes the mirror check on the records section.
        assertFalse(view(searchScreen, "asg_contact_linear").isShown());
        search(searchScreen, "Nell");
        // The contact row is matched by its number label, built from the value of getLaiaiNumber,
        // not by the name that was typed.
        row(view(searchScreen, "asg_contact_listview"), "用户号: " + nell.getLaiaiNumber());
        assertFalse(view(searchScreen, "asg_crecord_linear").isShown());
    }

    @Test
    public void aWordNothingHoldsShowsTheNoResultNote() throws Exception {
        Activity main = messageTab("13721000022");
        click(main, "vid_isvs_rela");
        Activity searchScreen = next();
        search(searchScreen, "zebra");

        // No seeded data holds "zebra", so the hint frame replaces the result scroll view, and the
        // hint quotes the searched word back.
        assertTrue(view(searchScreen, "iic_search_frame").isShown());
        assertFalse(view(searchScreen, "asg_scrollview").isShown());
        assertEquals("没有找到与 \"zebra\" 相关的结果", ((TextView) view(searchScreen, "iic_search_hint_tv")).getText().toString());
    }

    /** SearchGlobalMoreActivity lists the chat whose texts match, SearchGlobalMoreNextActivity its matching texts. */
    @Test
    public void aChatWithSeveralMatchesListsThemAll() throws Exception {
        Activity main = messageTab("13721000023");
        Activity chat = say(main, friend("13722031024", "Omar"), "kayak on sunday");
        // A second matching text in the same chat gives the more screens one chat with two hits to
        // list.
        type(chat, "rc_edit_text", "kayak rental booked");
        click(chat, "rc_send_toggle");
        click(chat, "view_simple_title_lin_left");
        click(main, "vid_isvs_rela");
        Activity searchScreen = next();
        search(searchScreen, "kayak");
        click(searchScreen, "asg_crecord_more_linear");
        Activity more = next();
        ListView chats = view(more, "asgm_listview");
        // performItemClick takes the row's position among the list's children, so indexOfChild of
        // the same row is passed, with id 0.
        chats.performItemClick(row(chats, "Omar"), chats.indexOfChild(row(chats, "Omar")), 0);
        Activity texts = next();

        row(view(texts, "asgm_listview"), "kayak on sunday");
        row(view(texts, "asgm_listview"), "kayak rental booked");
    }

    /** SearchGlobalMoreNextActivity names who sent each matching text of a group chat, not the group. */
    @Test
    public void aGroupsMatchingTextsNameTheirSender() throws Exception {
        Activity main = messageTab("13721000024");
        String groupId = group(main, friend("13722031026", "Quin"));
        // The title argument is empty; the row clicked below is still found by the name joined
        // from the members, so the search lists the group by that name.
        RongImQuickUtils.startGroupChat(main, groupId, "");
        Activity chat = next();
        type(chat, "rc_edit_text", "canoe at dawn");
        click(chat, "rc_send_toggle");
        type(chat, "rc_edit_text", "canoe paddles packed");
        click(chat, "rc_send_toggle");
        click(chat, "view_simple_title_lin_left");
        click(main, "vid_isvs_rela");
        Activity searchScreen = next();
        search(searchScreen, "canoe");
        click(searchScreen, "asg_crecord_more_linear");
        Activity more = next();
        ListView chats = view(more, "asgm_listview");
        chats.performItemClick(row(chats, "13721000024、Quin"), chats.indexOfChild(row(chats, "13721000024、Quin")), 0);
        ListView texts = view(next(), "asgm_listview");

        // Each matching row's shown text starts with the sender's account number and a newline, so
        // the sender, not the group, heads the row.
        assertTrue(shown(row(texts, "canoe at dawn")).startsWith("13721000024\n"));
        assertTrue(shown(row(texts, "canoe paddles packed")).startsWith("13721000024\n"));
    }
}
