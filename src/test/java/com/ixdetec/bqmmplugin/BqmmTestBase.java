package com.ixdetec.bqmmplugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;


import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiCacheDao;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiPackageManager;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.SdkPreferences;
import com.ixdetec.bqmmplugin.rc.baseframe.db.DbManager;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.RequestExecutor;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.im.activity.ConversationActivity;
import meldaria.aye_aye_paste_android.im.ImTestBase;

import orm.TableInfo;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** What the emoji plug-in's tests share: a chat's input bar as the app opens it, the store server's catalogue, and waiting for the plug-in's own requests. */
public abstract class BqmmTestBase extends ImTestBase {
    protected static final String STORE = "http://sop.service.example/api/v1/";

    /** The plug-in's request executor hands answers to the main looper it was made with; each test has a main looper of its own. */
    @Before
    public void newRequestExecutor() throws Exception {
        Field instance = RequestExecutor.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * The plug-in keeps its packages, settings and cache database in objects made once a process, with the application of the test that made them: each test
     * starts with the plug-in as a new install has it.
     */
    @Before
    public void newPluginState() throws Exception {
        Field manager = EmojiPackageManager.class.getDeclaredField("instance");
        manager.setAccessible(true);
        if (manager.get(null) != null) {
            ((EmojiPackageManager) manager.get(null)).unregisterReceiver();
        }
        for (Class<?> type : new Class<?>[]{EmojiPackageManager.class, SdkPreferences.class, EmojiCacheDao.class, DbManager.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Field tables = TableInfo.class.getDeclaredField("tables");
        tables.setAccessible(true);
        ((Map<?, ?>) tables.get(null)).clear();
    }

    /** The store server's catalogue: one category with one package of one sticker, also on the store's banner. */
    protected static void catalogue() {
        String cats = "{\"guid\":\"p1\",\"name\":\"Cats\",\"intro\":\"Cats that wave\",\"cover\":\"http://cdn.example/cats.png\",\"banner\":\"http://cdn.example/cats-banner.png\","
                + "\"chat_icon\":\"http://cdn.example/cats-icon.png\",\"emoticions\":[{\"guid\":\"e1\",\"emo_text\":\"wave\",\"emo_code\":\"cats_wave\",\"thumbail\":\"http://cdn.example/wave.png\",\"main_image\":\"http://cdn.example/wave.gif\",\"package_id\":\"p1\"}]}";
        serve(STORE + "category", "{\"data_list\":[{\"guid\":\"c1\",\"category_name\":\"Hot\",\"code\":\"hot\",\"emoticion_packages\":[" + cats + "]}]}");
        serve(STORE + "package/p1", "{\"data\":" + cats + "}");
        serve(STORE + "ad_banner/index", "{\"data\":{\"guid\":\"b1\",\"banner_name\":\"index\",\"code\":\"index\",\"emoticion_packages\":[" + cats + "]}}");
    }

    /** A placeholder sticker image (the plug-in's loading GIF) kept by the server; its URL. */
    protected static String stickerImage() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server().url() + "/cdn.example/upload").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=sticker");
        try (OutputStream out = connection.getOutputStream();
             InputStream gif = RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.bqmm_sticker_loading)) {
            out.write("--sticker\r\nContent-Disposition: form-data; name=\"file\"; filename=\"sticker.gif\"\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            out.write(gif.readAllBytes());
            out.write("\r\n--sticker--\r\n".getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getString("url");
    }

    /** The input bar of a chat of the user's own, opened as the app opens one once the user has logged in (with the IM service the app starts). */
    protected static RongExtension chatInput(String mobile) throws Exception {
        Activity main = loggedIn(mobile);
        RongIM.getInstance().startConversation(main, Conversation.ConversationType.PRIVATE, "5" + mobile.substring(7), "Bob");
        Activity chat = start(ConversationActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        return first(chat.getWindow().getDecorView(), RongExtension.class);
    }

    /** The sticker board of the chat input, opened from its emoji button. */
    protected static GridView stickerBoard(RongExtension input) throws InterruptedException {
        ((ViewGroup) input.getChildAt(0)).getChildAt(1).performClick();
        waitFor(() -> first(input, GridView.class) != null);
        return first(input, GridView.class);
    }

    /** The emoji store, opened from the add button of the chat input's sticker board. */
    protected static Activity store(String mobile) throws Exception {
        RongExtension input = chatInput(mobile);
        ((ViewGroup) input.getChildAt(0)).getChildAt(1).performClick();
        ((ViewGroup) ((ViewGroup) ((ViewGroup) input.getChildAt(1)).getChildAt(0)).getChildAt(1)).getChildAt(0).performClick();
        Activity store = next();
        waitFor(() -> shown(store.getWindow().getDecorView()).contains("Cats"));
        return store;
    }

    /** The view that shows this text. */
    protected static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (the plug-in sends its requests on threads of its own), at most ten seconds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            idle();
        }
    }
}
