package meldaria.aye_aye_paste_android.im.activity;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import meldaria.aye_aye_paste_android.im.ImTestBase;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.utils.im.RongImQuickUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PicDetailActivityTest extends ImTestBase {

    /** PicDetailActivity from a picture in the chat; its IMOperateDialog forwards the picture. */
    @Test
    public void aPictureInTheChatOpensAndIsForwarded() throws Exception {
        Activity main = messageTab("13721000101");
        FriendBean cy = friend("31111", "Cy");
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sunset.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "31111", "31111",
                new Message.ReceivedStatus(0), ImageMessage.obtain(Uri.fromFile(png), Uri.fromFile(png)), null);
        idle();
        RongImQuickUtils.startPrivateChatWithFriend(main, cy);
        Activity chat = next();
        child(chat.getWindow().getDecorView(), "rc_content").performClick();
        idle();
        Activity pic = next();
        assertSame(PicDetailActivity.class, pic.getClass());
        click(pic, "apd_menu_igview");
        clickInDialog("do_recommend_tv");

        assertSame(RecentChatActivity.class, next().getClass());
    }
}
