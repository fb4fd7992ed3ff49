package meldaria.aye_aye_paste_android.jiayi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiUrls;
import meldaria.aye_aye_paste_android.app.utils.http.ServerSetting;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The courses screens' tests, on a phone of 360 x 640 dp: what the courses server keeps is posted to it first, as its back office would. */
@Config(qualifiers = "w360dp-h640dp")
public abstract class JiaYiTestBase extends AppTestBase {
    /** What the courses' requests threw on the main thread (the app would have crashed). */
    private static final List<Throwable> crashes = new ArrayList<>();

    @Before
    public void catchCrashes() {
        crashes.clear();
        RxJavaPlugins.setErrorHandler(crashes::add);
    }

    @After
    public void noCrash() {
        RxJavaPlugins.setErrorHandler(null);
        if (!crashes.isEmpty()) {
            throw new AssertionError("the app crashed", crashes.get(0));
        }
    }

    /** Posts the JSON to the URL (sent to the server stand-in), failing unless it is kept. */
    protected static void post(String url, String json) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(ServerSetting.redirect(url)).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != 200) {
                throw new AssertionError(url + ": " + connection.getResponseCode());
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(url, e);
        }
    }

    /** Keeps a record of the resource (CourseMessage, ProductCategory ...) on the courses server. */
    protected static void keep(String resource, String json) {
        post(ApiUrls.getJiayiBaseUrl() + "/add" + resource, json);
    }

    /** What the tabs of the courses screen read on opening: the study summary, the push and the course list. */
    protected static void keepHome(String courses) {
        keep("ListenHome", "{\"listenHomeIn\":{\"toDayLongTime\":600,\"weekLongTime\":1200,\"ranking\":3}}");
        keep("Push", "{\"userPushVo\":{\"isShow\":false}}");
        keep("ProductCategory", courses);
    }

    /** A new user, registered and logged in. */
    protected static void user(String mobile) {
        register(mobile, "Abc12345");
        login(mobile, "Abc12345");
    }

    /** The intent of the screen started last (not started here), or an error when none was. */
    protected static Intent started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen started");
        }
        return intent;
    }
}
