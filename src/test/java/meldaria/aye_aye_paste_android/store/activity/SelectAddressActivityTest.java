/*
 * Drives the address book from the checkout of a product bought at once. Each test signs a user
 * in, saves an address through the API, opens the product's page and taps buy, then reaches
 * SelectAddressActivity from the checkout's top row. checkout and saveAddress must run in that
 * order, because the address has to be saved under the signed-in user before the checkout loads
 * it. The tests then pick a row from the book's third tab or from SearchAddressActivity. They
 * check what the checkout and the 待付款 order list show, including that a second user sees only his
 * own data.
 */
package meldaria.aye_aye_paste_android.store.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;

import org.json.JSONObject;
import org.junit.Test;

/** The address book (SelectAddressFragment in its tabs) and its search (SearchAddressActivity), opened from the checkout. */
public class SelectAddressActivityTest extends AppTestBase {

    /** The checkout of a product bought at once, for a user who saved an address under this name. */
    private static Activity checkout(String mobile, String name) {
        // Signing in comes first, because saveAddress reads the user id from the login.
        signIn(mobile);
        // The saved mobile keeps the login's digits after the third and starts with 139. For
        // 13800004301 that gives 13900004301, the number the first test expects on the checkout.
        saveAddress(name, "139" + mobile.substring(3));
        // substring(7) takes the last four digits of an 11-digit mobile as the product id, so
        // 13800004301 opens product 4301.
        Activity detail = start(AATStoreDetailActivity.class, new Intent().putExtra("product_id", mobile.substring(7)).putExtra("classId", "28"));
        click(detail, "aasd_buy_tv");
        // Buying at once must land on RimPlaceOrderActivity, so any other activity fails here
        // before a test uses it.
        Activity checkout = next();
        assertSame(RimPlaceOrderActivity.class, checkout.getClass());
        return checkout;
    }

    /** Saves an address of the user logged in, as the address editor does. */
    public static void saveAddress(String name, String mobile) {
        // Requires a signed-in user, and the address is filed under that user's id.
        String userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        // Every argument except the name, the mobile and the user id is fixed, so addresses saved
        // by different tests differ only in those fields.
        HttpRequest.post(ApiRequests.addAddress(name, "11", "1101", "110101", "No. 8 Elm Road", mobile, userId, "1", "0", "0", "86", 3),
                new AbsCallback<JSONObject>() {
                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        // A failed save fails the test at once, instead of leaving a checkout with
                        // no address to show.
                        throw new AssertionError(e);
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject result) {
                    }
                });
        // Waits for the reply so the address is stored before the caller opens the checkout.
        idle();
    }

    /** The orders that the 待付款 tab of 艾周边订单 lists. */
    private static int unpaid(Activity orders) {
        click(orders, "ll_wait_payment");
        ListView list = view(orders, "froi_lv");
        // Counts only data rows by subtracting header and footer views from the list's count, so
        // an empty tab gives 0.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /**
     * The address and the order are the user's own: another user's checkout offers his address at once, his 待付款 tab lists no order and his address
     * book only his address.
     */
    @Test
    public void anAddressSavedShowsInTheListAndThePickedOneReachesTheCheckoutWhoseOrderWaitsForPayment() throws Exception {
        Activity checkout = checkout("13800004301", "Zhao Lan");
        // The count taken before ordering is the baseline, and the new order must raise it by
        // exactly one.
        int unpaid = unpaid(start(RimOrderInfoActivity.class, null));
        click(checkout, "rl_top");
        Activity select = next();
        assertSame(SelectAddressActivity.class, select.getClass());
        ((ViewPager) view(select, "viewpager")).setCurrentItem(2, false);
        idle();

        row(view(select, "viewpager"), "Zhao Lan").performClick();
        idle();
        // Picking a row closes the book and hands the address back to the checkout, which shows
        // its name and mobile.
        assertTrue(select.isFinishing());
        assertEquals("Zhao Lan", ((TextView) view(checkout, "tv_name")).getText().toString());
        assertEquals("13900004301", ((TextView) view(checkout, "tv_mobile")).getText().toString());

        // Settling opens the order list, and the unpaid tab must hold one more order than the
        // baseline.
        click(checkout, "tv_settlement");
        Activity orders = next();
        assertSame(RimOrderInfoActivity.class, orders.getClass());
        assertEquals(unpaid + 1, unpaid(orders));
        ListView list = view(orders, "froi_lv");
        // Takes the first data row, just past any headers, as the new order.
        View newest = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("付款", ((TextView) newest.findViewById(R.id.btn_payment)).getText().toString());
        newest.findViewById(R.id.btn_payment).performClick();
        Activity detail = next();
        assertSame(OrderInfoDetailActivity.class, detail.getClass());
        String shown = shown(detail.getWindow().getDecorView());
        // The detail must show the unpaid state with its order number and time filled in, and the
        // pay button must be visible.
        assertTrue(shown, shown.contains("待付款") && !shown.contains("订单编号：null") && !shown.contains("下单时间：null") && view(detail, "aoid_pay_tv").isShown());

        // A second user's checkout starts with his own address already chosen. His unpaid tab is
        // empty, and his book lists his address but not the first user's.
        Activity other = checkout("13800004303", "Qian Mu");
        assertEquals("Qian Mu", ((TextView) view(other, "tv_name")).getText().toString());
        assertEquals(0, unpaid(start(RimOrderInfoActivity.class, null)));
        click(other, "rl_top");
        Activity book = next();
        ((ViewPager) view(book, "viewpager")).setCurrentItem(2, false);
        idle();
        String names = shown(view(book, "viewpager"));
        assertTrue(names, names.contains("Qian Mu") && !names.contains("Zhao Lan"));
    }

    @Test
    public void theSearchFindsTheAddressByPartOfTheNameAndThePickedOneReachesTheCheckout() {
        Activity checkout = checkout("13800004302", "韩梅梅");
        click(checkout, "rl_top");
        Activity select = next();
        // The book's search button opens the search activity.
        click(select, "tv_search");
        Activity search = next();
        assertSame(SearchAddressActivity.class, search.getClass());
        // A name that was never saved must show the empty message rather than a row.
        type(search, "asa_search_et", "Sun Li");
        ((TextView) view(search, "asa_search_et")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals("未找到对应的收件人信息", ((TextView) view(search, "asa_empty_tv")).getText().toString());

        // Part of the saved name is enough to find the address.
        type(search, "asa_search_et", "韩梅");
        ((TextView) view(search, "asa_search_et")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        row(view(search, "asa_rv"), "韩梅梅").performClick();
        idle();
        // Picking a search result closes both the search and the book, leaving the checkout with
        // the chosen name.
        assertTrue(search.isFinishing() && select.isFinishing());
        assertEquals("韩梅梅", ((TextView) view(checkout, "tv_name")).getText().toString());
    }

    @Test
    public void theKeyboardsDoneKeyLeavesTheSearchOpenAndASearchStillFindsTheAddress() {
        Activity checkout = checkout("13800004304", "Li Lei");
        click(checkout, "rl_top");
        click(next(), "tv_search");
        Activity search = next();
        type(search, "asa_search_et", "Li");
        ((TextView) view(search, "asa_search_et")).onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertFalse(search.isFinishing());
        ((TextView) view(search, "asa_search_et")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        row(view(search, "asa_rv"), "Li Lei");
    }
}
