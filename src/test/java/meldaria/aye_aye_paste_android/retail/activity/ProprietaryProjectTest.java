package meldaria.aye_aye_paste_android.retail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.retail.shop.ShopNewHomeActivityTest;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The store's own service projects: those saved on the editor (AddProprietaryProjectActivity) show in the project list (RetailProprietaryProjectListActivity)
 * and on the shop's manage page.
 */
public class ProprietaryProjectTest extends AppTestBase {

    private Activity openEditor(int storeId) {
        Activity store = Robolectric.setupActivity(Activity.class);
        RetailNavigator.openRetailProprietaryProjectList(store, storeId, null);
        Activity list = next();
        click(list, "asc_add_project_tv");
        return next();
    }

    @Test
    public void aProjectWithoutANameIsNotSaved() {
        signIn("13855501002");
        Activity editor = openEditor(502);
        click(editor, "view_simple_title_lin_right");

        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
    }

    /** A project added on the editor that this view opens (the manage page's 添加, the list's add), with its spec, price and duration. */
    private static void addProject(Activity from, String add, String name, String price, String minutes) {
        click(from, add);
        Activity editor = next();
        type(editor, "aapp_project_name_et", name);
        type(editor, "iapp_spec_et", minutes + " min");
        type(editor, "iapp_price_et", price);
        type(editor, "iapp_time_et", minutes);
        click(editor, "view_simple_title_lin_right");
        assertTrue(editor.isFinishing());
    }

    /**
     * The shop's info opens its manage page, whose 特色项目 adds a project (添加) and then opens their list (设置), which adds another; a row of it
     * opens the editor, and the new name is saved over that project only, and both wait for review (on the 全部 and 待审核 tabs only); the manage page
     * shows each with its price and duration, and its row opens the project's detail page with its name, shop and spec.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void aProjectOfTheShopIsEditedFromItsManagePage() {
        serve(ApiEndpoints.AUTHORIZED_SHOP_INFO_URL, "{\"shopId\":504,\"shop\":{\"shopId\":504,\"userShopRole\":1,\"shopName\":\"Jade Spa\"},\"itemsTips\":{},\"bookingTime\":{},"
                + "\"officialItemList\":[],\"shopLogoList\":[],\"itemsRecommendList\":[]}");
        click(ShopNewHomeActivityTest.openShop("13855501004", "{\"shopId\":504,\"shopName\":\"Jade Spa\",\"userShopRole\":1,\"isDefault\":1}"), "ash_shop_info_rl");
        Activity manage = next();
        addProject(manage, "aasm_add_pp_tv", "Head massage", "88", "60");
        click(manage, "aasm_add_pp_tv");
        Activity list = next();
        addProject(list, "asc_add_project_tv", "Back care", "120", "40");
        row(view(list, "asc_vp"), "Head massage").findViewById(meldaria.aye_aye_paste_android.R.id.ipp_ll).performClick();
        idle();

        Activity edit = next();
        type(edit, "aapp_project_name_et", "Neck massage");
        click(edit, "view_simple_title_lin_right");
        assertTrue(edit.isFinishing());
        String shown = shown(view(list, "asc_vp"));
        assertTrue(shown, shown.contains("Neck massage") && shown.contains("Back care") && !shown.contains("Head massage"));
        android.support.v4.app.FragmentPagerAdapter tabs = (android.support.v4.app.FragmentPagerAdapter) ((android.support.v4.view.ViewPager) view(list, "asc_vp")).getAdapter();
        for (int i = 0; i < 4; i++) {
            shown = shown(tabs.getItem(i).getView());
            assertTrue(shown, i < 2 ? shown.contains("Neck massage\n\n待审核\n") && shown.contains("Back care\n\n待审核\n") : !shown.contains("Neck massage") && !shown.contains("Back care"));
        }
        assertEquals("特色项目(2)", ((android.widget.TextView) view(manage, "aasm_pp_tip_tv")).getText().toString());
        shown = shown(view(manage, "aasm_pp_rv"));
        assertTrue(shown, shown.contains("Neck massage\n") && shown.contains("¥88\n/60分钟") && shown.contains("Back care\n") && shown.contains("¥120\n/40分钟"));
        row(view(manage, "aasm_pp_rv"), "Neck massage").findViewById(meldaria.aye_aye_paste_android.R.id.isms_rl).performClick();
        idle();
        Activity detail = next();
        assertEquals("Neck massage", ((android.widget.TextView) view(detail, "apd_project_name_tv")).getText().toString());
        assertEquals("Jade Spa", ((android.widget.TextView) view(detail, "apd_store_name_tv")).getText().toString());
        shown = shown(view(detail, "apd_rv"));
        assertTrue(shown, shown.contains("60 min") && shown.contains("¥88"));
    }

    /** A project that the back office passed (已审核, 上架中), taken off sale on its editor, is listed as 已下架 and opens so again. */
    @Test
    public void aPassedProjectTakenOffSaleIsListedOffSale() {
        serve(ApiEndpoints.SELF_ITEMS_PAGE_URL, "[{\"shopId\":506,\"itemsId\":5061,\"itemsName\":\"Head massage\",\"auditStatus\":2,\"status\":1,"
                + "\"itemsSpecList\":[{\"specId\":1,\"specName\":\"60 min\",\"specPrice\":88,\"duration\":60}]}]");
        signIn("13855501006");
        Activity store = Robolectric.setupActivity(Activity.class);
        RetailNavigator.openRetailProprietaryProjectList(store, 506, null);
        Activity list = next();
        row(view(list, "asc_vp"), "Head massage").findViewById(meldaria.aye_aye_paste_android.R.id.ipp_ll).performClick();
        idle();
        Activity edit = next();
        click(edit, "aapp_switch_shelves_iv");
        assertEquals("已下架", shown(view(edit, "aapp_shelves_tip_tv")).trim());

        RetailNavigator.openRetailProprietaryProjectList(store, 506, null);
        list = next();
        String shown = shown(view(list, "asc_vp"));
        assertTrue(shown, shown.contains("Head massage\n\n已审核\n已下架\n") && !shown.contains("上架中"));
        row(view(list, "asc_vp"), "Head massage").findViewById(meldaria.aye_aye_paste_android.R.id.ipp_ll).performClick();
        idle();
        assertEquals("已下架", shown(view(next(), "aapp_shelves_tip_tv")).trim());
    }

    /** A project that the back office passed, renamed on its editor, is listed under its new name only. */
    @Test
    public void aPassedProjectRenamedIsListedUnderItsNewName() {
        serve(ApiEndpoints.SELF_ITEMS_PAGE_URL, "[{\"shopId\":507,\"itemsId\":5071,\"itemsName\":\"Head massage\",\"auditStatus\":2,\"status\":1,"
                + "\"itemsSpecList\":[{\"specId\":1,\"specName\":\"60 min\",\"specPrice\":88,\"duration\":60}]}]");
        signIn("13855501007");
        Activity store = Robolectric.setupActivity(Activity.class);
        RetailNavigator.openRetailProprietaryProjectList(store, 507, null);
        row(view(next(), "asc_vp"), "Head massage").findViewById(meldaria.aye_aye_paste_android.R.id.ipp_ll).performClick();
        idle();
        Activity edit = next();
        type(edit, "aapp_project_name_et", "Neck massage");
        click(edit, "view_simple_title_lin_right");
        assertTrue(edit.isFinishing());

        RetailNavigator.openRetailProprietaryProjectList(store, 507, null);
        String shown = shown(view(next(), "asc_vp"));
        assertTrue(shown, shown.contains("Neck massage\n\n已审核\n上架中\n") && !shown.contains("Head massage"));
    }
}
