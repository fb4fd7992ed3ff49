/*
 * Feeds JPush messages straight to a LaiAiPushReceiver instance and follows what they cause in the
 * app. An opened notification is traced through the activities it starts, down to the web page
 * named in its extras. A custom logout message, with and without its inner msg string, must end
 * the session and leave the login screen as the next activity.
 */
package meldaria.aye_aye_paste_android.app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.activity.SplashActivity;
import meldaria.aye_aye_paste_android.app.base.BaseWebActivity;
import meldaria.aye_aye_paste_android.app.receiver.push.PushHandlerActivity;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.login.LoginActivity;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LaiAiPushReceiverTest extends AppTestBase {

    @Test
    public void anOpenedNotificationStartsTheAppAndOpensItsPage() throws Exception {
        // The user is signed in but no activity is started, so the notification itself must bring
        // the app up through the splash screen.
        signIn("13800000171");
        NotificationMessage message = new NotificationMessage();
        // jumpUrl carries the target page in its url query parameter. The web activity must
        // receive exactly that value as its url extra.
        message.notificationExtras = "{\"showUrl\":\"/web\",\"jumpUrl\":\"/web?url=http://news.example/7\",\"targetType\":\"0\"}";
        new LaiAiPushReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), message);

        Activity handler = next();
        assertSame(PushHandlerActivity.class, handler.getClass());
        // The handler activity is already finishing when taken, and the starts that follow come in
        // order: splash, then main, then web.
        assertTrue(handler.isFinishing());
        Activity splash = next();
        assertSame(SplashActivity.class, splash.getClass());
        Activity main = next();
        assertSame(MainActivity.class, main.getClass());
        Activity web = next();
        assertSame(BaseWebActivity.class, web.getClass());
        assertEquals("http://news.example/7", web.getIntent().getStringExtra("url"));
    }

    @Test
    public void aLogoutMessageLogsTheUserOutToTheLoginScreen() throws Exception {
        signIn("13800000172");
        Activity main = start(MainActivity.class, null);
        CustomMessage message = new CustomMessage();
        // type 1 marks the logout message. msg is itself a JSON string, hence the doubled
        // escaping, and it holds isContainOnceCard 0.
        message.message = "{\"type\":1,\"msg\":\"{\\\"isContainOnceCard\\\":0}\"}";
        // The running MainActivity is the context. idle() runs what the receiver posted to the
        // main looper before the toast and the login state are read.
        new LaiAiPushReceiver().onMessage(main, message);
        idle();

        assertEquals("您的账号已登出，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(UserLoginManager.INSTANCE.isLoggedIn());
        assertSame(LoginActivity.class, next().getClass());
    }

    @Test
    public void aLogoutMessageWithoutAMsgObjectLogsTheUserOutToo() throws Exception {
        signIn("13800000173");
        Activity main = start(MainActivity.class, null);
        CustomMessage message = new CustomMessage();
        // Same type but no msg at all, so logging out must not depend on the inner string being
        // present.
        message.message = "{\"type\":1}";
        new LaiAiPushReceiver().onMessage(main, message);
        idle();

        assertFalse(UserLoginManager.INSTANCE.isLoggedIn());
        assertSame(LoginActivity.class, next().getClass());
    }
}
