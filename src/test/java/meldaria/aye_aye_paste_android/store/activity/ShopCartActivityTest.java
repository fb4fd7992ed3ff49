/*
 * Drives the shopping cart, ShopCartActivity, whose ViewPager holds one list per cart tab,
 * together with its checkout. A cart is set up either by serving GET_CART_URL directly or through
 * cartWith and productFromTheHomeGoods. Those helpers open a product from the home tab's goods
 * list and add it from its page, so the cart fills the way a user fills it. Tests then act on rows
 * found by their spec text: the count dialog, the check boxes, the settle/delete button, edit mode
 * and the coupon list. They check toasts, totals and what each tab lists afterwards.
 */
package meldaria.aye_aye_paste_android.store.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cart (CommonShopCartFragment, EditShoppingCarDialog, SettleDialog) and its checkout (RimPlaceOrderActivity, SelectCouponActivity). */
public class ShopCartActivityTest extends AppTestBase {

    /** The cart after the products of these specs went into it from the product's page, opened from the home tab's goods list. */
    private static Activity cartWith(String... specs) {
        // Each spec gets its own product detail reply before the page is opened, so each add puts
        // that spec in the cart. Every add uses product id 7601.
        for (String spec : specs) {
            serve(ApiEndpoints.PRODUCT_DETAIL_URL, "{\"cartData\":{\"ds\":[{\"ProductName\":\"Moxa cushion\",\"Price\":59,\"spec\":\"" + spec + "\"}]}}");
            Activity detail = productFromTheHomeGoods("7601", "Moxa cushion");
            click(detail, "aasd_add_cart_tv");
        }
        // The cart is started only after every add, so it loads the items just added.
        return start(ShopCartActivity.class, null);
    }

    /** The product's page as the home tab's goods tile opens it: its YSGoodListActivity lists the product under a class, a tap opens it. */
    private static Activity productFromTheHomeGoods(String productId, String name) {
        // The class and subclass ids are built from the product id, giving k7601 and s7601 for
        // 7601. The goods reply files the product under that subclass, so the list shows a row
        // with its name.
        serve(ApiEndpoints.PRODUCT_CLASS_URL, "[{\"id\":\"k" + productId + "\",\"className\":\"Moxa\",\"subClassList\":[{\"id\":\"s" + productId
                + "\",\"className\":\"Cushions\"}]}]");
        serve(ApiEndpoints.CLASS_STUDENT_PAGE, "[{\"classId\":\"s" + productId + "\",\"productId\":" + productId + ",\"productName\":\"" + name + "\"}]");
        // The home tab's goods tile opens the list, and the row with the product's name opens its
        // page.
        click(start(MainActivity.class, null), "fh_azb_ll");
        row(next().getWindow().getDecorView(), name).performClick();
        Activity detail = next();
        assertSame(AATStoreDetailActivity.class, detail.getClass());
        return detail;
    }

    private static View firstList(Activity cart) {
        // The pager's first child is read as the first tab's list.
        return ((ViewPager) view(cart, "asc_vp")).getChildAt(0);
    }

    @Test
    public void theCountTypedInTheDialogIsKeptWithinTheStock() {
        signIn("13800007601");
        serve(ApiEndpoints.GET_CART_URL, "[{\"ProductName\":\"Moxa cushion\",\"Price\":59,\"Quantity\":1,\"inventory\":5,\"spec\":\"Blue 7601\"}]");
        Activity cart = start(ShopCartActivity.class, null);
        // The row's count text opens the dialog in which a count is typed.
        row(firstList(cart), "规格：Blue 7601").findViewById(R.id.tv_product_count).performClick();
        Dialog count = ShadowDialog.getLatestDialog();
        ((TextView) count.findViewById(R.id.et_zb_count)).setText("0");
        count.findViewById(R.id.btn_confirm).performClick();
        assertEquals("商品数量不能小于1", ShadowToast.getTextOfLatestToast());
        ((TextView) count.findViewById(R.id.et_zb_count)).setText("9");
        count.findViewById(R.id.btn_confirm).performClick();
        idle();

        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        View row = row(firstList(cart), "规格：Blue 7601");
        assertEquals("5", ((TextView) row.findViewById(R.id.tv_product_count)).getText().toString());
        // Nothing is checked yet, so the total is zero.
        assertEquals("¥0.00", ((TextView) view(cart, "tv_total_price")).getText().toString());
        // Checking the row gives 5 × 59 = 295. The .00 is stripped so that either format passes.
        row.findViewById(R.id.cb_is_checked).performClick();
        idle();
        assertEquals("¥295", ((TextView) view(cart, "tv_total_price")).getText().toString().replace(".00", ""));
    }

    @Test
    public void aCountTypedWithinTheLimitButOverTheStockIsKeptWithinTheStock() {
        signIn("13800007603");
        serve(ApiEndpoints.GET_CART_URL, "[{\"ProductName\":\"Moxa cushion\",\"Price\":59,\"Quantity\":1,\"inventory\":5,\"AllowNum\":10,\"spec\":\"Blue 7603\"}]");
        Activity cart = start(ShopCartActivity.class, null);
        row(firstList(cart), "规格：Blue 7603").findViewById(R.id.tv_product_count).performClick();
        Dialog count = ShadowDialog.getLatestDialog();
        ((TextView) count.findViewById(R.id.et_zb_count)).setText("9");
        count.findViewById(R.id.btn_confirm).performClick();
        idle();

        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("5", ((TextView) row(firstList(cart), "规格：Blue 7603").findViewById(R.id.tv_product_count)).getText().toString());
    }

    @Test
    public void goodsOfBothKindsCheckedAskWhichToSettleAndTheCheckoutShowsTheOrder() {
        signIn("13800007602");
        serve(ApiEndpoints.ORDER_NEW_URL + "?action=getorderinfo_zb", "{\"couponCount\":1,"
                + "\"addressData\":[{\"RealName\":\"Zhao 7602\",\"Tel\":\"13900007602\",\"Address\":\"No. 2 Elm Road\",\"UserAddrID\":\"76\",\"IsDefaultAddress\":\"1\"}],"
                + "\"cartData\":{\"ds\":[{\"ProductName\":\"Moxa cushion 7602\",\"spec\":\"Red 7602\",\"Price\":59,\"Quantity\":2}]},"
                + "\"orderCashierData\":{\"ProductAmount\":\"118\",\"ShipPrice\":\"0\",\"CutAmount\":\"0\",\"TotalAmount\":\"118\"}}");
        serve(ApiEndpoints.USER_COUPON_LIST_URL, "[{\"CouponID\":7602,\"CouponName\":\"Spring 7602\",\"AmountOff\":18,\"AmountAvailable\":100}]");
        serve(ApiEndpoints.GET_CART_URL, "[{\"ProductName\":\"Moxa cushion\",\"Price\":59,\"Quantity\":2,\"inventory\":5,\"spec\":\"Red 7602\"}]");
        Activity cart = start(ShopCartActivity.class, null);
        // Settling with nothing checked opens no activity.
        click(cart, "tv_settle_delete");
        assertNull(next());

        // Select-all checks the row. Settling then asks in a dialog which kind of goods to settle,
        // listing the new-retail count.
        click(cart, "cb_edit_is_all");
        click(cart, "tv_settle_delete");
        Dialog which = ShadowDialog.getLatestDialog();
        assertTrue(shown(which.getWindow().getDecorView()).contains("新零售商品("));
        // Choosing the retail kind and confirming opens the checkout built from the
        // getorderinfo_zb reply. It shows the served address, the product, a count of 2 and the
        // total of 118.
        which.findViewById(R.id.cb_retail).performClick();
        which.findViewById(R.id.btn_confirm).performClick();
        Activity checkout = next();
        assertSame(RimPlaceOrderActivity.class, checkout.getClass());
        String shown = shown(checkout.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Zhao 7602") && shown.contains("Moxa cushion 7602") && shown.contains("共2件") && shown.contains("¥118"));

        click(checkout, "rl_coupon");
        Activity coupons = next();
        assertSame(SelectCouponActivity.class, coupons.getClass());
        // Picking the coupon worth 18 returns to the checkout, where 118 − 18 = 100.
        row(view(coupons, "asc_lv"), "Spring 7602").findViewById(R.id.isc_rl).performClick();
        idle();
        assertEquals("-¥18", ((TextView) view(checkout, "apr_coupon_price_tv")).getText().toString());
        assertEquals("¥100", ((TextView) view(checkout, "tv_price")).getText().toString());
        click(checkout, "tv_settlement");
        assertSame(RimOrderInfoActivity.class, next().getClass());
    }

    /**
     * A product opened from the home tab's goods list and added from its page in the spec picked there, whose price its page then shows: the cart
     * opened from that page offers to settle, at no total until a row is checked. The row is named from the product, priced and in stock as that spec:
     * it can be checked and its count raised. A count raised adds no row of its own: the cart opened again lists the product's row alone. The product
     * added in its other spec shows on the 新零售商品 tab (new-retail goods, CartType 1) alone; in edit mode the checked row is deleted after the user
     * agrees, and the other stays, named and priced from it. Another user's cart lists his own row and none of the first user's.
     */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void theProductAddedIsNamedFromItAndInStockAsItsSpecACountRaisedAddsNoRowAndACheckedRowIsDeleted() {
        signIn("13800007605");
        serve(ApiEndpoints.PRODUCT_DETAIL_URL, "{\"cartData\":{\"ds\":[{\"ProductName\":\"Moxa cushion 7605\",\"Price\":59,\"spec\":\"Blue 7605\"}]},"
                + "\"productSpecList\":[{\"Spec\":\"Blue 7605\",\"Price\":59,\"Inventory\":0},{\"Spec\":\"Red 7605\",\"Price\":69,\"Inventory\":8}]}");
        Activity detail = productFromTheHomeGoods("7605", "Moxa cushion 7605");
        click(detail, "aasd_spec_tv");
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("¥69", ((TextView) view(detail, "aasd_price_tv")).getText().toString());
        click(detail, "aasd_add_cart_tv");
        // The cart opened from the product page starts in settle mode with a zero total.
        click(detail, "aasd_cart_tv");
        Activity cart = next();
        assertEquals("结算", ((TextView) view(cart, "tv_settle_delete")).getText().toString());
        assertEquals("¥0.00", ((TextView) view(cart, "tv_total_price")).getText().toString());
        // The second pager child is read as the new-retail tab. Its text must run spec, price,
        // then name, so the name comes from the product and the price from the spec.
        String rows = shown(((ViewPager) view(cart, "asc_vp")).getChildAt(1));
        assertTrue(rows, rows.contains("规格：Red 7605\n¥69\nMoxa cushion 7605\n"));
        View row = row(((ViewPager) view(cart, "asc_vp")).getChildAt(1), "规格：Red 7605");
        assertTrue(row.findViewById(R.id.cb_is_checked).isShown());
        // Raising the count of the in-stock spec takes the same row from 1 to 2.
        row.findViewById(R.id.iv_add_count).performClick();
        idle();
        assertEquals("2", ((TextView) row(((ViewPager) view(cart, "asc_vp")).getChildAt(1), "规格：Red 7605").findViewById(R.id.tv_product_count)).getText().toString());

        click(detail, "aasd_cart_tv");
        Activity again = next();
        rows = shown(((ViewPager) view(again, "asc_vp")).getChildAt(0)) + shown(((ViewPager) view(again, "asc_vp")).getChildAt(1));
        // indexOf equals lastIndexOf only when 规格： occurs at most once. So both tabs together list
        // a single row after the count was raised.
        assertEquals(rows, rows.indexOf("规格："), rows.lastIndexOf("规格："));

        click(detail, "aasd_spec_tv");
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        click(detail, "aasd_add_cart_tv");
        click(detail, "aasd_cart_tv");
        Activity both = next();
        View retail = ((ViewPager) view(both, "asc_vp")).getChildAt(1);
        assertTrue(!shown(firstList(both)).contains("Blue 7605") && shown(retail).contains("Blue 7605"));
        ((ViewPager) view(both, "asc_vp")).setCurrentItem(1, false);
        // The title's right button turns on edit mode, and the settle button then reads 删除.
        click(both, "view_simple_title_lin_right");
        assertEquals("删除", ((TextView) view(both, "tv_settle_delete")).getText().toString());
        row(retail, "规格：Red 7605").findViewById(R.id.cb_is_checked).performClick();
        click(both, "tv_settle_delete");
        // The dialog's right button agrees to the delete. Afterwards the Red row is gone, and the
        // Blue row keeps its name and its price of 59.
        ShadowDialog.getLatestDialog().findViewById(R.id.bd_right_tv).performClick();
        idle();
        rows = shown(retail);
        assertTrue(rows, !rows.contains("Red 7605") && rows.contains("Blue 7605") && rows.contains("Moxa cushion 7605\n") && rows.contains("¥59"));

        // Another user, whose cart is filled through cartWith, must see only his own spec and
        // nothing of 7605.
        signIn("13800007606");
        Activity others = cartWith("Green 7606");
        rows = shown(((ViewPager) view(others, "asc_vp")).getChildAt(0)) + shown(((ViewPager) view(others, "asc_vp")).getChildAt(1));
        assertTrue(rows, rows.contains("规格：Green 7606") && !rows.contains("7605"));
    }

    @Test
    public void aRowDeletedStaysGoneWhenTheOtherTabIsShownBeforeTheServerAnswers() {
        signIn("13800007607");
        Activity cart = cartWith("Green 7607");
        ViewPager pages = view(cart, "asc_vp");
        View retail = pages.getChildAt(1);
        pages.setCurrentItem(1, false);
        click(cart, "view_simple_title_lin_right");
        row(retail, "规格：Green 7607").findViewById(R.id.cb_is_checked).performClick();
        click(cart, "tv_settle_delete");
        ShadowDialog.getLatestDialog().findViewById(R.id.bd_right_tv).performClick();
        // The delete is agreed, then the first tab is shown before idle lets the reply through.
        // The deleted row must not come back on the retail list.
        pages.setCurrentItem(0, false);
        idle();
        assertTrue(shown(retail), !shown(retail).contains("Green 7607"));
    }

    /** In edit mode a sold-out row is checked too: with every row checked one by one, the select-all box shows checked. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void inEditModeEveryRowCheckedWithASoldOutOneChecksTheSelectAllBox() {
        signIn("13800007607");
        // The second row has a stock of 0, which makes it the sold-out row.
        serve(ApiEndpoints.GET_CART_URL, "[{\"CartID\":76071,\"ProductName\":\"Moxa cushion\",\"Price\":59,\"Quantity\":1,\"inventory\":5,\"spec\":\"Blue 7607\"},"
                + "{\"CartID\":76072,\"ProductName\":\"Moxa belt\",\"Price\":39,\"Quantity\":1,\"inventory\":0,\"spec\":\"Red 7607\"}]");
        Activity cart = start(ShopCartActivity.class, null);
        click(cart, "view_simple_title_lin_right");
        // In edit mode both rows are checked one at a time, the sold-out one included, and
        // select-all must then show checked.
        row(firstList(cart), "规格：Blue 7607").findViewById(R.id.cb_is_checked).performClick();
        row(firstList(cart), "规格：Red 7607").findViewById(R.id.cb_is_checked).performClick();
        assertTrue(((CheckBox) view(cart, "cb_edit_is_all")).isChecked());
    }
}
