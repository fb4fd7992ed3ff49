/*
 * Runs the app under Robolectric from its launcher and walks it as system properties direct,
 * printing the visible texts of each screen reached and saving a numbered PNG of it. start()
 * applies the steps in a fixed order: an optional register-and-login, an optional opening of a
 * named activity, typing into the current screen, then clicks. Each click is followed to the next
 * screen. Every screen passes through show(), and its step counter numbers the pictures in the
 * order they are taken.
 */
package meldaria.aye_aye_paste_android;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app from the manifest's launcher under Robolectric, with the server stand-in, and
 * walks it as told, printing each screen reached (its texts) and saving target/screens/N-Screen.png:
 *   mvn -B -q test -Dtest=Start [-Dlogin=mobile:password] [-Dscreen=ActivityName]
 *       [-Dtype=id=text,id=text] [-Dclick=id,id]
 * Steps in this order: log in (the user is registered first, then logs in on the login screen),
 * open the screen (as the app opens one, from the current screen), type, click.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Start extends AppTestBase {
    /**
     * This counter is pre-incremented in show(), so the first picture is numbered 1 and the
     * numbers keep rising across the whole walk.
     */
    private int step;

    @Test
    public void start() throws Exception {
        Activity screen = show(launch());
        String login = System.getProperty("login", "");
        if (!login.isEmpty()) {
            // The limit of 2 keeps any further ':' inside the password. The value must contain a
            // ':' to give the two parts used below.
            String[] user = login.split(":", 2);
            register(user[0], user[1]);
            screen = show(logIn(screen, user[0], user[1]));
        }
        String name = System.getProperty("screen", "");
        if (!name.isEmpty()) {
            ActivityNavigator.openClass(screen, activityClass(name));
            screen = show(follow(screen));
        }
        // An empty property splits into one empty string, which the '=' check skips. Each entry is
        // cut at its first '=', so "acur_vc_et=a=b" types "a=b"; a text cannot contain ',' because
        // of this split.
        for (String typed : System.getProperty("type", "").split(",")) {
            if (typed.contains("=")) {
                type(screen, typed.substring(0, typed.indexOf('=')), typed.substring(typed.indexOf('=') + 1));
                // Typing stays on the same screen, so show() only records it here.
                show(screen);
            }
        }
        for (String id : System.getProperty("click", "").split(",")) {
            if (!id.isEmpty()) {
                System.out.println("click " + id);
                click(screen, id);
                // The screen opened by the click becomes the target of the next click, so the ids
                // must be listed in the order their screens appear.
                screen = show(follow(screen));
            }
        }
    }

    /**
     * Matches the manifest's activities either by full name or by a name ending in "." plus the
     * given name, so both "MainActivity" and a qualified name work. The first match in manifest
     * order is returned.
     */
    static Class<? extends Activity> activityClass(String name) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (ActivityInfo info : pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.equals(name) || info.name.endsWith("." + name)) {
                return Class.forName(info.name).asSubclass(Activity.class);
            }
        }
        throw new IllegalArgumentException("the manifest names no activity " + name);
    }

    /**
     * Prints the screen's texts, then those of the latest dialog if it is still showing. It then
     * draws the decor view into an ARGB bitmap of its laid-out size and writes it as a PNG under
     * target/screens, creating the folder when needed.
     */
    Activity show(Activity screen) throws Exception {
        System.out.println("screen: " + screen.getClass().getName());
        printTexts(screen.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog:");
            printTexts(dialog.getWindow().getDecorView(), "    ");
        }
        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + (++step) + "-" + screen.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + png.getAbsolutePath());
        return screen;
    }

    static void printTexts(View view, String indent) {
        // A hidden view, or one with no visible area, is skipped along with its whole subtree, so
        // only what would be seen is printed.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // A view without an id prints no id prefix.
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + "\"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
