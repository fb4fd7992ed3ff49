package meldaria.aye_aye_paste_android.retail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.retail.shop.ShopNewHomeActivityTest;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The store's own service projects: one saved on the editor (AddProprietaryProjectActivity) shows in the project list (RetailProprietaryProjectListActivity). */
public class ProprietaryProjectTest extends AppTestBase {

    private Activity openEditor(int storeId) {
        Activity store = Robolectric.setupActivity(Activity.class);
        RetailNavigator.openRetailProprietaryProjectList(store, storeId, null);
        Activity list = next();
        click(list, "asc_add_project_tv");
        return next();
    }

    private Activity saveProject(int storeId, String name) {
        Activity editor = openEditor(storeId);
        type(editor, "aapp_project_name_et", name);
        type(editor, "iapp_spec_et", "60 min");
        type(editor, "iapp_price_et", "88");
        type(editor, "iapp_time_et", "60");
        click(editor, "view_simple_title_lin_right");
        return editor;
    }

    /** The list shows it in its ProprietaryProjectFragment. */
    @Test
    public void aProjectSavedOnTheEditorShowsInTheStoresProjectList() {
        signIn("13855501001");
        Activity editor = saveProject(501, "Foot bath");

        assertTrue(editor.isFinishing());
        Activity store = Robolectric.setupActivity(Activity.class);
        RetailNavigator.openRetailProprietaryProjectList(store, 501, null);
        Activity list = next();
        assertEquals("Foot bath", ((android.widget.TextView) view(list, "ipp_project_name_tv")).getText().toString());
    }

    @Test
    public void aProjectWithoutANameIsNotSaved() {
        signIn("13855501002");
        Activity editor = openEditor(502);
        click(editor, "view_simple_title_lin_right");

        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
    }

    /** A project of the list opens the editor with it (type 116); the new name is saved over it. */
    @Test
    public void aProjectOfTheListIsEditedOnTheEditor() {
        signIn("13855501003");
        saveProject(503, "Head massage");
        RetailNavigator.openRetailProprietaryProjectList(Robolectric.setupActivity(Activity.class), 503, null);
        Activity list = next();
        row(view(list, "asc_vp"), "Head massage").findViewById(meldaria.aye_aye_paste_android.R.id.ipp_ll).performClick();
        idle();

        Activity edit = next();
        assertEquals("Head massage", ((android.widget.TextView) view(edit, "aapp_project_name_et")).getText().toString());
        type(edit, "aapp_project_name_et", "Neck massage");
        click(edit, "view_simple_title_lin_right");
        assertTrue(edit.isFinishing());
        RetailNavigator.openRetailProprietaryProjectList(Robolectric.setupActivity(Activity.class), 503, null);
        list = next();
        assertEquals("Neck massage", ((android.widget.TextView) view(list, "ipp_project_name_tv")).getText().toString());
        assertNull(find(view(list, "asc_vp"), "Head massage"));
    }

    /** The shop's info opens its manage page, whose 特色项目 adds a project (添加) and then opens their list (设置); a row of it opens the editor, the new name is saved over it. */
    @Test
    public void aProjectOfTheShopIsEditedFromItsManagePage() {
        serve(ApiEndpoints.AUTHORIZED_SHOP_INFO_URL, "{\"shopId\":504,\"shop\":{\"shopId\":504,\"userShopRole\":1,\"shopName\":\"Jade Spa\"},\"itemsTips\":{},\"bookingTime\":{},"
                + "\"officialItemList\":[],\"shopLogoList\":[],\"itemsRecommendList\":[]}");
        click(ShopNewHomeActivityTest.openShop("13855501004", "{\"shopId\":504,\"shopName\":\"Jade Spa\",\"userShopRole\":1,\"isDefault\":1}"), "ash_shop_info_rl");
        Activity manage = next();
        click(manage, "aasm_add_pp_tv");
        Activity editor = next();
        type(editor, "aapp_project_name_et", "Head massage");
        type(editor, "iapp_spec_et", "60 min");
        type(editor, "iapp_price_et", "88");
        type(editor, "iapp_time_et", "60");
        click(editor, "view_simple_title_lin_right");
        assertTrue(editor.isFinishing());
        click(manage, "aasm_add_pp_tv");
        Activity list = next();
        row(view(list, "asc_vp"), "Head massage").findViewById(meldaria.aye_aye_paste_android.R.id.ipp_ll).performClick();
        idle();

        Activity edit = next();
        type(edit, "aapp_project_name_et", "Neck massage");
        click(edit, "view_simple_title_lin_right");
        assertTrue(edit.isFinishing());
        assertEquals("Neck massage", ((android.widget.TextView) view(list, "ipp_project_name_tv")).getText().toString());
        assertNull(find(view(list, "asc_vp"), "Head massage"));
        assertEquals("特色项目(1)", ((android.widget.TextView) view(manage, "aasm_pp_tip_tv")).getText().toString());
    }
}
