/*
 * Follows a material found by search to its save button in MaterialSearchActivity. While storage
 * permissions are not granted, the save must ask for them and show the NOTICE text. Once both are
 * granted, a second save must show no notice.
 */
package meldaria.aye_aye_paste_android.store.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.store.activity.MaterialSearchActivity;
import meldaria.aye_aye_paste_android.store.activity.MaterialSubClassificationActivity;

import java.time.Duration;

import org.junit.Test;

public class PermissionNoticeDialogTest extends AppTestBase {

    /**
     * The text looked for in the search screen's window to tell whether the notice is up.
     */
    private static final String NOTICE = "权限使用说明：\n访问您的文件用于保存图片到本地";

    /**
     * Runs the main looper one second ahead so that delayed work due by then has run. It then taps
     * the save button of the Saved 9631 row and idles again, so both saves start from the same
     * state.
     */
    private static void save(Activity search) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(view(search, "amd_rv"), "Saved 9631").findViewById(R.id.imd_save_img_tv).performClick();
        idle();
    }

    /** Saving a found material's pictures tells why the files are asked for while the permission is asked, and the notice goes with the answer. */
    @Test
    public void theNoticeShowsWhileTheStoragePermissionIsAsked() throws Exception {
        // A three-level class tree: 9632 sits under 9631, 9633 sits under 9632, and the served
        // material belongs to 9633.
        serve(ApiEndpoints.AAT_MATERIAL_CLASS_PAGE_URL, "[{\"id\":9631,\"parentId\":0,\"title\":\"Moxa 9631\"},{\"id\":9632,\"parentId\":9631,\"title\":\"Sticks 9631\"},"
                + "{\"id\":9633,\"parentId\":9632,\"title\":\"Pics 9631\"}]");
        serve(ApiEndpoints.AAT_MATERIAL_CENTER_PAGE_URL, "[{\"id\":9631,\"materialCenterClassId\":9633,\"content\":\"Saved 9631\",\"fileType\":1,\"aatMaterialCenterPics\":[]}]");
        signIn("13800009631");
        Activity centre = start(MaterialSubClassificationActivity.class, null);
        row(view(centre, "amsc_rv"), "Sticks 9631").findViewById(R.id.isc_ll).performClick();
        Activity detail = next();
        type(detail, "edt_search", "Saved 9631");
        click(detail, "tv_search");
        Activity search = next();
        assertSame(MaterialSearchActivity.class, search.getClass());

        save(search);
        View decor = search.getWindow().getDecorView();
        assertNotNull(find(decor, NOTICE));
        // Index 1 of the requested permissions is checked, so the request lists at least two, with
        // read storage second.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(search).getLastRequestedPermission().requestedPermissions[1]);

        shadowOf(search.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        save(search);
        // The same decor view is searched again after the second save.
        assertNull(find(decor, NOTICE));
    }
}
