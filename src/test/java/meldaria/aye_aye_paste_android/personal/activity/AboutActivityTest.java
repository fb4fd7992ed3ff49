package meldaria.aye_aye_paste_android.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AboutActivityTest extends AppTestBase {

    /** The settings' about entry shows the app's name and installed version. */
    @Test
    public void aboutShowsTheAppsNameAndVersion() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "7.9.06";
        signIn("13900070906");
        click(start(SettingActivity.class, null), "tv_about");
        Activity about = next();
        assertSame(AboutActivity.class, about.getClass());
        assertEquals(app.getApplicationInfo().loadLabel(app.getPackageManager()).toString(), ((TextView) view(about, "aa_app_name_tv")).getText().toString());
        assertEquals("版本号：V7.9.06", ((TextView) view(about, "aa_version_tv")).getText().toString());
    }
}
