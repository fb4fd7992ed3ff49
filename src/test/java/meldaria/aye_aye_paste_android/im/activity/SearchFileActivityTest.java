/*
 * Covers the chat-files screen reached from the private chat details, a pager whose pages hold
 * pictures, links and files. Each test sends a text to start the chat, inserts one incoming
 * message of the kind under test from the friend, then opens the details and the files screen. The
 * link test moves to page 1 and checks that the link opens with its URL. The file test moves to
 * page 2 and follows the file into a preview that hands it to a viewer. The picture test stays on
 * page 0 and checks the cell's shape and the selection bar.
 */
package meldaria.aye_aye_paste_android.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;

import meldaria.aye_aye_paste_android.im.ImTestBase;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SearchFileActivityTest extends ImTestBase {

    /**
     * SearchFileActivity: its SearchPicFragment shows no pictures, its SearchLinkFragment the chat's link, which opens; SearchFileFragment is its third page.
     */
    @Test
    public void theChatsLinkShowsUnderItsTabAndOpens() throws Exception {
        Activity main = messageTab("13721000081");
        FriendBean zoe = friend("13722031091", "Zoe");
        Activity chat = say(main, zoe, "look at this");
        // The rich content message carries a title, a description, an empty image URL and the link
        // URL; the link page is expected to show the title and the description.
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, zoe.getLaiaiNumber(), zoe.getLaiaiNumber(),
                new Message.ReceivedStatus(0), RichContentMessage.obtain("Trail map", "the north loop", "", "https://maps.example/north"), null);
        idle();
        click(chat, "view_simple_title_lin_right");
        click(next(), "apcd_talkfile_rela");
        Activity files = next();
        // With only a text and a link in the chat, the picture page shows its empty-state view.
        assertTrue(view(files, "fisp_notdata_linear").isShown());
        ((ViewPager) view(files, "asf_viewpager")).setCurrentItem(1);
        // idle() lets the pager settle and the link page fill its rows before they are searched.
        idle();
        child(row(view(files, "fisl_recycleview"), "Trail map"), "isl_link_rela").performClick();

        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The link's URL reaches the started screen as its "url" extra.
        assertEquals("https://maps.example/north", web.getStringExtra("url"));
        // The link's description must also show on the files screen.
        assertTrue(shows(files, "the north loop"));
    }

    /**
     * SearchFileFragment lists the chat's file, with no stray title over its row; it
     * opens in the file screen, which hands it to a viewer through IMFileProvider.
     */
    @Test
    public void theChatsFileOpensFromItsTab() throws Exception {
        Activity main = messageTab("13721000082");
        FriendBean ada = friend("13722031092", "Ada");
        Activity chat = say(main, ada, "the plan");
        File plan = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plan.pdf");
        // Only a few bytes are written; the viewer's type is expected as application/pdf for this
        // file name.
        Files.write(plan.toPath(), "%PDF-1.4".getBytes());
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, ada.getLaiaiNumber(), ada.getLaiaiNumber(),
                new Message.ReceivedStatus(0), FileMessage.obtain(Uri.fromFile(plan)), null);
        idle();
        click(chat, "view_simple_title_lin_right");
        click(next(), "apcd_talkfile_rela");
        Activity files = next();
        ((ViewPager) view(files, "asf_viewpager")).setCurrentItem(2);
        idle();
        View row = row(view(files, "fisf_recycleview"), "plan.pdf");
        // The file's row must not include the stray title text.
        assertFalse(shown(row).contains("Ist title"));
        child(row, "isf_file_rela").performClick();
        Activity preview = next();
        // The preview's open-with-another-app action, labelled 用其他应用打开, starts the viewer.
        clickText(preview, "用其他应用打开");

        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // The cached file must reach the viewer as a content URI under the app's fileprovider
        // authority with a cache path segment, not as a file URI.
        assertEquals("content://meldaria.aye_aye_paste_android.fileprovider/cache/plan.pdf", viewer.getData().toString());
    }

    /**
     * SearchPicFragment shows the chat's picture in a square cell under the month it came in, with no words over it; its bar of Delete and Save shows
     * once 选择 is pressed.
     */
    @Test
    public void theChatsPictureShowsUnderItsTab() throws Exception {
        Activity main = messageTab("13721000083");
        FriendBean ivy = friend("13722031093", "Ivy");
        Activity chat = say(main, ivy, "the view");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lake.jpg");
        // Only three bytes are written; the test checks the cell's size and placement, not its
        // image.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF});
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, ivy.getLaiaiNumber(), ivy.getLaiaiNumber(),
                new Message.ReceivedStatus(0), ImageMessage.obtain(Uri.fromFile(photo), Uri.fromFile(photo)), null);
        idle();
        click(chat, "view_simple_title_lin_right");
        click(next(), "apcd_talkfile_rela");
        Activity files = next();

        assertFalse(view(files, "fisp_notdata_linear").isShown());
        // The month header uses today's yyyy-MM, since the inserted message arrives now.
        assertTrue(shows(files, new SimpleDateFormat("yyyy-MM").format(new Date())));
        View cell = child(view(files, "fisp_recycleview"), "isp_frame");
        assertTrue(cell.isShown());
        // A width above zero guards the square check, which a 0 by 0 cell would also pass.
        assertTrue(cell.getWidth() > 0);
        assertEquals(cell.getWidth(), cell.getHeight());
        // The cell's parent must show no text, so no words sit over the picture.
        assertEquals("", shown((View) cell.getParent()).trim());
        assertFalse(view(files, "fisp_delete_tv").isShown());
        // Pressing the title bar's right item, the one labelled 选择, must reveal the bar with the
        // delete button.
        click(files, "view_simple_title_lin_right");
        assertTrue(view(files, "fisp_delete_tv").isShown());
    }
}
