/*
 * Checks the favourites screen against collected messages. Each test signs in once to read a
 * sender's number, then signs in as a second user who collects a message from that sender through
 * ImRequestUtils.collectMessage, lets queued work run with idle(), starts MyCollectActivity and
 * clicks the first row of its list. Started plainly, the click must open a detail screen showing
 * the text. Started with a ConversationItem extra, as a chat's plugin does, it must show a
 * ForwardDialog instead.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.im.bean.item.ConversationItem;
import meldaria.aye_aye_paste_android.im.dialog.ForwardDialog;
import meldaria.aye_aye_paste_android.im.utils.im.ImRequestUtils;

import io.rong.imlib.model.Conversation;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MyCollectActivityTest extends AppTestBase {

    /** The favourites, each row named by the sender of the message collected, and the CollectDetailActivity a row opens. */
    @Test
    public void aMessageCollectedInAChatShowsInTheFavouritesAndOpens() throws Exception {
        signIn("13900070080");
        // Read before the second signIn, because afterwards loginBean holds the collecting user
        // rather than the sender.
        String sender = UserLoginManager.INSTANCE.loginBean.getLaiaiNumber();
        signIn("13900070081");
        // what the chat's long-press "收藏" sends for a text message
        ImRequestUtils.collectMessage(UserLoginManager.INSTANCE.loginBean.getLaiaiNumber(), sender, "1", "明早八点艾灸", "msg-7081", null);
        // Lets the collect request finish before the favourites list loads, or the list could come
        // up empty.
        idle();
        Activity favourites = start(MyCollectActivity.class, null);
        ListView rows = view(favourites, "amc_listview");
        String shown = shown(rows);
        // The row's text must begin with the sender's number on a line of its own. The assertion
        // message is the whole row text, so a failure shows what was listed.
        assertTrue(shown, shown.contains("明早八点艾灸") && shown.startsWith("13900070080\n"));

        // Position 0 is the only row, since this user collected a single message.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        idle();
        assertEquals("明早八点艾灸", ((TextView) view(next(), "tv_collect_ms")).getText().toString());
    }

    /** A collected file (type 3) picked in the favourites that a chat's 收藏 plugin opened asks to be sent to that chat. */
    @Test
    public void aCollectedFilePickedFromAChatAsksToBeSentThere() throws Exception {
        signIn("13900070082");
        String friend = UserLoginManager.INSTANCE.loginBean.getLaiaiNumber();
        signIn("13900070083");
        ImRequestUtils.collectMessage(UserLoginManager.INSTANCE.loginBean.getLaiaiNumber(), friend, "3", "体检报告.pdf", "msg-7083", null);
        idle();
        Intent fromChat = new Intent().putExtra(ConversationItem.class.getName(),
                ConversationItem.getConverItem(friend, Conversation.ConversationType.PRIVATE));
        // The ConversationItem extra for the friend's private chat is what makes the row click
        // lead to forwarding instead of the detail screen.
        ListView rows = view(start(MyCollectActivity.class, fromChat), "amc_listview");
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        idle();

        Dialog forward = ShadowDialog.getLatestDialog();
        // The latest dialog must be a ForwardDialog, and it must still be showing after the click.
        assertTrue(forward instanceof ForwardDialog && forward.isShowing());
    }
}
