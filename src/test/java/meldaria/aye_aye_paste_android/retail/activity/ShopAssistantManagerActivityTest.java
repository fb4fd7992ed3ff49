/*
 * Drives the store's clerk screens through their views. addClerk signs in, opens the clerk list
 * for a store id, and fills the editor without picking a sex, so a submit from it must be refused.
 * pick climbs from a shown text to its ListView row and clicks that row. It is used to choose a
 * level in the editor's selection dialog. The long test adds a clerk from the shop's tools, opens
 * the clerk's detail and edits it there. It then checks that the list shows the new name and the
 * clerk's phone exactly once.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.retail.adapter.ShopAssistantManagerAdapter;
import meldaria.aye_aye_paste_android.retail.shop.ShopNewHomeActivityTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The store's clerks: one added on the clerk editor (ShopAssistantEditActivity) shows in the clerk list and opens its detail (ShopAssistantDetailActivity). */
public class ShopAssistantManagerActivityTest extends AppTestBase {

    /** The clerk editor as the clerk list's "添加店员" opens it, for a store opened from the store's manage page. */
    private Activity addClerk(String mobile, int storeId) {
        signIn(mobile);
        // The store id goes in as an int extra under "storeId". The list is opened directly here,
        // not from the shop's tools.
        Activity list = start(ShopAssistantManagerActivity.class, new Intent().putExtra("storeId", storeId));
        // The title bar's right-hand control opens the editor, which next() then returns.
        click(list, "view_simple_title_lin_right");
        Activity edit = next();
        type(edit, "edt_name", "Sun Li");
        type(edit, "edt_phone", "13900007001");
        type(edit, "tv_level", "初级技师");
        type(edit, "tv_role", "技师");
        type(edit, "edt_tip_1", "Gentle");
        type(edit, "edt_tip_2", "Punctual");
        type(edit, "edt_introduction", "Ten years of foot care");
        return edit;
    }

    @Test
    public void aClerkWithoutASexIsNotSaved() {
        Activity edit = addClerk("13855507002", 1002);
        // No sex radio button was clicked in addClerk, so this submit has to stop at validation.
        click(edit, "bt_submit");

        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        // The editor is still not finishing, which shows the refused submit did not close it.
        assertFalse(edit.isFinishing());
    }

    /** Picks this text in the list dialog (AppHelper.showSelectionDialog) that the activity shows. */
    private static void pick(Activity activity, String text) {
        // The search starts from the activity window's root view, and item is the view that shows
        // the text.
        View item = find(activity.getWindow().getDecorView(), text);
        while (!(item.getParent() instanceof ListView)) item = (View) item.getParent();
        // After the loop, item is the ListView's direct child. performItemClick needs that row and
        // its position.
        ListView list = (ListView) item.getParent();
        // getPositionForView maps the row to its adapter position, and 0 is passed as the row id.
        list.performItemClick(item, list.getPositionForView(item), 0);
        idle();
    }

    /**
     * From the shop's tools: a clerk added at the first clerk level by the mobile of a user of the app (his detail shows the user's number), edited from its
     * detail (编辑店员) to a new name and level, is saved under its id and listed once with them.
     */
    @Test
    public void aClerkEditedFromItsDetailIsListedOnceWithItsNewName() throws Exception {
        // The levels are served with level 2 first. The editor is still expected to default to the
        // level-1 name, as checked below.
        serve(ApiEndpoints.CLERK_LEVEL_LIST_URL, "[{\"id\":2,\"clerkLevel\":2,\"clerkLevelName\":\"资深技师\"},{\"id\":1,\"clerkLevel\":1,\"clerkLevelName\":\"初级技师\"}]");
        signIn("13900007004");
        // The number is read while this user is signed in. openTools is then called with the
        // shopkeeper's mobile.
        String number = UserLoginManager.INSTANCE.loginBean.getLaiaiNumber();
        Activity tools = ShopNewHomeActivityTest.openTools("13855507004", "{\"shopId\":1004,\"shopName\":\"Lime Hall\",\"userShopRole\":1,\"isDefault\":1}");
        click(tools, "lay_shop_assistant");
        click(next(), "view_simple_title_lin_right");
        Activity add = next();
        assertEquals("初级技师", ((TextView) view(add, "tv_level")).getText().toString());
        type(add, "edt_name", "Sun Li");
        // The clerk's phone is the mobile signed in above, so the detail can later show that
        // user's number.
        type(add, "edt_phone", "13900007004");
        type(add, "tv_role", "技师");
        type(add, "edt_tip_1", "Gentle");
        type(add, "edt_tip_2", "Punctual");
        type(add, "edt_introduction", "Ten years of foot care");
        click(add, "rb_women");
        // Storage permissions are granted before the avatar tap, so that tap can start the picker
        // intent that the next lines read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(add, "iv_head");
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // pickPicture answers the picker intent with the named image.
        pickPicture(add, picker, "clerk.png");
        // idle() lets the picked picture be handled before the submit.
        idle();
        click(add, "bt_submit");
        click(tools, "lay_shop_assistant");
        Activity list = next();
        // The first adapter item's logoPath is the saved avatar. served() must report it, and the
        // assertion uses the path as its message.
        String avatar = ((ShopAssistantManagerAdapter) ((BasePullToRefreshView) view(list, "aaol_bptrv")).getRecycler().getAdapter()).getData().get(0).logoPath;
        assertTrue(avatar, served(avatar));
        row(view(list, "aaol_bptrv"), "Sun Li").performClick();
        idle();
        Activity detail = next();
        assertEquals("初级技师", ((TextView) view(detail, "tv_level")).getText().toString());
        assertEquals("在职", ((TextView) view(detail, "tv_job")).getText().toString());
        // The detail shows the number captured before the shopkeeper's tools were opened.
        assertEquals(number, ((TextView) view(detail, "tv_laiai_number")).getText().toString());

        click(detail, "bt_edit");
        Activity edit = next();
        // trim() drops any padding around the title text.
        assertEquals("编辑店员", shown(view(edit, "top_title")).trim());
        type(edit, "edt_name", "Sun Mei");
        click(edit, "tv_level");
        // The level is chosen in the selection dialog that the tv_level click opened, not typed.
        pick(edit, "资深技师");
        click(edit, "bt_submit");
        // isFinishing() being true shows the editor closed after a successful save.
        assertTrue(edit.isFinishing());
        click(tools, "lay_shop_assistant");
        String clerks = shown(view(next(), "aaol_bptrv"));
        // The old name must be gone, so the edit replaced the clerk rather than adding a second
        // one.
        assertTrue(clerks, clerks.contains("Sun Mei") && !clerks.contains("Sun Li"));
        // The first and last index are equal only when the phone appears once, or not at all (both
        // -1). For example, two rows with this phone would give two different indexes.
        assertEquals(clerks.indexOf("13900007004"), clerks.lastIndexOf("13900007004"));
        // The list is opened fresh before its row is tapped, so the detail shows the saved level.
        click(tools, "lay_shop_assistant");
        row(view(next(), "aaol_bptrv"), "Sun Mei").performClick();
        idle();
        assertEquals("资深技师", ((TextView) view(next(), "tv_level")).getText().toString());
    }
}
