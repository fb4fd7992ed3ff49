package meldaria.aye_aye_paste_android.im.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import meldaria.aye_aye_paste_android.im.ImTestBase;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MediaRecordActivityTest extends ImTestBase {

    /** MediaRecordActivity from the chat's capture plugin: the photo taken is handed back to the chat, which sends it. */
    @Test
    public void aPhotoTakenIsSentIntoTheChat() throws Exception {
        Activity chat = say(messageTab("13721000161"), friend("13722031141", "Gus"), "look");
        MediaRecordActivity record = takePhoto(chat, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        assertTrue(record.isFinishing());
        shadowOf(chat).receiveResult(record.getIntent(), shadowOf(record).getResultCode(), shadowOf(record).getResultIntent());
        idle();
        assertTrue(shown(chat.getWindow().getDecorView()).contains("look\n[图片]"));
    }

    /** A full-size photo (over 1 MB) taken from the capture plugin is made smaller and sent into the chat. */
    @Test
    public void aFullSizePhotoTakenIsSentIntoTheChat() throws Exception {
        Activity chat = say(messageTab("13721000162"), friend("13722031142", "Ida"), "big");
        // A camera's photo: 1200 x 900 pixels of noise, a PNG of several MB.
        int[] pixels = new int[1200 * 900];
        java.util.Random noise = new java.util.Random(7);
        for (int i = 0; i < pixels.length; i++) pixels[i] = 0xff000000 | noise.nextInt(0x1000000);
        MediaRecordActivity record = takePhoto(chat, Bitmap.createBitmap(pixels, 1200, 900, Bitmap.Config.ARGB_8888));
        shadowOf(chat).receiveResult(record.getIntent(), shadowOf(record).getResultCode(), shadowOf(record).getResultIntent());
        // It is made smaller off the main thread, then sent.
        idle();
        assertTrue(shown(chat.getWindow().getDecorView()).contains("big\n[图片]"));
    }

    /** Opens MediaRecordActivity from the chat's "+" panel, takes a photo with a camera app that saves the given picture, and returns the screen. */
    private MediaRecordActivity takePhoto(Activity chat, Bitmap photo) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.example";
        camera.activityInfo.name = "camera.example.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        clickText(chat, "+");
        clickText(chat, "拍摄");
        MediaRecordActivity record = (MediaRecordActivity) next();
        click(record, "amr_photo_tv");
        Intent capture = shadowOf(record).getNextStartedActivityForResult().intent;
        try (FileOutputStream out = new FileOutputStream(record.mediaFile)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(record).receiveResult(capture, Activity.RESULT_OK, null);
        return record;
    }
}
