package meldaria.aye_aye_paste_android.im.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.im.ImTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LongMessageDialogTest extends ImTestBase {

    /** Opens the conversation of the list's row that shows the text. */
    private static Activity open(Activity main, String text) {
        click(main, "main_message_rb");
        ListView list = view(main, "conversationlist");
        list.performItemClick(row(list, text), list.indexOfChild(row(list, text)), 0);
        return next();
    }

    /**
     * A text that the friend has read, recalled from its menu (撤回): it shows as recalled in the chat and, at the friend's next sign-in, in theirs. The menu
     * shows its items' words alone, with no words on the lines between them.
     */
    @Test
    public void aRecalledTextIsGoneForTheFriendToo() throws Exception {
        Activity main = messageTab("13721000191");
        Activity chat = say(main, friend("13722031191", "Yara"), "see you at ten");
        type(chat, "rc_edit_text", "wrong chat, sorry");
        click(chat, "rc_send_toggle");
        assertTrue(shows(open(switchTo("13722031191"), "wrong chat, sorry"), "wrong chat, sorry"));

        chat = open(switchTo("13721000191"), "wrong chat, sorry");
        View text = find(chat.getWindow().getDecorView(), "wrong chat, sorry");
        while (text.getId() != view(chat, "rc_content").getId()) {
            text = (View) text.getParent();
        }
        text.performLongClick();
        assertEquals("Copy Delete Forward Recall Favorite Multi-select", shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).trim().replaceAll("\\s+", " "));
        clickInDialog("tv_mentioned_message");
        assertTrue(shows(chat, "你撤回了一条消息"));

        Activity theirs = open(switchTo("13722031191"), "对方撤回了一条消息");
        assertTrue(shows(theirs, "see you at ten"));
        assertTrue(shows(theirs, "对方撤回了一条消息"));
        assertFalse(shows(theirs, "wrong chat, sorry"));
    }
}
