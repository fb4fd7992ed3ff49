package meldaria.aye_aye_paste_android.jiayi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiUrls;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The courses screens' tests, on a phone of 360 x 640 dp, with the courses server given its data first. */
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

    /** Gives the courses server data of its own that reads of this endpoint (a BaseRetrofitApi path) answer. */
    protected static void serveCourses(String path, String json) {
        serve(ApiUrls.getJiayiBaseUrl() + "/" + path, json);
    }

    /** The text that the text view with this id name shows. */
    protected static String text(Activity activity, String idName) {
        return ((TextView) view(activity, idName)).getText().toString();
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
