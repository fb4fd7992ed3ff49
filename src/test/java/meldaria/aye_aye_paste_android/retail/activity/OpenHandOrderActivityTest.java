package meldaria.aye_aye_paste_android.retail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.once_card.activity.OCCardActivityTest;
import meldaria.aye_aye_paste_android.retail.bean.OpenStandardRspBean;
import meldaria.aye_aye_paste_android.retail.shop.ShopNewHomeActivityTest;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.xunai.XunaiActivityTest;

import androidx.test.platform.app.InstrumentationRegistry;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Orders opened for a customer at the counter (OpenHandOrderActivity): a times-card or value-card order shows in the shop's orders of its cards. */
public class OpenHandOrderActivityTest extends AppTestBase {

    static void clickInDialog(String idName) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(dialog.getContext().getResources().getIdentifier(idName, "id", dialog.getContext().getPackageName())).performClick();
        idle();
    }

    /** The times-card order screen, as the store's open-order choice "次卡" starts it, for a shop that sells one card (made on its times-card screens). */
    private Activity timesCardOrder(int shopId, String mobile) {
        OCCardActivityTest.makeCard(mobile, shopId, "{\"templateId\":" + (shopId + 1000) + ",\"cardName\":\"Five foot baths\",\"sort\":1,\"price\":180,\"sellingPrice\":150,"
                + "\"useCount\":5,\"expireDay\":90,\"frontCoverImg\":\"http://img/f.png\",\"imgList\":[\"http://img/g.png\"]}");
        RetailNavigator.openHandOrder(Robolectric.setupActivity(Activity.class), shopId, 3);
        return next();
    }

    /**
     * Picks the shop's first card from the SelectTimeCardDialog, a source from the SelectCardSourceDialog, and a customer by the number typed; the order is for
     * the count shown, one.
     */
    public static void pickCardAndCustomer(Activity hand, String phone, String name) {
        click(hand, "vid_add_item_rl");
        clickInDialog("vid_root_linear");
        clickInDialog("vid_sure");
        assertEquals("1", ((TextView) view(hand, "vid_number_et")).getText().toString());
        click(hand, "vid_add_source");
        clickInDialog("rb_mt");
        clickInDialog("vid_sure");
        click(hand, "rb_txsjh");
        type(hand, "vid_phone_et", phone);
        type(hand, "vid_name_et", name);
        click(hand, "vid_male_tv");
    }

    /** The card is found by a part of its name. The order keeps the count and price of the card sold, valid for the card's 90 days from the sale. */
    @Test
    public void aTimesCardOrderOpenedForACustomerShowsInTheTimesCardOrders() {
        Activity hand = timesCardOrder(801, "13855504001");
        click(hand, "vid_add_item_rl");
        Dialog cards = ShadowDialog.getLatestDialog();
        ((TextView) cards.findViewById(R.id.edt_search)).setText("foot");
        click(cards, "tv_search");
        assertNotNull(row(cards.findViewById(R.id.vid_list), "Five foot baths"));
        cards.dismiss();
        pickCardAndCustomer(hand, "13900004001", "Zhao Min");
        // The form's last row scrolls into sight above the open-order button, which stays in sight.
        assertTrue(onScreen(view(hand, "lay_select_service")) && onScreen(view(hand, "vid_open_order_rl")));
        click(hand, "vid_open_order_rl");

        RetailNavigator.openTimesCardOrder(Robolectric.setupActivity(Activity.class), 801);
        Activity orders = next();
        assertEquals("Zhao Min", ((TextView) view(orders, "vid_buyer_tv")).getText().toString());
        assertEquals("13900004001", ((TextView) view(orders, "vid_phone_tv")).getText().toString());
        assertEquals("剩余5次", ((TextView) view(orders, "vid_amount_tv")).getText().toString());
        assertEquals("售价：¥150", ((TextView) view(orders, "vid_price_tv")).getText().toString());
        String end = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 90L * 24 * 60 * 60 * 1000));
        assertTrue(((TextView) view(orders, "vid_validity_tv")).getText().toString().startsWith(end));
    }

    /**
     * The result's list link (tv_jump_list), with the workbench's shop chosen, opens the shop's times-card orders (ShopNewTimeCardActivity), the order unpaid.
     */
    @Test
    public void aTimesCardOrderOpenedLeadsToTheTimesCardOrders() {
        Activity hand = timesCardOrder(804, "13855504004");
        serve(ApiEndpoints.MY_SHOP_URL, "{\"clerkLevel\":2,\"shopList\":[{\"shopId\":804,\"shopName\":\"Card Hall\",\"userShopRole\":1,\"isDefault\":1}]}");
        Activity main = start(MainActivity.class, null);
        ActivityNavigator.openXunai(main, view(main, "main_vp"));
        next();
        pickCardAndCustomer(hand, "13900004004", "Sun Wei");
        click(hand, "vid_open_order_rl");
        click(next(), "tv_jump_list");

        Activity orders = next();
        assertEquals(ShopNewTimeCardActivity.class, orders.getClass());
        View order = row(view(orders, "aaol_bptrv"), "需支付：¥150.0");
        assertEquals("待付款", ((TextView) order.findViewById(R.id.iro_order_status_tv)).getText().toString());
        order.findViewById(R.id.iro_rl).performClick();
        idle();
        assertNotNull(find(order, "Five foot baths"));
        assertOrderDetail(next(), "Five foot baths", "Sun Wei     13900004004", "150");
    }

    /** A card order's detail (ShopValueCardOrderDetailActivity) shows the card sold as its line, its buyer and its amount. */
    static void assertOrderDetail(Activity detail, String card, String buyer, String amount) {
        assertEquals(ShopValueCardOrderDetailActivity.class, detail.getClass());
        assertEquals(card, ((TextView) row(view(detail, "aaod_rv"), card).findViewById(R.id.irp_project_name_tv)).getText().toString());
        assertEquals(buyer, ((TextView) view(detail, "arod_user_info_tv")).getText().toString());
        assertEquals(amount, ((TextView) view(detail, "aaod_total_price_tv")).getText().toString());
    }

    /**
     * A package card (type 5) sold: the result's list link opens the shop's package-card orders (ShopPackageCardActivity), the order unpaid,
     * of the shop, and its detail.
     */
    @Test
    public void aPackageCardOrderOpenedLeadsToThePackageCardOrders() {
        XunaiActivityTest.openWorkbench("13855504005", "[{\"shopId\":805,\"shopName\":\"Pack Hall\",\"userShopRole\":1,\"isDefault\":1}]");
        serve(ApiEndpoints.SHOP_CARD_LIST_URL, "[{\"shopId\":805,\"id\":8051,\"cardName\":\"Spring pack\",\"salesPrice\":390}]");
        RetailNavigator.openHandOrder(Robolectric.setupActivity(Activity.class), 805, 5);
        Activity hand = next();
        pickCardAndCustomer(hand, "13900004005", "Zhou Yu");
        click(hand, "vid_open_order_rl");
        click(next(), "tv_jump_list");

        Activity orders = next();
        assertEquals(ShopPackageCardActivity.class, orders.getClass());
        View order = row(view(orders, "aaol_bptrv"), "需支付：¥390");
        assertEquals("待付款", ((TextView) order.findViewById(R.id.iro_order_status_tv)).getText().toString());
        assertEquals("Pack Hall", ((TextView) order.findViewById(R.id.iro_store_name_tv)).getText().toString());
        order.findViewById(R.id.iro_rl).performClick();
        idle();
        assertOrderDetail(next(), "Spring pack", "Zhou Yu     13900004005", "390");
    }

    /** A package card (type 5) searched by its name with a "+" in it is listed. */
    @Test
    public void aPackageCardIsFoundByANameWithAPlus() {
        XunaiActivityTest.openWorkbench("13855504006", "[{\"shopId\":806,\"shopName\":\"Plus Hall\",\"userShopRole\":1,\"isDefault\":1}]");
        serve(ApiEndpoints.SHOP_CARD_LIST_URL, "[{\"shopId\":806,\"id\":8061,\"cardName\":\"Spa+ pack\",\"salesPrice\":390}]");
        RetailNavigator.openHandOrder(Robolectric.setupActivity(Activity.class), 806, 5);
        Activity hand = next();
        click(hand, "vid_add_item_rl");
        Dialog cards = ShadowDialog.getLatestDialog();
        ((TextView) cards.findViewById(R.id.edt_search)).setText("Spa+");
        click(cards, "tv_search");
        assertNotNull(row(cards.findViewById(R.id.vid_list), "Spa+ pack"));
    }

    /**
     * A value card (type 2) sold: the result's list link opens the shop's value-card orders (ShopValueCardActivity), the order kept unpaid at the amount
     * charged. Its detail's payment (aaod_to_pay_tv), taken offline, pays it, and the orders list it as 已完成.
     */
    @Test
    public void aValueCardOrderOpenedShowsUnpaidUntilPaidOfflineAndThenCompleted() {
        XunaiActivityTest.openWorkbench("13855504003", "[{\"shopId\":803,\"shopName\":\"Value Hall\",\"userShopRole\":1,\"isDefault\":1}]");
        serve(ApiEndpoints.SHOP_PREPAID_CARD_LIST_URL, "[{\"shopId\":803,\"id\":8031,\"cardName\":\"Gold value\",\"cardAmount\":600,\"salesPrice\":520}]");
        RetailNavigator.openHandOrder(Robolectric.setupActivity(Activity.class), 803, 2);
        Activity hand = next();
        pickCardAndCustomer(hand, "13900004003", "Qian Li");
        click(hand, "vid_open_order_rl");
        Activity result = next();
        assertEquals("恭喜您,开单成功", ((TextView) view(result, "tv_gxn")).getText().toString());
        click(result, "tv_jump_list");

        Activity orders = next();
        assertEquals(ShopValueCardActivity.class, orders.getClass());
        View order = row(view(orders, "aaol_bptrv"), "待付款");
        assertEquals("合计：¥520", ((TextView) order.findViewById(R.id.iro_price_tv)).getText().toString());
        assertNotNull(find(order, "Gold value"));
        order.findViewById(R.id.iro_rl).performClick();
        idle();
        Activity detail = next();
        assertOrderDetail(detail, "Gold value", "Qian Li     13900004003", "520");

        click(detail, "aaod_to_pay_tv");
        click(((DialogFragment) ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("pay")).getDialog(), "tv_pay_offline");
        clickInDialog("vid_left_tv");
        assertEquals(View.GONE, view(detail, "aaod_pay_rl").getVisibility());
        detail.finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(orders);
        idle();
        order = row(view(orders, "aaol_bptrv"), "合计：¥520");
        assertEquals("已完成", ((TextView) order.findViewById(R.id.iro_order_status_tv)).getText().toString());
    }

    /**
     * A value card order's result left (back) before its pay link is answered: the answer, the order to be paid (payType 0), starts no polling of its pay
     * status for the screen that is gone.
     */
    @Test
    public void aResultLeftBeforeItsPayLinkIsAnsweredAsksNoPayStatus() throws Exception {
        XunaiActivityTest.openWorkbench("13855504009", "[{\"shopId\":809,\"shopName\":\"Quick Hall\",\"userShopRole\":1,\"isDefault\":1}]");
        serve(ApiEndpoints.SHOP_PREPAID_CARD_LIST_URL, "[{\"shopId\":809,\"id\":8091,\"cardName\":\"Gold value\",\"cardAmount\":600,\"salesPrice\":520}]");
        RetailNavigator.openHandOrder(Robolectric.setupActivity(Activity.class), 809, 2);
        Activity hand = next();
        pickCardAndCustomer(hand, "13900004009", "Zhou Yi");
        click(hand, "vid_open_order_rl");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String code = JsonUtils.fromJson(opened.getStringExtra("data"), OpenStandardRspBean.class).orderCode;
        serve(ApiEndpoints.PAY_LINK_URL, "{\"payType\":0,\"orderCode\":\"" + code + "\"}");

        List<String> asked = new CopyOnWriteArrayList<>();
        Field defaultClient = Class.forName(HttpRequest.class.getPackage().getName() + ".HttpManager").getDeclaredField("defaultClient");
        defaultClient.setAccessible(true);
        Object client = defaultClient.get(null);
        HttpRequest.addInterceptor(chain -> {
            asked.add(chain.request().url().encodedPath());
            return chain.proceed(chain.request());
        });
        try {
            ActivityController<OpenOrderResultActivity> result = Robolectric.buildActivity(OpenOrderResultActivity.class, opened)
                    .create().start().postCreate(null).resume();
            result.get().onBackPressed();
            result.pause().stop().destroy();
            idle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            idle();
            assertTrue(asked.toString(), asked.stream().anyMatch(path -> path.endsWith("getPayLink")));
            assertFalse(asked.toString(), asked.stream().anyMatch(path -> path.endsWith("getPayStatus")));
        } finally {
            defaultClient.set(null, client);
        }
    }

    /**
     * A value card order's result, its code shown for the customer to pay in the mini program (payType 1), left for a while (paused) and come back to
     * (resumed): the payment made meanwhile is noticed as the result goes on asking, and it says so (客户完成支付).
     */
    @Test
    public void aResultComeBackToNoticesThePaymentMadeMeanwhile() {
        XunaiActivityTest.openWorkbench("13855504010", "[{\"shopId\":810,\"shopName\":\"Pay Hall\",\"userShopRole\":1,\"isDefault\":1}]");
        serve(ApiEndpoints.SHOP_PREPAID_CARD_LIST_URL, "[{\"shopId\":810,\"id\":8101,\"cardName\":\"Gold value\",\"cardAmount\":600,\"salesPrice\":520}]");
        RetailNavigator.openHandOrder(Robolectric.setupActivity(Activity.class), 810, 2);
        Activity hand = next();
        pickCardAndCustomer(hand, "13900004010", "Zhao Lan");
        click(hand, "vid_open_order_rl");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String code = JsonUtils.fromJson(opened.getStringExtra("data"), OpenStandardRspBean.class).orderCode;
        serve(ApiEndpoints.PAY_LINK_URL, "{\"payType\":1,\"orderCode\":\"" + code + "\",\"wxaQrPic\":\"http://img/q810.png\"}");
        Activity result = start(OpenOrderResultActivity.class, opened);
        assertEquals("请联系客户在小程序完成支付", ((TextView) view(result, "tv_tip")).getText().toString());

        InstrumentationRegistry.getInstrumentation().callActivityOnPause(result);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        idle();
        serve(ApiEndpoints.PAY_STATUS_URL, "{\"orderCode\":\"" + code + "\",\"payStatus\":2}");
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(result);
        idle();
        String paid = shown(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(paid, paid.contains("客户完成支付，请尽快开始服务。"));
    }

    /**
     * A standard service order (type 1): the shop's project picked with its clerk as the technician, a source and a customer; 开单 sends it and opens
     * the order's result.
     */
    @Test
    public void aStandardServiceOrderOpenedShowsItsResult() {
        serve(ApiEndpoints.SHOP_ITEMS_URL, "[{\"shopId\":807,\"itemsId\":8071,\"itemsName\":\"Foot bath 807\",\"specId\":8072,\"specName\":\"60 min\",\"specPrice\":30,\"duration\":60}]");
        Activity tools = ShopNewHomeActivityTest.openTools("13855504007", "{\"shopId\":807,\"shopName\":\"Bath Hall\",\"userShopRole\":1,\"isDefault\":1}");
        OrderSettlementTest.addClerk(tools, "Master Tao");
        RetailNavigator.openHandOrder(tools, 807, 1);
        Activity hand = next();
        click(hand, "vid_add_item_rl");
        Dialog projects = ShadowDialog.getLatestDialog();
        row(projects.findViewById(R.id.vid_project_recy), "Foot bath 807").findViewById(R.id.vid_root).performClick();
        click(projects, "vid_sure");
        Dialog technicians = ShadowDialog.getLatestDialog();
        row(technicians.findViewById(R.id.vid_project_recy), "Master Tao").findViewById(R.id.lay_root).performClick();
        click(technicians, "vid_sure");
        assertEquals("30.00", ((TextView) view(hand, "vid_pay_money")).getText().toString());
        click(hand, "vid_add_source");
        clickInDialog("rb_mt");
        clickInDialog("vid_sure");
        click(hand, "rb_txsjh");
        type(hand, "vid_phone_et", "13900004007");
        type(hand, "vid_name_et", "Wu Dan");
        click(hand, "vid_male_tv");
        click(hand, "vid_open_order_rl");

        Activity result = next();
        assertTrue(result instanceof OpenOrderResultActivity);
        assertEquals("恭喜您,开单成功", ((TextView) view(result, "tv_gxn")).getText().toString());
    }

    /** The star products' dialog (SeletcStarProjectDialog) confirmed before its products show chooses none: the pay money is 0.00. */
    @Test
    public void aStarProductDialogConfirmedBeforeItsProductsShowChoosesNone() {
        signIn("13855504008");
        RetailNavigator.openHandOrder(Robolectric.setupActivity(Activity.class), 808, 4);
        Activity hand = next();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view(hand, "vid_add_item_rl").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.vid_sure).performClick();
        idle();
        assertEquals("0.00", ((TextView) view(hand, "vid_pay_money")).getText().toString());
    }

    @Test
    public void anOrderWithoutACardIsRefused() {
        Activity hand = timesCardOrder(802, "13855504002");
        click(hand, "vid_open_order_rl");

        assertEquals("请选择次卡", ShadowToast.getTextOfLatestToast());
    }
}
