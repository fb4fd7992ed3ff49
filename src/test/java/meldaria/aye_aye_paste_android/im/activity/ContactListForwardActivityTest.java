/*
 * Checks the chat's card plugin from start to end. Two friends are added and a chat with Quin is
 * opened, then Rory is picked from the forward contact list and the dialog is confirmed. The test
 * expects a success toast, the list screen finishing, and a personal card shown in the chat.
 */
package meldaria.aye_aye_paste_android.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.im.ImTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ContactListForwardActivityTest extends ImTestBase {

    /** ContactListForwardActivity and its ForwardDialog. */
    @Test
    public void theCardPluginSendsAFriendsCardIntoTheChat() throws Exception {
        Activity main = messageTab("13721000041");
        // Rory is made a friend so that the card list has a row for Rory to pick.
        friend("13722031042", "Rory");
        Activity chat = say(main, friend("13722031041", "Quin"), "hi quin");
        clickText(chat, "+");
        clickText(chat, "名片");
        Activity cards = next();
        ListView friends = view(cards, "aclf_listview");
        View rory = row(friends, "Rory");
        // The index passed is the row's position among the list's child views, taken from
        // indexOfChild.
        friends.performItemClick(rory, friends.indexOfChild(rory), 0);
        clickInDialog("drf_confirm_btn");

        assertEquals("发送成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(cards.isFinishing());
        assertTrue(shown(chat.getWindow().getDecorView()).contains("个人名片"));
    }
}
