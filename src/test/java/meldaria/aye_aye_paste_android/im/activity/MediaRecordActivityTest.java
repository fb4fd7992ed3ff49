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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.example";
        camera.activityInfo.name = "camera.example.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Activity chat = say(messageTab("13721000161"), friend("13722031141", "Gus"), "look");
        clickText(chat, "+");
        clickText(chat, "拍摄");
        MediaRecordActivity record = (MediaRecordActivity) next();
        click(record, "amr_photo_tv");
        Intent capture = shadowOf(record).getNextStartedActivityForResult().intent;
        try (FileOutputStream out = new FileOutputStream(record.mediaFile)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(record).receiveResult(capture, Activity.RESULT_OK, null);
        assertTrue(record.isFinishing());
        shadowOf(chat).receiveResult(record.getIntent(), shadowOf(record).getResultCode(), shadowOf(record).getResultIntent());
        idle();
        assertTrue(shown(chat.getWindow().getDecorView()).contains("look\n[图片]"));
    }
}
