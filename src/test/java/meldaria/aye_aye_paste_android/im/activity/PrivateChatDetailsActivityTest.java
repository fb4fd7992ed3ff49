/*
 * Exercises the private chat's details screen and what it opens. The first test pins one of two
 * chats and clears its messages through a confirm dialog. The second searches the chat record for
 * one of two sent texts and opens the chat from the hit. The third sends a friend's card after a
 * text that names that friend, and checks that the search lists the text as its one hit.
 */
package meldaria.aye_aye_paste_android.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.im.ImTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PrivateChatDetailsActivityTest extends ImTestBase {

    /** PrivateChatDetailsActivity, whose rows read what they open, and its ConfirmDialog, whose buttons read 取消 and Confirm. */
    @Test
    public void theDetailsPinTheChatAndClearItsMessages() throws Exception {
        Activity main = messageTab("13721000051");
        Activity chat = say(main, friend("13722031051", "Sam"), "lunch friday");
        // A second chat is started and then left, so the pinned chat has another conversation to
        // rise above in the list.
        click(say(main, friend("13722031052", "Tia"), "tickets booked"), "view_simple_title_lin_left");
        click(chat, "view_simple_title_lin_right");
        Activity details = next();
        // Both row labels are read into one string, so a single assertion checks each row's
        // wording.
        assertEquals("查找聊天记录 聊天文件", shown(view(details, "apcd_charrecord_rela")).trim() + " " + shown(view(details, "apcd_talkfile_rela")).trim());
        click(details, "apcd_stick_cbox");

        ListView list = view(main, "conversationlist");
        assertTrue(shows(chat, "lunch friday"));
        // Index 0 among the list's children means Sam's chat sits on top even though Tia's text
        // was sent after it.
        assertEquals(0, list.indexOfChild(row(list, "lunch friday")));
        click(details, "apcd_clear_rela");
        // The dialog's whole text, one line per view, checks the question and both button labels
        // together.
        assertEquals("确定清空聊天记录？\n取消\nConfirm\n", shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        clickInDialog("dic_confirm_btn");
        // After the confirm, the chat no longer shows the cleared text.
        assertFalse(shows(chat, "lunch friday"));
    }

    /** SearchChatRecordActivity, opened from the details. */
    @Test
    public void theChatRecordSearchFindsTheChatsTextsAndOpensTheChat() throws Exception {
        Activity main = messageTab("13721000052");
        Activity chat = say(main, friend("13722031053", "Uma"), "the blue kayak");
        // A second text is sent so the search has one to leave out; exactly one hit must remain
        // for "kayak".
        type(chat, "rc_edit_text", "red canoe");
        click(chat, "rc_send_toggle");
        click(chat, "view_simple_title_lin_right");
        click(next(), "apcd_charrecord_rela");
        Activity records = next();
        search(records, "kayak");

        ListView found = view(records, "ascr_listview");
        assertEquals(1, found.getCount());
        // The first child is the single hit, and clicking it opens the conversation, whose title
        // must read the friend's name.
        found.performItemClick(found.getChildAt(0), 0, 0);
        Activity opened = next();
        assertSame(ConversationActivity.class, opened.getClass());
        assertEquals("Uma", ((TextView) view(opened, "view_simple_title_txt_title")).getText().toString());
    }

    /** A friend's card (个人名片) sent after a text that names the friend: the chat record search for the name lists the text. */
    @Test
    public void theChatRecordSearchListsTheTextsBeforeACardThatMatches() throws Exception {
        Activity main = messageTab("13721000053");
        // Rory is made a friend so he appears in the card picker; his name also appears in the
        // text sent to Quin.
        friend("13722031055", "Rory");
        Activity chat = say(main, friend("13722031054", "Quin"), "call Rory");
        clickText(chat, "+");
        clickText(chat, "名片");
        ListView friends = view(next(), "aclf_listview");
        friends.performItemClick(row(friends, "Rory"), friends.indexOfChild(row(friends, "Rory")), 0);
        // Confirming in the dialog sends Rory's card into Quin's chat.
        clickInDialog("drf_confirm_btn");
        click(chat, "view_simple_title_lin_right");
        click(next(), "apcd_charrecord_rela");
        Activity records = next();
        search(records, "Rory");

        ListView found = view(records, "ascr_listview");
        // There must be exactly one hit for "Rory", and it must be the text, even though the card
        // also names him.
        assertEquals(1, found.getCount());
        assertTrue(shown(found).contains("call Rory"));
    }
}
