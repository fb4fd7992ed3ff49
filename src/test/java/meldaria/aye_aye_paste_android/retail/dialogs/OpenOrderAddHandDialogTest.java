/*
 * Exercises the multiple-order page's add-ons with canned shop items, clerks, products and a once
 * card. orderWithProject signs in, serves one project and one clerk keyed by the shop id, opens
 * the page and picks the project. pick clicks a row found by its text in the latest dialog's list,
 * then confirms. The tests check the pay money after a discount and a hand fee, that a searched
 * star product is added, and that it is kept when products cannot load again. They also check that
 * a picked once card limits the projects offered.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.once_card.activity.OCCardActivityTest;
import meldaria.aye_aye_paste_android.retail.activity.OpenHandOrderActivityTest;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Sets the screen height to 2000dp for every test in the class.
 */
@Config(qualifiers = "h2000dp")
/**
 * What a multiple order adds to its projects: a discount (OpenOrderDiscountConfirmDialog), a hand fee (OpenOrderAddHandDialog), a star product
 * (SeletcStarProjectDialog, found by a part of its name, its count shown once picked), a customer's once card (SelectCanUseTimeCardDialog).
 */
public class OpenOrderAddHandDialogTest extends AppTestBase {

    /**
     * Spec and clerk ids are the shop id with a digit appended in the JSON text, so shop 1651
     * serves spec 16511 and clerk 16512.
     */
    private static Activity orderWithProject(String mobile, int shopId) {
        signIn(mobile);
        serve(ApiEndpoints.SHOP_ITEMS_URL, "[{\"shopId\":" + shopId + ",\"itemsName\":\"Back care\",\"specId\":" + shopId + "1,\"specName\":\"60 min\",\"specPrice\":100,\"duration\":60}]");
        serve(ApiEndpoints.STORE_CLERK_LIST_URL, "[{\"shopId\":" + shopId + ",\"id\":" + shopId + "2,\"realName\":\"Master Xu\"}]");
        RetailNavigator.openMultipleOrder(Robolectric.setupActivity(Activity.class), shopId);
        Activity order = next();
        click(order, "lay_add_xm");
        pick("vid_project_recy", "Back care", R.id.vid_root);
        return order;
    }

    private static void pick(String list, String row, int rowId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The list id is resolved by name through the dialog's resources and the row by its text.
        // The click goes to the given child id because the clickable part differs per list:
        // vid_root for projects and products, lay_root for clerks.
        row(dialog.findViewById(dialog.getContext().getResources().getIdentifier(list, "id", dialog.getContext().getPackageName())), row).findViewById(rowId).performClick();
        click(dialog, "vid_sure");
    }

    private static String payMoney(Activity order) {
        return ((TextView) view(order, "vid_pay_money")).getText().toString();
    }

    @Test
    public void aConfirmedDiscountAndAHandFeeMakeThePayMoney() {
        Activity order = orderWithProject("13855516501", 1651);
        // The clerk picker follows the project pick. Only after it does the pay money read 100,
        // the served spec price.
        pick("vid_project_recy", "Master Xu", R.id.lay_root);
        assertEquals("100", payMoney(order));
        // A discount of 8 turns 100 into 80, which the confirm dialog shows as the after price.
        // Cancel leaves 100, and only submitting a second confirm applies 80.
        type(order, "edt_discount_percentage", "8");
        click(order, "tv_discount_percentage_sure");
        Dialog discount = ShadowDialog.getLatestDialog();
        assertEquals("80", ((TextView) discount.findViewById(R.id.tv_after)).getText().toString());
        click(discount, "tv_cancel");
        assertEquals("100", payMoney(order));
        click(order, "tv_discount_percentage_sure");
        click(ShadowDialog.getLatestDialog(), "tv_submit");
        assertEquals("80", payMoney(order));

        click(order, "lay_add_sgf");
        Dialog hand = ShadowDialog.getLatestDialog();
        // Submitting with no amount is refused with a toast while the dialog stays open. After 30
        // is set, submit leads to the clerk picker, and the fee adds to the discounted total: 80 +
        // 30 = 130.
        click(hand, "tv_submit");
        assertEquals("请输入手工费", ShadowToast.getTextOfLatestToast());
        ((TextView) hand.findViewById(R.id.vid_money)).setText("30");
        click(hand, "tv_submit");
        pick("vid_project_recy", "Master Xu", R.id.lay_root);
        assertTrue(shown(view(order, "recycler_sgf")).contains("手工费"));
        assertEquals("130", payMoney(order));
    }

    @Test
    public void aStarProductChosenIsAddedToTheOrder() {
        // The product list is served before the order opens. A row's add and delete controls stay
        // hidden until the row is clicked.
        serve(ApiEndpoints.COMMODITY_SPEC_LIST_URL, "[{\"commodityName\":\"Rose oil 1652\",\"specName\":\"50 ml\",\"specId\":16521,\"price\":40,\"quantity\":1}]");
        Activity order = orderWithProject("13855516502", 1652);
        pick("vid_project_recy", "Master Xu", R.id.lay_root);
        click(order, "lay_add_cp");
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edt_search)).setText("Rose");
        click(ShadowDialog.getLatestDialog(), "tv_search");
        View star = row(ShadowDialog.getLatestDialog().findViewById(R.id.vid_project_recy), "Rose oil 1652");
        assertFalse(star.findViewById(R.id.vid_add_iv).isShown() || star.findViewById(R.id.vid_delete_tv).isShown());
        star.findViewById(R.id.vid_root).performClick();
        idle();
        // The row is looked up again in the latest dialog after the click and must now show its
        // add control.
        assertTrue(row(ShadowDialog.getLatestDialog().findViewById(R.id.vid_project_recy), "Rose oil 1652").findViewById(R.id.vid_add_iv).isShown());
        click(ShadowDialog.getLatestDialog(), "vid_sure");
        assertTrue(shown(view(order, "recycler_mxcp")).contains("Rose oil 1652"));
    }

    /** A star product chosen stays on the order when the dialog, opened again while the server cannot be reached, is confirmed. */
    @Test
    public void aStarProductChosenStaysWhenTheProductsCannotLoadAgain() {
        serve(ApiEndpoints.COMMODITY_SPEC_LIST_URL, "[{\"commodityName\":\"Rose oil 1654\",\"specName\":\"50 ml\",\"specId\":16541,\"price\":40,\"quantity\":1}]");
        Activity order = orderWithProject("13855516504", 1654);
        pick("vid_project_recy", "Master Xu", R.id.lay_root);
        click(order, "lay_add_cp");
        pick("vid_project_recy", "Rose oil 1654", R.id.vid_root);
        assertTrue(shown(view(order, "recycler_mxcp")).contains("Rose oil 1654"));
        // Stopping the server makes the second product load fail. Confirming the dialog with no
        // new pick must leave the earlier product in the order's list.
        server().stop();
        click(order, "lay_add_cp");
        click(ShadowDialog.getLatestDialog(), "vid_sure");
        assertTrue(shown(view(order, "recycler_mxcp")).contains("Rose oil 1654"));
    }

    /**
     * The projects offered with the customer's once card picked are those of the card, which the shop made with its first project and sold to him at
     * the counter (recorded as sold offline).
     */
    @Test
    public void aCustomersOnceCardNarrowsTheProjects() {
        // makeCard sets up shop 1653 with this card template. The hand-order sale then sells it to
        // the customer with 10 in edt_available before the multiple order is opened.
        OCCardActivityTest.makeCard("13855516503", 1653, "{\"templateId\":16536,\"cardName\":\"Ten backs\",\"sort\":1,\"price\":120,\"sellingPrice\":88,"
                + "\"useCount\":10,\"expireDay\":90,\"frontCoverImg\":\"http://img/c.png\",\"imgList\":[\"http://img/e.png\"]}");
        RetailNavigator.openHandOrder(Robolectric.setupActivity(Activity.class), 1653, 8);
        Activity sale = next();
        OpenHandOrderActivityTest.pickCardAndCustomer(sale, "13900016503", "Ma Li");
        type(sale, "edt_available", "10");
        click(sale, "vid_open_order_rl");
        // The shop items served now list only Foot bath. With the card picked, the offered list
        // must lack it and show Back Rub instead.
        serve(ApiEndpoints.SHOP_ITEMS_URL, "[{\"shopId\":1653,\"itemsId\":16537,\"specId\":16538,\"itemsName\":\"Foot bath\",\"specName\":\"60 min\"}]");
        RetailNavigator.openMultipleOrder(Robolectric.setupActivity(Activity.class), 1653);
        Activity order = next();
        click(order, "rb_txsjh");
        // The radio choice and phone number enter the customer who bought the card.
        type(order, "vid_phone_et", "13900016503");
        click(order, "lay_add_xm");
        Dialog projects = ShadowDialog.getLatestDialog();
        click(projects, "tv_select_once");
        Dialog cards = ShadowDialog.getLatestDialog();
        click(cards, "vid_sure");
        // Confirming before a card row is clicked is refused with the 请选择次卡 toast.
        assertEquals("请选择次卡", ShadowToast.getTextOfLatestToast());
        row(cards.findViewById(R.id.vid_rv), "Ten backs").performClick();
        click(cards, "vid_sure");
        // The picked card's name shows in the projects dialog, whose list is then read for the
        // rows it offers.
        assertEquals("Ten backs", ((TextView) projects.findViewById(R.id.tv_show_once)).getText().toString());
        String offered = shown(projects.findViewById(R.id.vid_project_recy));
        assertTrue(offered, offered.contains("Back Rub") && !offered.contains("Foot bath"));
    }
}
