/*
 * Covers the full-screen picture viewer reached from an image in a private chat. The helper writes
 * an 8 by 8 PNG into the cache and inserts it as an incoming image message from a friend. It then
 * opens the chat and taps the message content to reach the viewer. One test checks that the viewer
 * shows no text and that its menu dialog forwards to the recent-chat picker. The other sets a play
 * path on the player singleton and checks that a screen-off broadcast clears it.
 */
package meldaria.aye_aye_paste_android.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import meldaria.aye_aye_paste_android.im.ImTestBase;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.utils.dev.player.PlayerManager2;
import meldaria.aye_aye_paste_android.im.utils.im.RongImQuickUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class PicDetailActivityTest extends ImTestBase {

    /** A picture a friend sent, opened from the chat. */
    private static Activity picture(String mobile, String friendMobile) throws Exception {
        Activity main = messageTab(mobile);
        FriendBean friend = friend(friendMobile, "Cy");
        String number = friend.getLaiaiNumber();
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sunset.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The friend's number is both the target and the sender, so the message lands in the
        // private conversation with that friend as an incoming one.
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, number, number,
                new Message.ReceivedStatus(0), ImageMessage.obtain(Uri.fromFile(png), Uri.fromFile(png)), null);
        // idle() lets the insert finish before the chat opens, so the message is already in it.
        idle();
        RongImQuickUtils.startPrivateChatWithFriend(main, friend);
        Activity chat = next();
        // child returns the first rc_content view under the chat window, which the test taps as
        // the image message.
        child(chat.getWindow().getDecorView(), "rc_content").performClick();
        idle();
        Activity pic = next();
        assertSame(PicDetailActivity.class, pic.getClass());
        return pic;
    }

    /**
     * PicDetailActivity from a picture in the chat, with no video player's words (close, times) over the picture; its IMOperateDialog, with thin lines and
     * no words between its items, forwards the picture.
     */
    @Test
    public void aPictureInTheChatOpensAndIsForwarded() throws Exception {
        Activity pic = picture("13721000101", "13722031111");
        // An empty trimmed text means no words, such as a player's close label or times, are
        // visible over the picture.
        assertEquals("", shown(pic.getWindow().getDecorView()).trim());
        click(pic, "apd_menu_igview");
        // Runs of whitespace are collapsed to single spaces, so the check covers the items' words
        // and their order but not the spacing between them.
        assertEquals("Send to friend 保存图片 Cancel", shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).trim().replaceAll("\\s+", " "));
        clickInDialog("do_ffriend_tv");

        assertSame(RecentChatActivity.class, next().getClass());
    }

    /** PicDetailActivity.ScreenReceiver: the screen going off while the picture screen shows stops the player. */
    @Test
    public void theScreenGoingOffStopsThePlayer() throws Exception {
        picture("13721000102", "13722031112");
        // playPath is private, so reflection sets it directly; this gives the player a path to
        // clear without starting real playback.
        Field path = PlayerManager2.class.getDeclaredField("playPath");
        path.setAccessible(true);
        path.set(PlayerManager2.getInstance(), "clip.mp4");
        // The broadcast is sent through the application, which delivers it to the receiver the
        // picture screen registered.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();

        // A null path after the broadcast is how the test sees that the player stopped.
        assertNull(PlayerManager2.getInstance().getPlayPath());
    }
}
