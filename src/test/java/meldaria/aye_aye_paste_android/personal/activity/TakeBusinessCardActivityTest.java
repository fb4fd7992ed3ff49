/*
 * Both tests sign in, grant the camera permission, open the add-client dialog from
 * MyClientActivity and use its photo entry to reach TakeBusinessCardActivity. They then call
 * onActivityResult directly with request code 188 and a file URI, in place of the album picker. A
 * 40 by 24 PNG written to the cache leads to CreateClientActivity. A file that was never written
 * starts no new screen and leaves the capture activity open.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class TakeBusinessCardActivityTest extends AppTestBase {

    /** The add-client dialog's photo entry opens the card capture; a card picked from the album is recognised into the client editor. */
    @Test
    public void aCardPickedFromTheAlbumOpensTheClientEditor() throws Exception {
        signIn("13900070251");
        // Granted before the photo entry is clicked; that entry leads to the card capture screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(start(MyClientActivity.class, null), "amc_add_client_tv");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dac_take_picture_add_tv).performClick();
        idle();
        // The cast fails if the photo entry opened any other screen.
        TakeBusinessCardActivity take = (TakeBusinessCardActivity) next();

        File card = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card-7251.png");
        try (FileOutputStream out = new FileOutputStream(card)) {
            // A blank 40 by 24 bitmap saved as PNG at quality 100. try-with-resources closes the
            // stream, so the file is complete before its URI is handed over.
            Bitmap.createBitmap(40, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // what the album picker hands back
        take.onActivityResult(188, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(card)));
        idle();
        // A readable card leads on to the client editor.
        assertSame(CreateClientActivity.class, next().getClass());
    }

    /** A card picked from the album that can no longer be read (removed after the pick) leaves the capture screen open. */
    @Test
    public void aCardThatCannotBeReadLeavesTheCaptureOpen() throws Exception {
        signIn("13900070252");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(start(MyClientActivity.class, null), "amc_add_client_tv");
        ShadowDialog.getLatestDialog().findViewById(R.id.dac_take_picture_add_tv).performClick();
        idle();
        TakeBusinessCardActivity take = (TakeBusinessCardActivity) next();

        // The file is named but never written, so the URI points at nothing readable.
        File card = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card-7252.png");
        take.onActivityResult(188, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(card)));
        idle();
        // next() gives null here, meaning no activity was started after the capture screen.
        assertNull(next());
        // The capture screen must stay open rather than finish.
        assertFalse(take.isFinishing());
    }
}
