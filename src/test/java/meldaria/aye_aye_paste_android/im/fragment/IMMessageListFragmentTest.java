/*
 * Exercises the main screen's message tab against the IM library and the test server: the IM
 * sign-in, private and group texts, unread counts on rows and on the tab, friend requests, and the
 * contacts, group list and group creation. Many tests switch accounts with switchTo and then check
 * what the other account sees at its sign-in, so each message must be sent before the switch.
 * Views are found by id name and rows by the text they show. List rows are opened with
 * performItemClick and the row's child index.
 */
package meldaria.aye_aye_paste_android.im.fragment;

import static meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest.circleTab;
import static meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest.rowAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.im.ImTestBase;
import meldaria.aye_aye_paste_android.im.activity.ContactListActivity;
import meldaria.aye_aye_paste_android.im.activity.ConversationActivity;
import meldaria.aye_aye_paste_android.im.activity.CreateGroupActivity;
import meldaria.aye_aye_paste_android.im.utils.im.RongImQuickUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.json.JSONObject;
import org.junit.Test;

public class IMMessageListFragmentTest extends ImTestBase {

    @Test
    public void theImSignsInAsTheUserTheServerLoggedIn() throws Exception {
        // Only the sign-in matters here; the main screen that messageTab returns is not needed.
        messageTab("13721000001");

        // The assertion pins RongIM's current user id to the value of me().
        assertEquals(me(), RongIM.getInstance().getCurrentUserId());
    }

    /** ConversationActivity with its ChatConversationFragment. */
    @Test
    public void aSentMessageShowsInItsConversationAndInTheList() throws Exception {
        Activity main = messageTab("13721000002");
        Activity chat = say(main, friend("13722031001", "Ivy"), "see you at eight");

        assertTrue(shows(chat, "see you at eight"));
        // The input box is empty after the send, so the text left the editor.
        assertEquals("", ((TextView) view(chat, "rc_edit_text")).getText().toString());
        click(chat, "view_simple_title_lin_left");
        // The back arrow finishes the chat, and the list then carries the sent text as a row.
        assertTrue(chat.isFinishing());
        row(view(main, "conversationlist"), "see you at eight");
    }

    @Test
    public void anArrivingMessageCountsOnTheTabUntilItsConversationIsOpened() throws Exception {
        Activity main = messageTab("13721000003");
        // insertIncomingMessage stores a private text from target and sender 31002 as if it had
        // been received, with status flags 0 and no result callback.
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "31002", "31002",
                new Message.ReceivedStatus(0), TextMessage.obtain("are you there"), null);
        // The badge and list are read only after idle(), once the insert's updates have run.
        idle();

        TextView unread = view(main, "main_unread_tv");
        assertTrue(unread.isShown());
        // One inserted message gives a badge of exactly 1.
        assertEquals("1", unread.getText().toString());
        ListView list = view(main, "conversationlist");
        View row = row(list, "are you there");
        list.performItemClick(row, list.indexOfChild(row), 0);
        assertSame(ConversationActivity.class, next().getClass());
        // The badge view checked earlier hides once the conversation has been opened.
        assertFalse(unread.isShown());
    }

    /**
     * A friend request sent from AddFriendsActivity shows on the asked user's message tab at their sign-in; accepted on NewFriendActivity, it stays
     * accepted when the new friends open again, and the friend finds the user's message at their next sign-in: its conversation, unread until opened, and
     * its count on the message tab (which 我的's red-dot count does not overwrite).
     */
    @Test
    public void aMessageToAFriendAwaitsThemAtTheirSignIn() throws Exception {
        // The asked account is registered first, so the request sent from this account has an
        // account to reach.
        register("13722031007", "Abc12345");
        Activity main = messageTab("13721000007");
        askFriend(main, "13722031007", "It is A");
        Activity other = switchTo("13722031007");
        // The pending request shows as the contact frame's unread mark when the asked user signs
        // in.
        assertTrue(view(other, "fiml_unread_tv").isShown());
        click(other, "fiml_contact_frame");
        Activity contacts = next();
        click(contacts, "acl_newfriend_linear");
        child(row(view(next(), "anf_listview"), "It is A"), "inf_add_tv").performClick();
        idle();
        // The new-friends screen is opened again from the contacts screen that is still open, so
        // the 已添加 label must come from the stored request and not only from the button's own
        // change.
        click(contacts, "acl_newfriend_linear");
        assertEquals("已添加", ((TextView) child(row(view(next(), "anf_listview"), "It is A"), "inf_add_tv")).getText().toString());

        main = switchTo("13721000007");
        click(main, "main_message_rb");
        click(main, "fiml_contact_frame");
        ListView friends = view(next(), "acl_listview");
        // The new friend's row is found by their account number, since no nickname was set for
        // them.
        friends.performItemClick(row(friends, "13722031007"), friends.indexOfChild(row(friends, "13722031007")), 0);
        click(next(), "aud_sendmsg_linear");
        Activity chat = next();
        type(chat, "rc_edit_text", "Hello B");
        click(chat, "rc_send_toggle");
        other = switchTo("13722031007");
        click(other, "main_message_rb");

        assertEquals("1", ((TextView) view(other, "main_unread_tv")).getText().toString());
        ListView list = view(other, "conversationlist");
        View row = row(list, "Hello B");
        // The row's own unread badge is checked besides the tab's; both read 1 for the single
        // text.
        TextView unread = (TextView) child(row, "rc_unread_message");
        assertTrue(unread.isShown());
        assertEquals("1", unread.getText().toString());
        list.performItemClick(row, list.indexOfChild(row), 0);
        assertTrue(shows(next(), "Hello B"));
        // After the conversation has been opened, the row is found again by its text and its badge
        // must be hidden.
        assertFalse(child(row(list, "Hello B"), "rc_unread_message").isShown());
    }

    @Test
    public void theContactButtonListsTheFriends() throws Exception {
        Activity main = messageTab("13721000004");
        friend("13722031003", "Jude");
        click(main, "fiml_contact_frame");
        Activity contacts = next();

        assertSame(ContactListActivity.class, contacts.getClass());
        // Finding Jude's row is the check; friend() made them a friend without any chat.
        row(view(contacts, "acl_listview"), "Jude");
    }

    /** GroupListActivity: the groups that the user is in, also the teams of the circle tab. */
    @Test
    public void theUsersGroupsOpenFromTheContacts() throws Exception {
        Activity main = messageTab("13721000006");
        group(main, friend("13722031006", "Tess"));
        click(main, "fiml_contact_frame");
        click(next(), "acl_group_linear");
        Activity groups = next();
        // The group's row reads the founder's account number and the friend's name joined by 、;
        // its igl_linear child is what opens the chat.
        child(row(view(groups, "agl_listview"), "13721000006、Tess"), "igl_linear").performClick();

        Activity chat = next();
        assertSame(ConversationActivity.class, chat.getClass());
        assertEquals("13721000006、Tess", ((TextView) view(chat, "view_simple_title_txt_title")).getText().toString());
        // The circle tab's recycler row at position 1 shows the same group name followed by a
        // newline, so the group is also listed as a team there.
        assertTrue(shown(rowAt(circleTab(main).findViewById(R.id.recylerview), 1)).contains("13721000006、Tess\n"));
    }

    /** MoreOptionsDialog and the CreateGroupActivity it opens; the group's details list its members. */
    @Test
    public void thePlusMenuStartsAGroupChatWithTheChosenFriends() throws Exception {
        Activity main = messageTab("13721000005");
        String kim = friend("13722031004", "Kim").getLaiaiNumber();
        String lou = friend("13722031005", "Lou").getLaiaiNumber();
        click(main, "fiml_add_frame");
        clickInDialog("pio_group_frame");
        Activity create = next();
        assertSame(CreateGroupActivity.class, create.getClass());
        ListView friends = view(create, "acg_listview");
        // Clicking each friend's icgl_linear selects them; the title bar's right button then
        // creates the group from the selection.
        child(row(friends, "Kim"), "icgl_linear").performClick();
        child(row(friends, "Lou"), "icgl_linear").performClick();
        click(create, "view_simple_title_lin_right");
        Activity chat = next();

        assertSame(ConversationActivity.class, chat.getClass());
        assertEquals("13721000005、Kim、Lou", ((TextView) view(chat, "view_simple_title_txt_title")).getText().toString());
        // The chat's intent data carries the group id as its targetId query parameter, and the
        // server's record for that id must hold the same joined name.
        JSONObject group = groupOnServer(chat.getIntent().getData().getQueryParameter("targetId"));
        assertEquals("13721000005、Kim、Lou", group.optString("groupName"));
        click(chat, "view_simple_title_lin_right");
        String members = shown(view(next(), "agcd_gridview"));
        // In the grid's shown text each member's name ends in a newline; the message argument
        // prints the whole text if the check fails.
        assertTrue(members, members.contains("13721000005\n") && members.contains("Kim\n") && members.contains("Lou\n"));
    }

    /**
     * A group's text sent by its founder is in each other member's group conversation at their sign-in, unread; the founder's portrait held down there
     * mentions them in the input, and a member's reply reaches the founder.
     */
    @Test
    public void aGroupsMessageAwaitsItsMembersAtTheirSignIn() throws Exception {
        Activity main = messageTab("13721000008");
        String groupId = group(main, friend("13722031008", "Max"), friend("13722031009", "Noa"));
        // startGroupChat opens the group's conversation straight away with the given title,
        // without going through the list.
        RongImQuickUtils.startGroupChat(main, groupId, "13721000008、Max、Noa");
        Activity chat = next();
        type(chat, "rc_edit_text", "大家好");
        click(chat, "rc_send_toggle");

        // The loop ends signed in as the last member, 13722031008, who then opens the chat and
        // replies; the founder later sees that reply as from Max.
        for (String member : new String[]{"13722031009", "13722031008"}) {
            main = switchTo(member);
            click(main, "main_message_rb");
            // In a group row the text is preceded by the sender's account number and a colon.
            View row = row(view(main, "conversationlist"), "13721000008: 大家好");
            assertEquals("1", ((TextView) child(row, "rc_unread_message")).getText().toString());
        }
        ListView list = view(main, "conversationlist");
        list.performItemClick(row(list, "13721000008: 大家好"), list.indexOfChild(row(list, "13721000008: 大家好")), 0);
        chat = next();
        assertEquals(groupId, chat.getIntent().getData().getQueryParameter("targetId"));
        // Long-pressing the sender's portrait (rc_left in the message row) puts "@" plus the
        // founder's number and a trailing space into the input.
        child(row(chat.getWindow().getDecorView(), "大家好"), "rc_left").performLongClick();
        assertEquals("@13721000008 ", ((TextView) view(chat, "rc_edit_text")).getText().toString());
        type(chat, "rc_edit_text", "收到");
        click(chat, "rc_send_toggle");
        main = switchTo("13721000008");
        click(main, "main_message_rb");
        // At the founder's sign-in the reply row is preceded by the friend's name, Max, not by an
        // account number.
        row(view(main, "conversationlist"), "Max: 收到");
    }

    /** A user writes to two friends: the first reads the message in its conversation; the second finds theirs at their sign-in, unread. */
    @Test
    public void aSecondFriendsMessageStaysUnreadAfterTheFirstReadsTheirs() throws Exception {
        Activity main = messageTab("13721000009");
        say(main, friend("13722031010", "Bo"), "Hi Bo");
        // Both texts are sent before any switch, and only Bo opens his.
        say(main, friend("13722031011", "Cal"), "Hi Cal");
        main = switchTo("13722031010");
        click(main, "main_message_rb");
        ListView list = view(main, "conversationlist");
        list.performItemClick(row(list, "Hi Bo"), list.indexOfChild(row(list, "Hi Bo")), 0);
        assertTrue(shows(next(), "Hi Bo"));
        main = switchTo("13722031011");
        click(main, "main_message_rb");

        // Cal's row still counts 1 unread, so Bo reading his own chat did not mark Cal's chat as
        // read.
        TextView unread = (TextView) child(row(view(main, "conversationlist"), "Hi Cal"), "rc_unread_message");
        assertTrue(unread.isShown());
        assertEquals("1", unread.getText().toString());
    }
}
