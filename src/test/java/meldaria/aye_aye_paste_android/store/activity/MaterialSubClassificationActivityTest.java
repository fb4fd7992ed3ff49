/*
 * Tests the material centre end to end against served or kept server data. Class pages are served
 * so that a top class, its sub-classes and their children can be matched by title. Materials are
 * either served as a page or stored through keep(), whose JSON answer the tests read back to check
 * what a screen saved. The detail helper chains the centre and a sub-class click, and the tests
 * that use it build on the detail screen it returns. The last test switches to the store's
 * endpoints through the "type" extra.
 */
package meldaria.aye_aye_paste_android.store.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The material centre: its classes (MaterialBigClassifyPopup), a class's materials (MaterialSubClassifyPopup), search, profile, my materials and their editor.
 */
public class MaterialSubClassificationActivityTest extends AppTestBase {

    /**
     * Reads the popup window most recently shown anywhere in the application, so each call sees
     * whichever popup the latest click opened.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The centre opened on a top class, then its sub-class (with two classes as tabs, newest first: the material in the second). */
    private static Activity detail(int top, String material) throws Exception {
        // Builds a three-level tree from one number. For top 8121 it serves 8121 (parent 0),
        // "Sticks" 8122 under it, and "Pics" 8123 and "Clips" 8124 under Sticks. That makes Pics
        // and Clips the two tabs of the Sticks detail.
        serve(ApiEndpoints.AAT_MATERIAL_CLASS_PAGE_URL, "[{\"id\":" + top + ",\"parentId\":0,\"title\":\"Moxa " + top + "\"},"
                + "{\"id\":" + (top + 1) + ",\"parentId\":" + top + ",\"title\":\"Sticks\"},{\"id\":" + (top + 2) + ",\"parentId\":" + (top + 1) + ",\"title\":\"Pics\"},"
                + "{\"id\":" + (top + 3) + ",\"parentId\":" + (top + 1) + ",\"title\":\"Clips\"}]");
        // The single material sits in class top+2, which is Pics, so the tab shown first ("Clips",
        // the higher id) starts out empty.
        serve(ApiEndpoints.AAT_MATERIAL_CENTER_PAGE_URL, "[{\"id\":" + top + ",\"materialCenterClassId\":" + (top + 2) + ",\"content\":\"" + material + "\",\"fileType\":1,\"aatMaterialCenterPics\":[]}]");
        Activity centre = start(MaterialSubClassificationActivity.class, null);
        // Clicking the Sticks row opens the detail screen, which next() then returns.
        row(view(centre, "amsc_rv"), "Sticks").findViewById(R.id.isc_ll).performClick();
        return next();
    }

    @Test
    public void theMaterialCentreShowsTheKeptClassesAndOpensOne() throws Exception {
        // Only one top class (parent 0) is served, so the centre takes it for its title and lists
        // its child 8102.
        serve(ApiEndpoints.AAT_MATERIAL_CLASS_PAGE_URL, "[{\"id\":8101,\"parentId\":0,\"title\":\"Moxa 8101\"},{\"id\":8102,\"parentId\":8101,\"title\":\"Posters 8102\"}]");
        signIn("13800008101");
        Activity centre = start(MaterialSubClassificationActivity.class, null);

        assertEquals("Moxa 8101", ((TextView) view(centre, "amsc_title_tv")).getText().toString());
        // Gets the row's clickable id by first looking up a view named isc_ll in the centre,
        // instead of using R.id directly.
        row(view(centre, "amsc_rv"), "Posters 8102").findViewById(view(centre, "isc_ll").getId()).performClick();
        Activity detail = next();
        assertSame(MaterialDetailActivity.class, detail.getClass());
        // The detail receives the clicked sub-class id in the "class_id" extra; 0 is the default,
        // so 8102 shows the id really arrived.
        assertEquals(8102, detail.getIntent().getIntExtra("class_id", 0));
    }

    @Test
    public void theClassesPopupPicksAnotherClassAndItsBackButtonLeavesTheCentre() throws Exception {
        // Two top classes, 8111 and 8112, are served; only 8111 has a child, Cups 8113.
        serve(ApiEndpoints.AAT_MATERIAL_CLASS_PAGE_URL, "[{\"id\":8111,\"parentId\":0,\"title\":\"Moxa 8111\"},{\"id\":8112,\"parentId\":0,\"title\":\"Tea 8112\"},"
                + "{\"id\":8113,\"parentId\":8111,\"title\":\"Cups 8113\"}]");
        signIn("13800008111");
        Activity centre = start(MaterialSubClassificationActivity.class, null);

        // The classes popup is already open right after the centre starts, before any click.
        assertTrue(popup().isShowing());
        row(popup().getContentView(), "Moxa 8111").findViewById(R.id.ibc_ll).performClick();
        idle();
        assertFalse(popup().isShowing());
        assertEquals("Moxa 8111", ((TextView) view(centre, "amsc_title_tv")).getText().toString());
        assertTrue(shown(view(centre, "amsc_rv")).contains("Cups 8113"));
        // Tapping the title opens the classes popup again; its back button then finishes the
        // centre activity itself, not only the popup.
        click(centre, "amsc_title_tv");
        popup().getContentView().findViewById(R.id.ambc_back_iv).performClick();
        idle();
        assertTrue(centre.isFinishing());
    }

    @Test
    public void aClassShowsItsSubClassesAsTabsAndTheTabPickedInTheMorePopupShowsItsMaterials() throws Exception {
        signIn("13800008121");
        Activity detail = detail(8121, "Warm patch 8121");
        TabLayout tabs = view(detail, "tab_layout");
        // Two tabs come from Pics and Clips. Clips (8124) comes first because the newer class is
        // shown first.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Clips", tabs.getTabAt(0).getText().toString());
        // The first tab's empty text is visible because the one material belongs to Pics, not
        // Clips.
        assertTrue(view(detail, "amd_empty_tv").isShown());

        click(detail, "iv_more");
        row(popup().getContentView(), "Pics").findViewById(R.id.tv_name).performClick();
        idle();
        // Picking Pics in the more popup moves the selection to tab index 1, whose list then shows
        // the material.
        assertEquals(1, tabs.getSelectedTabPosition());
        assertTrue(shown(view(detail, "amd_rv")).contains("Warm patch 8121"));
    }

    @Test
    public void theSearchShowsTheMaterialsOfEveryClassWithTheWords() throws Exception {
        signIn("13800008131");
        Activity detail = detail(8131, "Spring walk 8131");
        // The search words "walk 8131" match the served content "Spring walk 8131", so the search
        // screen lists it.
        type(detail, "edt_search", "walk 8131");
        click(detail, "tv_search");
        Activity search = next();
        assertSame(MaterialSearchActivity.class, search.getClass());
        assertTrue(shown(view(search, "amd_rv")).contains("Spring walk 8131"));

        type(search, "edt_search", "Autumn 8131");
        click(search, "tv_search");
        // Words that match no material show the search screen's empty text instead of a list.
        assertTrue(view(search, "amd_empty_tv").isShown());
    }

    @Test
    public void theProfileShowsWhatWasKeptAndSavesTheNameTyped() throws Exception {
        signIn("13800008141");
        // Stores the profile on the server through the set endpoint before the account screen
        // opens, so the name field has to come from the server.
        keep(ApiEndpoints.AAT_SET_MATERIAL_USER_INFO_URL, "{\"nickName\":\"Lan 8141\",\"phoneMobile\":\"13800008141\"}");
        Activity detail = detail(8141, "Patch 8141");
        click(detail, "view_simple_title_lin_right");
        Activity account = next();
        assertSame(MaterialAccountActivity.class, account.getClass());
        assertEquals("Lan 8141", ((TextView) view(account, "edt_name")).getText().toString());

        // An empty name is refused with the 请填写姓名 toast before anything is saved.
        type(account, "edt_name", "");
        click(account, "tv_save");
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        type(account, "edt_name", "Mei 8141");
        click(account, "tv_save");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Reads the profile back through the get endpoint, whose data.nickName must now hold the
        // name that was typed.
        assertEquals("Mei 8141", keep(ApiEndpoints.AAT_GET_MATERIAL_USER_INFO_URL, "{}").getJSONObject("data").getString("nickName"));
    }

    @Test
    public void myMaterialsShowTheKeptOnesAndARefusedOneIsEditedAndSentAgain() throws Exception {
        signIn("13800008151");
        // Stores a picture material with auditState 3 and one picture; the returned data.id is
        // used later to look up the same material.
        int id = keep(ApiEndpoints.AAT_ADD_UPDATE_MATERIAL_URL, "{\"content\":\"Draft 8151\",\"fileType\":1,\"auditState\":3,"
                + "\"aatMaterialCenterPics\":[{\"pic\":\"http://img.example/8151.png\"}]}").getJSONObject("data").getInt("id");
        Activity centre = start(MaterialSubClassificationActivity.class, null);
        click(centre, "amsc_mine_tv");
        Activity mine = next();
        assertSame(MyMaterialDetailActivity.class, mine.getClass());
        View row = row(view(mine, "amd_rv"), "Draft 8151");

        row.findViewById(R.id.imd_edit).performClick();
        Activity edit = next();
        assertSame(MaterialEditActivity.class, edit.getClass());
        assertEquals("Draft 8151", ((TextView) view(edit, "edt_content")).getText().toString());
        type(edit, "edt_content", "Final 8151");
        click(edit, "tv_submit");
        // Polls for up to 20 rounds of 50 ms (one second), running the main looper each round,
        // until the editor finishes after its submission.
        for (int i = 0; i < 20 && !edit.isFinishing(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals("素材发布成功", ShadowToast.getTextOfLatestToast());
        // The my-materials list filtered by the stored id returns the edited material as its first
        // entry.
        JSONObject kept = keep(ApiEndpoints.AAT_MY_MATERIAL_LIST_URL, "{\"id\":" + id + "}").getJSONArray("data").getJSONObject(0);
        assertEquals("Final 8151", kept.getString("content"));
        // The resubmitted material has to carry the signed-in user's laiaiNumber.
        assertEquals(UserLoginManager.INSTANCE.loginBean.getLaiaiNumber(), kept.getString("laiaiNumber"));
    }

    @Test
    public void myPictureMaterialKeptWithoutPicturesIsListed() throws Exception {
        signIn("13800008171");
        // A picture material (fileType 1) stored with no aatMaterialCenterPics key at all must
        // still appear in my materials.
        keep(ApiEndpoints.AAT_ADD_UPDATE_MATERIAL_URL, "{\"content\":\"Note 8171\",\"fileType\":1,\"auditState\":3}");
        Activity centre = start(MaterialSubClassificationActivity.class, null);
        click(centre, "amsc_mine_tv");
        assertTrue(shown(view(next(), "amd_rv")).contains("Note 8171"));
    }

    /** The store's material centre (type 1, as its 商城资讯 entry opens it): a class lists the centre's materials, 我的素材 the user's own. */
    @Test
    public void theStoresCentreListsItsMaterialsApartFromTheUsersOwn() throws Exception {
        signIn("13800008161");
        // The store's class tree: top Shop 8161, News 8162 under it, Posters 8163 under News,
        // where the served material Sale 8161 sits.
        serve(ApiEndpoints.STORE_MATERIAL_CLASS_PAGE_URL, "[{\"id\":8161,\"parentId\":0,\"title\":\"Shop 8161\"},"
                + "{\"id\":8162,\"parentId\":8161,\"title\":\"News\"},{\"id\":8163,\"parentId\":8162,\"title\":\"Posters\"}]");
        serve(ApiEndpoints.STORE_MATERIAL_PAGE_URL, "[{\"id\":8161,\"materialCenterClassId\":8163,\"content\":\"Sale 8161\",\"fileType\":1,"
                + "\"aatMaterialCenterPics\":[]}]");
        // The "type" extra of 1 makes the centre use the store endpoints served above.
        Activity centre = start(MaterialSubClassificationActivity.class, new Intent().putExtra("type", 1));
        click(centre, "amsc_mine_tv");
        click(next(), "tv_add");
        Activity edit = next();
        click(edit, "rb_image");
        ((RecyclerView) view(edit, "rv_image")).getChildAt(0).findViewById(R.id.iv_photo).performClick();
        // Hands pickPicture the intent that the photo tap started for a result, with draft8161.png
        // as the picked file.
        pickPicture(edit, shadowOf(edit).getNextStartedActivityForResult().intent, "draft8161.png");
        type(edit, "edt_content", "Draft 8161");
        click(edit, "tv_submit");
        // Waits up to 40 rounds of 50 ms (two seconds) for the editor to finish, which allows for
        // the picture upload as well as the submission.
        for (int i = 0; i < 40 && !edit.isFinishing(); i++) {
            Thread.sleep(50);
            idle();
        }
        // Back on the centre, opening News lists the served store material but not the user's new
        // draft.
        row(view(centre, "amsc_rv"), "News").findViewById(R.id.isc_ll).performClick();
        String listed = shown(view(next(), "amd_rv"));
        assertTrue(listed, listed.contains("Sale 8161") && !listed.contains("Draft 8161"));

        // My materials shows the draft and none of the centre's served materials.
        click(centre, "amsc_mine_tv");
        listed = shown(view(next(), "amd_rv"));
        assertTrue(listed, listed.contains("Draft 8161") && !listed.contains("Sale 8161"));
    }
}
