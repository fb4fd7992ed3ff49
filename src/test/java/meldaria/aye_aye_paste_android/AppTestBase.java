package meldaria.aye_aye_paste_android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.BoundedList;
import meldaria.aye_aye_paste_android.app.utils.RepeatCallFilter;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpCalls;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.ServerSetting;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.PlayerManager;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;
import meldaria.aye_aye_paste_android.xunai.bean.UserRoleStaticBean;

import dev.utils.app.ClickUtils;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.Glide;
import com.google.gson.JsonParser;
import com.umeng.commonsdk.UMConfigure;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;

import server.AppServer;

/**
 * What the screen tests share: the server stand-in (a new one for each test, the app pointed at it through
 * the setting app.server), nobody logged in at the start of each test, a user registered and
 * logged in through the app's own requests, screens started the way their callers start them,
 * and waiting until the answers of the server show.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static AppServer server;

    @Before
    public void startServer() throws Exception {
        // Each test meets a server of its own: what earlier tests kept is no other user's data
        if (server != null) {
            server.stop();
        }
        server = AppServer.start();
        HttpCalls.countIoTasks();
        System.setProperty("app.server", server.url());
        // One process keeps these for its life; Robolectric makes a new application for each test
        for (String name : new String[]{"appContext", "defaultPrefs"}) {
            Field field = SharedPreferencesUtils.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        SharedPreferencesUtils.init(RuntimeEnvironment.getApplication());
        Field clicks = ClickUtils.class.getDeclaredField("LAST_CLICKS");
        clicks.setAccessible(true);
        ((SparseArray<?>) clicks.get(null)).clear();
        // ButterKnife's click debounce is re-enabled by a post that a test's end can leave unrun
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        Field calls = RepeatCallFilter.class.getDeclaredField("recentCalls");
        calls.setAccessible(true);
        calls.set(null, new BoundedList<>(20));
        // The retail login's request waits 3 s after the one before
        Field retailLogin = ApiRequests.class.getDeclaredField("lastRequestTime");
        retailLogin.setAccessible(true);
        retailLogin.set(null, 0L);
        // The shop and role that the shop's screens last read are kept once per process
        XunaiActivity.roleStatic = XunaiActivity.userInfo = XunaiActivity.shopInfo = new UserRoleStaticBean();
        // FileProvider keeps the folders of the application that it first served
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        // The courses' player is one per process: a new process has played no chapter and made no media player
        Field player = Class.forName(PlayerManager.class.getName() + "$SingletonHolder").getDeclaredField("sInstance");
        player.setAccessible(true);
        Constructor<PlayerManager> newPlayer = PlayerManager.class.getDeclaredConstructor();
        newPlayer.setAccessible(true);
        player.set(null, newPlayer.newInstance());
        // The app's event bus is one per process: screens that earlier tests left open would take this test's events as their own
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // RecyclerView's prefetcher is one per thread, and this thread runs every test: it keeps each list that earlier tests left on screen, and with it their applications
        Field prefetcher = Class.forName("android.support.v7.widget.GapWorker").getDeclaredField("sGapWorker");
        prefetcher.setAccessible(true);
        ((ThreadLocal<?>) prefetcher.get(null)).remove();
        // Glide is one per process: it keeps the request managers of the screens that earlier tests left open
        Glide.tearDown();
        // The application's start has Umeng's init toast from a thread of its own: the test begins once that toast is shown
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            for (long end = System.currentTimeMillis() + 10000; thread.getClass().getName().startsWith(UMConfigure.class.getName() + "$")
                    && Arrays.stream(thread.getStackTrace()).noneMatch(frame -> frame.getClassName().equals(Looper.class.getName()) && frame.getMethodName().equals("loop"))
                    && thread.isAlive() && System.currentTimeMillis() < end; ) {
                Thread.sleep(5);
            }
        }
        AppHelper.LogoutHelper.logout();
    }

    /** The RongCloud kit lives as long as the process: what this test's start and screens registered with it goes with the test's application. */
    @After
    public void forgetImRegistrations() throws Exception {
        Field listeners = RongIMClient.class.getDeclaredField("changedListeners");
        listeners.setAccessible(true);
        ((List<?>) listeners.get(RongIMClient.getInstance())).clear();
        for (String name : new String[]{"unreadObservers", "unreadCounts"}) {
            Field observers = RongIM.class.getDeclaredField(name);
            observers.setAccessible(true);
            ((Map<?, ?>) observers.get(RongIM.getInstance())).clear();
        }
        RongExtensionManager.getInstance().getExtensionModules().clear();
        ImUtils.imObserver.clear();
        // Its store is the test's device's: the next test's server numbers its users anew
        for (String name : new String[]{"userMessages", "userConversations", "userNotificationStatus", "userArrived", "conversations", "notificationStatus"}) {
            Field store = RongIMClient.class.getDeclaredField(name);
            store.setAccessible(true);
            ((Map<?, ?>) store.get(RongIMClient.getInstance())).clear();
        }
        Field messages = RongIMClient.class.getDeclaredField("messages");
        messages.setAccessible(true);
        ((List<?>) messages.get(RongIMClient.getInstance())).clear();
        for (String name : new String[]{"users", "groups", "groupUsers"}) {
            Field cache = RongUserInfoManager.class.getDeclaredField(name);
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(RongUserInfoManager.getInstance())).clear();
        }
    }

    protected static AppServer server() {
        return server;
    }

    /** The code that the server texted last (what the user's phone shows). */
    protected static String lastSentCode() {
        List<String> codes = server.sentCodes();
        return codes.get(codes.size() - 1);
    }

    /** Gives the server data of its own (JSON) that reads of this app URL answer: an array's items as records, an object as the one record. */
    protected static void serve(String url, String json) {
        server.serve(url, new JsonParser().parse(json));
    }

    /** Registers a user with the request that the register screen sends; fails unless the server keeps it. */
    protected static void register(String mobile, String password) {
        JSONObject[] answer = new JSONObject[1];
        HttpRequest.execute(ApiRequests.createRegisterRequest(mobile, password, mobile, "", "", "", "", ""), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                throw new AssertionError("register " + mobile, exception);
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                answer[0] = result;
            }
        });
        idle();
        if (answer[0] == null || !"1".equals(answer[0].optString("msg"))) {
            throw new AssertionError("register " + mobile + ": " + answer[0]);
        }
    }

    /**
     * Has the server keep a record (JSON) as a write to this app URL would, e.g. ApiEndpoints.X_URL with
     * its read verb "get...List" made "add...": for what the screens read and no screen of the app writes.
     * Returns the server's answer (a path that reads answers from what is kept).
     */
    protected static JSONObject keep(String url, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(ServerSetting.redirect(url)).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != 200) {
            throw new AssertionError("keep " + url + ": " + connection.getResponseCode());
        }
        String answer = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            return new JSONObject(answer);
        } catch (org.json.JSONException e) {
            throw new AssertionError("keep " + url + ": " + answer, e);
        }
    }

    /** Whether the server hands out a file that it was sent at this address of the app's (not a placeholder picture), the app's setting leading there. */
    protected static boolean served(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(ServerSetting.redirect(url)).openConnection();
        return connection.getResponseCode() == 200 && "application/octet-stream".equals(connection.getContentType());
    }

    /** Logs the user in the way the app does after registering (AppHelper.syncUserAccount). */
    protected static void login(String mobile, String password) {
        AppHelper.syncUserAccount(RuntimeEnvironment.getApplication(), null, mobile, password, false, false, false, false, null);
        idle();
        if (!UserLoginManager.INSTANCE.isLoggedIn()) {
            throw new AssertionError("login " + mobile + " failed");
        }
    }

    /** Registers a user of the test's own (password Abc12345) and logs in, for screens that need one. */
    protected static void signIn(String mobile) {
        register(mobile, "Abc12345");
        login(mobile, "Abc12345");
    }

    /** Starts the activity with the caller's intent (the class set on it), lays its window out and waits for its answers. */
    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        intent = intent == null ? new Intent() : intent;
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Starts the activity that was started last (by a screen, the app or a click; an implicit intent goes to the manifest's activity for it), or returns
     * null when none was.
     */
    protected static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ComponentName component = intent == null ? null : intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
        if (component == null) {
            return null;
        }
        try {
            return start(Class.forName(component.getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("no class " + component.getClassName(), e);
        }
    }

    /** The manifest's MAIN/LAUNCHER activity, started, and the screens that it hands on to. */
    protected static Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0).activityInfo;
        return follow(start(Class.forName(info.name).asSubclass(Activity.class), main));
    }

    /** Types the user's mobile and password into the login screen, agrees to the protocols (unless agreed before) and logs in. */
    protected static Activity logIn(Activity login, String mobile, String password) {
        type(login, "al_mobile_et", mobile);
        type(login, "al_vc_paw_et", password);
        if (!view(login, "al_protocols_iv").isSelected()) {
            click(login, "al_protocols_iv");
        }
        click(login, "al_login_btn");
        return follow(login);
    }

    /** The screen that this one started (and those it hands on to), or this one when it started none. */
    protected static Activity follow(Activity screen) {
        for (Activity next = next(); next != null; next = next()) {
            screen = next;
        }
        return screen;
    }

    /** The view of the activity's window with this id name (R.id.name), or an error naming what is missing. */
    @SuppressWarnings("unchecked")
    protected static <V extends View> V view(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.getWindow().getDecorView().findViewById(id);
        if (view == null) {
            throw new AssertionError(activity.getClass().getSimpleName() + " shows no view '" + idName + "'");
        }
        return (V) view;
    }

    /** The texts that the view and its children show, a line each. */
    protected static String shown(View view) {
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    protected static void type(Activity activity, String idName, String text) {
        TextView view = view(activity, idName);
        view.setText(text);
        idle();
    }

    /**
     * Clicks the view a second after the last step (the app ignores quick repeats) and waits for what it starts or asks; the screen that
     * follows comes from next().
     */
    protected static void click(Activity activity, String idName) {
        View view = view(activity, idName);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    /** Clicks the view of the dialog with this id name, as click() does on a screen. */
    protected static void click(android.app.Dialog dialog, String idName) {
        View view = dialog.findViewById(dialog.getContext().getResources().getIdentifier(idName, "id", dialog.getContext().getPackageName()));
        if (view == null) {
            throw new AssertionError("the dialog shows no view '" + idName + "'");
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    /** The row of a list (RecyclerView, ListView ...) under this view that shows this text, or an error. */
    protected static View row(View within, String text) {
        View found = find(within, text);
        while (found != null && found.getParent() instanceof View && !(found.getParent() instanceof android.widget.AdapterView)
                && !(found.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            found = (View) found.getParent();
        }
        if (found == null || !(found.getParent() instanceof View)) {
            throw new AssertionError("no row shows '" + text + "' in:\n" + shown(within));
        }
        return found;
    }

    /** The shown text view under this view with this text, or null. */
    protected static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether the view, scrolled into sight as a user scrolls to it, lies whole within its window's height. */
    protected static boolean onScreen(View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        return view.getHeight() > 0 && xy[1] >= 0 && xy[1] + view.getHeight() <= view.getRootView().getHeight();
    }

    /** Writes a small picture of that name to the screen's cache dir, answers the screen's picker with it and returns the file. */
    protected static File pickPicture(Activity screen, Intent picker, String name) throws IOException {
        File picture = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        return picture;
    }

    /** Whether a picked picture is still being compressed: Luban's thread posts its answer to the main looper before it ends. */
    private static boolean compressing() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> "Luban".equals(thread.getName()));
    }

    /** Runs the main looper until no HTTP call or compression is in flight and nothing is left to run for a moment. */
    protected static void idle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 20000;
        for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < end; ) {
            main.idle();
            boolean busy = HttpCalls.running() > 0 || !main.isIdle() || compressing();
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
