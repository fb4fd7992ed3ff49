/*
 * Checks forwarding a chat message from its long-press menu. The first test forwards to Otto, who
 * already has a recent chat, picking him from the recent-chat list. The second forwards to Rhea,
 * who has no chat yet, by going through the friend list. Each test confirms in the forward dialog,
 * expects the success toast, then opens the target's chat and looks for the forwarded text.
 */
package meldaria.aye_aye_paste_android.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.im.ImTestBase;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.utils.im.RongImQuickUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RecentChatActivityTest extends ImTestBase {

    /** RecentChatActivity, from the message's LongMessageDialog; its ForwardDialog's buttons read 取消 and Confirm. */
    @Test
    public void aMessageForwardedFromItsMenuReachesTheChosenChat() throws Exception {
        Activity main = messageTab("13721000031");
        FriendBean otto = friend("13722031031", "Otto");
        // Saying hello to Otto and leaving his chat puts him among the recent chats for the picker
        // to list.
        click(say(main, otto, "hello otto"), "view_simple_title_lin_left");
        Activity chat = say(main, friend("13722031032", "Pia"), "picnic at noon");
        // A long press on the message content opens its menu dialog, in which tv_transpond is the
        // forward item.
        child(chat.getWindow().getDecorView(), "rc_content").performLongClick();
        clickInDialog("tv_transpond");
        Activity recent = next();
        assertSame(RecentChatActivity.class, recent.getClass());
        child(row(view(recent, "arc_listview"), "Otto"), "irc_linear").performClick();
        // The dialog's cancel label is checked before the confirm button is pressed.
        assertEquals("取消", ((TextView) child(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "drf_cannel_btn")).getText().toString());
        clickInDialog("drf_confirm_btn");

        assertEquals("发送成功!", ShadowToast.getTextOfLatestToast());
        RongImQuickUtils.startPrivateChatWithFriend(main, otto);
        Activity ottoChat = next();
        // Otto's chat must hold both his own earlier text and the forwarded one.
        assertTrue(shows(ottoChat, "hello otto"));
        assertTrue(shows(ottoChat, "picnic at noon"));
    }

    /** RecommendFriendActivity: the recent chats' friend list sends the message to a friend with no chat yet. */
    @Test
    public void aMessageForwardedToAFriendFromTheFriendList() throws Exception {
        Activity main = messageTab("13721000032");
        // Rhea is made a friend but never messaged, so the test reaches her only through the
        // friend list.
        FriendBean rhea = friend("13722031033", "Rhea");
        Activity chat = say(main, friend("13722031034", "Sid"), "meet at the dock");
        child(chat.getWindow().getDecorView(), "rc_content").performLongClick();
        clickInDialog("tv_transpond");
        click(next(), "arc_friends_rela");
        Activity friends = next();
        child(row(view(friends, "arf_listview"), "Rhea"), "icgl_linear").performClick();
        clickInDialog("drf_confirm_btn");

        assertEquals("发送成功!", ShadowToast.getTextOfLatestToast());
        RongImQuickUtils.startPrivateChatWithFriend(main, rhea);
        assertTrue(shows(next(), "meet at the dock"));
    }
}
