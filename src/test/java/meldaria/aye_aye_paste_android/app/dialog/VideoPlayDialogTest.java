/*
 * Opens MaterialDetailActivity for material class 8201, with a served child class 8202 holding one
 * video material, and taps the video icon. It then checks that the dialog's VideoView was given
 * that material's video address.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.VideoView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.store.activity.MaterialDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A video material of the material centre plays in a VideoPlayDialog. */
public class VideoPlayDialogTest extends AppTestBase {

    @Test
    public void aVideoMaterialPlaysItsVideo() throws Exception {
        // The served class 8202 has parentId 8201, the class_id passed to the screen below, which
        // ties it to the opened screen.
        serve(ApiEndpoints.AAT_MATERIAL_CLASS_PAGE_URL, "[{\"id\":8202,\"parentId\":8201,\"title\":\"Videos 8202\"}]");
        // fileType 2 with a video entry in aatMaterialCenterPics is the material whose iv_video is
        // tapped.
        serve(ApiEndpoints.AAT_MATERIAL_CENTER_PAGE_URL, "[{\"id\":8211,\"materialCenterClassId\":8202,\"fileType\":2,\"content\":\"Video 8211\","
                + "\"aatMaterialCenterPics\":[{\"video\":\"http://video.example/8211.mp4\"}]}]");
        signIn("13711008211");
        Activity detail = start(MaterialDetailActivity.class, new Intent().putExtra("class_id", 8201).putExtra("type", 0).putExtra("search", ""));
        click(detail, "iv_video");
        Dialog video = ShadowDialog.getLatestDialog();
        assertEquals("http://video.example/8211.mp4", shadowOf((VideoView) video.findViewById(R.id.vv_video)).getVideoURIString());
    }
}
