/*
 * Opens the authorized store's manage page for a store described by served shop info, and follows
 * the entries it offers: aptitudes, store info with contact, name and logo edits, business hours,
 * closing the store, service projects and recommended projects. The chain store info page is read
 * from the same served info. keepStore signs in and serves the info; manage opens the page through
 * RetailNavigator and checks its class; storeInfo reopens 门店信息 and collects its logo paths. Each
 * test uses its own mobile and store id. Several tests check that a change made on a child page
 * shows on its parent and is still there when the page is reopened.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.retail.adapter.StorePortraitAdapter;
import meldaria.aye_aye_paste_android.retail.bean.UoloadStorePortraitBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;
import meldaria.aye_aye_paste_android.xunai.XunaiActivityTest;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The authorized store's manage page and the pages its entries open; a chain store's info page (ChainStoreInfoActivity), read from the same store detail. */
public class AuthorizedStoreManageActivityTest extends AppTestBase {

    /**
     * The cast to TextView fails if the view with that id name is of another kind.
     */
    private static String text(Activity activity, String idName) {
        return ((TextView) view(activity, idName)).getText().toString();
    }

    private static void keepStore(String mobile, int storeId) {
        signIn(mobile);
        serveStore(storeId);
    }

    /** The store's manage page as the back office keeps it. */
    private static void serveStore(int storeId) {
        // The served ids derive from storeId. For 1101 the phone is 0571-88001101,
        // businessTimeConfigId is 1102 and the booking config is 1103. The empty lists leave the
        // store with no projects, logos or recommendations, which is why the chain page reads
        // 服务项目(0).
        serve(ApiEndpoints.AUTHORIZED_SHOP_INFO_URL, "{\"shopId\":" + storeId + ",\"shop\":{\"shopId\":" + storeId + ",\"userShopRole\":1,\"shopName\":\"Jade Spa\","
                + "\"shopPhone\":\"0571-8800" + storeId + "\",\"businessTimeConfigId\":" + (storeId + 1) + ",\"companyName\":\"Jade Care Ltd\"},"
                + "\"itemsTips\":{},\"bookingTime\":{\"configId\":" + (storeId + 2) + ",\"timeSlot\":\"10:00-20:00\"},"
                + "\"selfItemList\":[],\"officialItemList\":[],\"shopLogoList\":[],\"itemsRecommendList\":[]}");
    }

    /** The manage page as the store list opens it, for a store the server keeps. */
    private Activity manage(String mobile, int storeId) {
        keepStore(mobile, storeId);
        // The page is opened the way RetailNavigator opens it from a plain context, so each test
        // starts on a fresh manage page.
        RetailNavigator.openAuthorizedStoreManage(Robolectric.setupActivity(Activity.class), storeId);
        Activity manage = next();
        assertEquals(AuthorizedStoreManageActivity.class, manage.getClass());
        return manage;
    }

    @Test
    public void theStoreShowsAndItsAptitudesShowTheCompany() {
        Activity manage = manage("13855508201", 1101);
        assertEquals("Jade Spa", text(manage, "aasm_store_name_tv"));
        // The appointment time shown is bookingTime.timeSlot from the served info.
        assertEquals("10:00-20:00", text(manage, "aasm_appointment_time_tv"));

        click(manage, "aasm_aptitudes_info_ll");
        Activity aptitudes = next();
        assertTrue(aptitudes instanceof AptitudesInfoActivity);
        assertEquals("Jade Care Ltd", text(aptitudes, "aai_enterprise_name_tv"));
    }

    /** The store info page shows the store's name and phone; a contact changed on its edit page shows there, and is the store's when its info opens again. */
    @Test
    public void aContactChangedOnItsEditPageShowsOnTheStoreInfoPage() {
        click(manage("13855508206", 1107), "aasm_store_detail_rl");
        Activity info = next();
        assertTrue(info instanceof AuthorizedStoreInfoActivity);
        assertEquals("Jade Spa", text(info, "aasi_store_name_tv"));
        // For store 1107 the contact is the derived phone 0571-88001107.
        assertEquals("0571-88001107", text(info, "aasi_store_contact_tv"));
        click(info, "aasi_store_contact_rl");
        Activity edit = next();
        assertTrue(edit instanceof UpdateStoreInfoActivity);
        assertEquals("0571-88001107", text(edit, "ausi_et"));
        type(edit, "ausi_et", "13900008206");
        // Saving on the edit page changes the info page that is still open beneath it. The next
        // assertion reads that page without reopening it.
        click(edit, "view_simple_title_lin_right");
        assertEquals("13900008206", text(info, "aasi_store_contact_tv"));

        // Reopening from a new context shows that the new contact is kept beyond the pages already
        // open.
        RetailNavigator.openAuthorizedStoreManage(Robolectric.setupActivity(Activity.class), 1107);
        click(next(), "aasm_store_detail_rl");
        assertEquals("13900008206", text(next(), "aasi_store_contact_tv"));
    }

    /** The store info page's name row opens the name's edit page; the name saved there shows on the store info page. */
    @Test
    public void aNameChangedOnItsEditPageShowsOnTheStoreInfoPage() {
        click(manage("13855508210", 1109), "aasm_store_detail_rl");
        Activity info = next();
        click(info, "aasi_store_name_rl");
        Activity edit = next();
        assertTrue(edit instanceof UpdateStoreInfoActivity);
        assertEquals("Jade Spa", text(edit, "ausi_et"));
        type(edit, "ausi_et", "JadeSpaWest");
        click(edit, "view_simple_title_lin_right");
        assertEquals("JadeSpaWest", text(info, "aasi_store_name_tv"));
    }

    /** The time page shows the store's config; business hours picked and saved (保存) show on the manage page, and the time page reopens with them. */
    @Test
    public void businessHoursSavedShowOnTheManagePageAndTheTimePage() {
        // The time page starts from this served config, so 09:00-21:00 is read back first.
        serve(ApiEndpoints.SHOP_TIME_CONFIG_DETAIL_URL, "{\"configId\":1122,\"shopId\":1121,\"timeSlot\":\"09:00-21:00\",\"saturday\":1,\"sunday\":1}");
        Activity manage = manage("13855508207", 1121);
        click(manage, "aasm_set_business_time_tv");
        Activity time = next();
        assertTrue(time instanceof SetStoreTimeActivity);
        assertEquals("09:00-21:00", text(time, "asst_time_tv"));
        click(time, "asst_time_tv");
        android.app.Dialog times = ShadowDialog.getLatestDialog();
        ((meldaria.aye_aye_paste_android.im.widget.wheelpicker.WheelPicker) times.findViewById(meldaria.aye_aye_paste_android.R.id.dsbt_start_time_wpicker)).setSelectedItemPosition(22);
        // Start position 22 is read back as 11:00 in the saved text. The end stays at the served
        // 21:00.
        click(times, "dsbt_complete_tv");
        click(time, "view_simple_title_lin_right");
        assertTrue(time.isFinishing());

        // With saturday and sunday served as 1, the saved text names only 周一 to 周五, followed by
        // the picked range.
        assertEquals("营业时间：周一，周二，周三，周四，周五11:00-21:00", text(manage, "aasm_business_time_tv"));
        click(manage, "aasm_set_business_time_tv");
        // The reopened time page shows the saved 11:00-21:00, not the served 09:00-21:00.
        assertEquals("11:00-21:00", text(next(), "asst_time_tv"));
    }

    /** A store whose business hours are not set yet (an empty time slot) opens its time page with the week's days; hours picked and saved show on the manage page. */
    @Test
    public void businessHoursNotSetYetArePickedAndSaved() {
        // An empty timeSlot is the case of business hours that have not been set yet.
        serve(ApiEndpoints.SHOP_TIME_CONFIG_DETAIL_URL, "{\"configId\":1126,\"shopId\":1125,\"timeSlot\":\"\",\"saturday\":1,\"sunday\":1}");
        Activity manage = manage("13855508211", 1125);
        click(manage, "aasm_set_business_time_tv");
        Activity time = next();
        assertTrue(time instanceof SetStoreTimeActivity);
        // One row for each day of the week.
        assertEquals(7, ((RecyclerView) view(time, "asst_time_rv")).getAdapter().getItemCount());
        click(time, "asst_time_tv");
        android.app.Dialog times = ShadowDialog.getLatestDialog();
        ((meldaria.aye_aye_paste_android.im.widget.wheelpicker.WheelPicker) times.findViewById(meldaria.aye_aye_paste_android.R.id.dsbt_start_time_wpicker)).setSelectedItemPosition(18);
        ((meldaria.aye_aye_paste_android.im.widget.wheelpicker.WheelPicker) times.findViewById(meldaria.aye_aye_paste_android.R.id.dsbt_end_time_wpicker)).setSelectedItemPosition(35);
        // Here the start and end positions 18 and 35 are read back as 09:00 and 18:00.
        click(times, "dsbt_complete_tv");
        click(time, "view_simple_title_lin_right");
        assertTrue(time.isFinishing());
        assertEquals("营业时间：周一，周二，周三，周四，周五09:00-18:00", text(manage, "aasm_business_time_tv"));
    }

    /**
     * A store closed from its manage page (暂停营业, confirmed), as the workbench's store tab opens it, stays closed: the page opened again offers
     * 开始营业, and the workbench opened again shows the store 关闭中.
     */
    @Test
    public void aStoreClosedIsClosedWhenItsManagePageOpensAgain() {
        serveStore(1123);
        // The workbench's one shop has the same shopId 1123 and isDefault 1, so its store tab,
        // index 3, leads to this store's manage page.
        XunaiActivity xunai = XunaiActivityTest.openWorkbench("13855508208", "[{\"shopId\":1123,\"shopName\":\"Jade Spa\",\"userShopRole\":1,\"isDefault\":1}]");
        XunaiActivityTest.tab(xunai, 3).getView().findViewById(meldaria.aye_aye_paste_android.R.id.lay_store_detail).performClick();
        idle();
        Activity manage = next();
        // While the store is open, the title offers 暂停营业. Its click raises a confirm dialog, and
        // bd_right_tv confirms it.
        assertTrue(shown(view(manage, "top_title")).contains("暂停营业"));
        click(manage, "view_simple_title_lin_right");
        ShadowDialog.getLatestDialog().findViewById(meldaria.aye_aye_paste_android.R.id.bd_right_tv).performClick();
        idle();

        // A manage page opened fresh must offer 开始营业, so the closed state comes from the store,
        // not from the old page.
        RetailNavigator.openAuthorizedStoreManage(Robolectric.setupActivity(Activity.class), 1123);
        assertTrue(shown(view(next(), "top_title")).contains("开始营业"));
        // The workbench is reopened through MainActivity, and its store tab then shows the store
        // as 关闭中.
        Activity main = start(MainActivity.class, null);
        ActivityNavigator.openXunai(main, view(main, "main_vp"));
        assertEquals("关闭中", ((TextView) XunaiActivityTest.tab((XunaiActivity) next(), 3).getView().findViewById(meldaria.aye_aye_paste_android.R.id.ash_store_status_tv))
                .getText().toString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp")
    public void theServiceProjectsPickedAreSavedAndAProjectOpensItsDetail() {
        // serveList is handed a parsed JsonArray here, unlike the string replies given to serve
        // elsewhere.
        server().serveList(ApiEndpoints.SHOP_ITEMS_CONFIG_LIST_URL, new JsonParser().parse(
                "[{\"shopId\":1105,\"itemsId\":71105,\"itemsName\":\"Hot stone\",\"itemsDesc\":\"Warm stones\","
                + "\"itemsSpecList\":[{\"specId\":71106,\"specName\":\"60 min\",\"specPrice\":98,\"duration\":60}]}]").getAsJsonArray());
        serve(ApiEndpoints.SHOP_ITEMS_CONFIG_DETAIL_URL, "{\"shopId\":1105,\"itemsId\":71105,\"items\":{\"itemsId\":71105,\"itemsName\":\"Hot stone\",\"itemsDesc\":\"Warm stones\"},"
                + "\"itemsPicture\":[],\"itemsSpec\":[],\"shop\":{\"shopName\":\"Jade Spa\"}}");
        Activity manage = manage("13855508204", 1105);
        click(manage, "aasm_set_op_tv");
        Activity projects = next();
        assertTrue(projects instanceof SetServiceProjectActivity);
        click(projects, "view_simple_title_lin_right");
        // Saving with no project picked is refused with this toast, and the page stays open.
        assertEquals("至少选中一个服务项目", ShadowToast.getTextOfLatestToast());

        row(view(projects, "assp_bptrv"), "Hot stone").findViewById(meldaria.aye_aye_paste_android.R.id.issp_select_ll).performClick();
        click(projects, "view_simple_title_lin_right");
        assertTrue(projects.isFinishing());
        idle();
        // The manage page counts the one picked project only after idle lets the save's work run.
        assertEquals("可选项目(1)", text(manage, "aasm_op_tip_tv"));
        String shown = shown(view(manage, "aasm_op_rv"));
        // The row text joins name, spec name, ¥ with specPrice 98, and duration 60 with 分钟.
        assertTrue(shown, shown.contains("Hot stone\n60 min\n¥98\n/60分钟"));

        // The projects page is finishing, but its rows still respond. The detail opened from one
        // reads the served items-config detail, including the shop's name.
        row(view(projects, "assp_bptrv"), "Hot stone").findViewById(meldaria.aye_aye_paste_android.R.id.issp_rl).performClick();
        Activity detail = next();
        assertTrue(detail instanceof ProjectDetailActivity);
        assertEquals("Hot stone", text(detail, "apd_project_name_tv"));
        assertEquals("Jade Spa", text(detail, "apd_store_name_tv"));
    }

    @Test
    public void aChainStoreShowsAndItsAptitudesShowTheCompany() {
        keepStore("13855508205", 1106);
        RetailNavigator.openChainStoreInfo(Robolectric.setupActivity(Activity.class), 1106);
        Activity chain = next();
        assertEquals("Jade Spa", text(chain, "acsi_store_name_tv"));
        assertEquals("服务项目(0)", text(chain, "acsi_sp_tip_tv"));

        click(chain, "acsi_aptitudes_info_ll");
        assertEquals("Jade Care Ltd", text(next(), "aai_enterprise_name_tv"));
    }

    /**
     * The recommend entry opens AddRecommendProjectActivity with an empty row: saving it asks for a project, its picture may
     * come from the OfficialMaterialActivity. The project saved with it is set on the manage page, and the entry opens on it again.
     */
    @Test
    public void aRecommendedProjectNeedsAProjectAndItsPictureMayBeOfficial() {
        // One official banner is served, so the official material page has a row to click.
        serve(ApiEndpoints.OFFICIAL_TEMPLATE_LIST_URL, "[{\"bannerPath\":\"http://img.example/official-1151.png\"}]");
        serve(ApiEndpoints.ITEMS_LIST_URL, "[{\"shopId\":1151,\"itemsId\":71151,\"itemsName\":\"Hot stone\"}]");
        Activity manage = manage("13855509951", 1151);
        click(manage, "aasm_recommend_rl");
        Activity recommend = next();
        assertEquals(AddRecommendProjectActivity.class, recommend.getClass());
        click(recommend, "aarp_save_tv");
        // Saving the empty row that the page opens with is refused until a project is picked.
        assertEquals("请选择推荐项目", ShadowToast.getTextOfLatestToast());

        android.support.v7.widget.RecyclerView rows = view(recommend, "aarp_rv");
        // The first row's select area opens a dialog. The first child of its dsrp_rv picks the
        // served project Hot stone.
        rows.getChildAt(0).findViewById(meldaria.aye_aye_paste_android.R.id.iarp_select_project_rl).performClick();
        idle();
        ((android.support.v7.widget.RecyclerView) ShadowDialog.getLatestDialog().findViewById(meldaria.aye_aye_paste_android.R.id.dsrp_rv)).getChildAt(0).performClick();
        idle();
        // The row's empty picture tile opens a chooser. Its option is found by its text, not by an
        // id.
        rows.getChildAt(0).findViewById(meldaria.aye_aye_paste_android.R.id.iarp_empty_tv).performClick();
        idle();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从官方素材库选择").performClick();
        idle();
        Activity official = next();
        assertEquals(OfficialMaterialActivity.class, official.getClass());
        // The list must have laid out a child before that child's image can be clicked.
        assertTrue(((BasePullToRefreshView) view(official, "aom_bptrv")).getRecycler().getChildCount() > 0);
        ((BasePullToRefreshView) view(official, "aom_bptrv")).getRecycler().getChildAt(0).findViewById(meldaria.aye_aye_paste_android.R.id.iom_iv).performClick();
        idle();
        // One second of main-looper time lets delayed work run before saving.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        click(recommend, "aarp_save_tv");
        assertTrue(recommend.isFinishing());

        // After the save, the manage page counts one recommendation, and reopening the entry shows
        // the project picked.
        assertEquals("已设置(1)", text(manage, "aasm_recommend_tv"));
        click(manage, "aasm_recommend_rl");
        assertEquals("已选(Hot stone)", shown(view(next(), "aarp_rv")).split("\n")[0]);
    }

    /** 门店信息 as 门店管理 opens it for the store, with the paths of the logos that it shows. */
    private static List<String> storeInfo(int storeId, Activity[] info) {
        // A fresh manage and info page are opened each time, so the logos come from the page as it
        // loads again, not from the edited one.
        RetailNavigator.openAuthorizedStoreManage(Robolectric.setupActivity(Activity.class), storeId);
        click(next(), "aasm_store_detail_rl");
        // The one-slot array passes the info page back to the caller along with the list.
        info[0] = next();
        List<String> logos = new ArrayList<>();
        for (UoloadStorePortraitBean tile : ((StorePortraitAdapter) ((RecyclerView) view(info[0], "aasi_rv")).getAdapter()).getData()) {
            // The tiles named 示例图 and 添加 are not logos and are skipped.
            if (!tile.bannerPath.equals("示例图") && !tile.bannerPath.equals("添加")) logos.add(tile.bannerPath);
        }
        return logos;
    }

    /** A logo picked for 门店信息's second tile (the add tile, then that logo) and saved is there when 门店信息 opens again; the next replaces it. */
    @Test
    public void aLogoSavedOnTheStoreInfoPageIsThereWhenItOpensAgain() throws Exception {
        keepStore("13855508209", 1124);
        Activity[] info = new Activity[1];
        // saved starts as the logos the page shows before any pick.
        List<String> saved = storeInfo(1124, info);
        for (String name : new String[]{"logo-a.png", "logo-b.png"}) {
            ((RecyclerView) view(info[0], "aasi_rv")).getChildAt(1).findViewById(meldaria.aye_aye_paste_android.R.id.isp_store_portrait_iv).performClick();
            // The picker intent that the tile click started is answered by pickPicture with the
            // given file name.
            Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            pickPicture(info[0], picker, name);
            idle();
            click(info[0], "view_simple_title_lin_right");
            List<String> before = saved;
            saved = storeInfo(1124, info);
            // Each round leaves exactly one logo. It is served, and it is not in the previous
            // list, so logo-b replaces logo-a instead of being added to it.
            assertEquals(1, saved.size());
            assertTrue(saved.get(0), served(saved.get(0)) && !before.contains(saved.get(0)));
        }
    }
}
