/*
 * Opens the about screen from the settings after signing in. It checks that the screen shows the
 * app's name and the manifest's version with its label.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;

import org.junit.Test;

public class AboutActivityTest extends AppTestBase {

    /** The settings' about entry shows the app's name and the version that the manifest gives. */
    @Test
    public void aboutShowsTheAppsNameAndVersion() throws Exception {
        signIn("13900070906");
        click(start(SettingActivity.class, null), "tv_about");
        Activity about = next();
        assertSame(AboutActivity.class, about.getClass());
        assertEquals("aye_aye_paste_android", ((TextView) view(about, "aa_app_name_tv")).getText().toString());
        // The version is shown after the label and a V prefix.
        assertEquals("版本号：V3.1.0", ((TextView) view(about, "aa_version_tv")).getText().toString());
    }
}
