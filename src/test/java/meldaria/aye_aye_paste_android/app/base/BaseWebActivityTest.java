/*
 * Checks BaseWebActivity as reached from real entry points: the login screen's user-agreement
 * link, and the share icon of the all-questions page under 我的 and 联系客服. Both share cases wait a
 * bounded time for the share board dialog. One then picks the board's first item (微信) and the
 * other its last (分享到聊天).
 */
package meldaria.aye_aye_paste_android.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.webkit.WebView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.utils.http.ServerSetting;
import meldaria.aye_aye_paste_android.im.activity.RecentChatActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class BaseWebActivityTest extends AppTestBase {

    @Test
    public void theUserAgreementLinkShowsItsPageUnderItsTitle() throws Exception {
        Activity login = launch();
        click(login, "al_user_protocols_tv");
        Activity web = next();

        assertSame(BaseWebActivity.class, web.getClass());
        assertEquals("乐途用户协议", ((TextView) view(web, "abw_title_tv")).getText().toString());
        // The loaded URL is compared with ServerSetting.redirect applied to the agreement address,
        // so the page must pass through that same redirect.
        assertEquals(ServerSetting.redirect("https://render.example/m/4f3731/user-agreement.html"),
                shadowOf((WebView) view(web, "abw_wv")).getLastLoadedUrl());
        click(web, "abw_back_iv");
        assertTrue(web.isFinishing());
    }

    /** 我的, 联系客服, 全部问题: the page's share opens the share board once its picture is loaded, and 微信 says that it is shared. */
    @Test
    public void theAllQuestionsPageIsSharedToWeChat() {
        signIn("13900070401");
        Activity main = start(MainActivity.class, null);
        click(main, "main_personal_rb");
        find(view(main, "fp_service_rv"), "联系客服").performClick();
        idle();
        click(next(), "acp_all_problem_tv");
        Activity web = next();
        click(web, "abw_share_iv");
        // The board comes only after the page's picture loads, which can take several looper
        // turns, so up to 50 idle passes run until a dialog exists.
        for (int i = 0; i < 50 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) idle();
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // A null board yields a readable failure message here instead of an exception from
        // shadowOf.
        assertEquals("微信", board == null ? "no share board" : shadowOf(board).getItems()[0].toString());
        shadowOf(board).clickOnItem(0);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    /** 我的, 联系客服, 全部问题: the share board's 分享到聊天 opens the recent chats to forward the page to. */
    @Test
    public void theAllQuestionsPageIsSharedToAChat() {
        signIn("13900070402");
        Activity main = start(MainActivity.class, null);
        click(main, "main_personal_rb");
        find(view(main, "fp_service_rv"), "联系客服").performClick();
        idle();
        click(next(), "acp_all_problem_tv");
        Activity web = next();
        click(web, "abw_share_iv");
        // Same bounded wait as the WeChat case, but the board is used without a null check, so a
        // missing board fails with an exception.
        for (int i = 0; i < 50 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) idle();
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(board).getItems();
        // 分享到聊天 is taken as the last item whatever the count, so targets added before it leave the
        // test valid.
        assertEquals("分享到聊天", items[items.length - 1].toString());
        shadowOf(board).clickOnItem(items.length - 1);
        assertSame(RecentChatActivity.class, next().getClass());
    }
}
