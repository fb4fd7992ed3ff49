/*
 * Checks the app's two file providers under Robolectric: a URI from each one, whose authority is
 * the package name plus a suffix, must open to the bytes of a file written into the app's cache.
 */
package meldaria.aye_aye_paste_android.im.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.widget.apkdownload.ApkInstaller;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class InstallFileProviderTest extends AppTestBase {

    private static File file(String name, String text) throws Exception {
        // The file goes in the app's cache directory as UTF-8 text, so the bytes read back can be
        // compared as a string.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static String read(Uri uri) throws Exception {
        // left open: closing the provider's descriptor needs java.io opened to Robolectric
        InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri);
        // readAllBytes reads to the end of the stream, and the bytes are decoded as UTF-8 to match
        // how file() wrote them.
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    /** InstallFileProvider: the installer that a downloaded update opens reads the file through the provider's URI. */
    @Test
    public void theUpdateInstallerReadsTheDownloadedFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApkInstaller.install(app, file("update.apk", "apk bytes"));
        // The installer's intent is taken from the shadow application's started activities, and
        // its data is the URI under test.
        Uri uri = shadowOf(app).getNextStartedActivity().getData();

        // The authority must be the package name followed by ".FileProvider".
        assertEquals(app.getPackageName() + ".FileProvider", uri.getAuthority());
        assertEquals("apk bytes", read(uri));
    }

    /** LuckPcFileProvider: a file under its authority opens through the URI it hands out. */
    @Test
    public void thePictureProviderHandsOutAUriThatOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // getUriForFile throws when no provider with that authority covers the file's path, so
        // reaching the read already shows the path is covered.
        Uri uri = FileProvider.getUriForFile(app, app.getPackageName() + ".luckProvider", file("shot.jpg", "jpeg bytes"));

        assertEquals("jpeg bytes", read(uri));
    }
}
