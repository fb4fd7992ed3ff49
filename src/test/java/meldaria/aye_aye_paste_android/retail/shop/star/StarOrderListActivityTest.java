/*
 * Covers star orders from opening at the counter to pickup: the list of them, the detail of one,
 * repricing, offline payment, pickup by code scan, and calling the customer. Each test serves two
 * star products, at 40 and 18, then opens orders through openStarOrder(), which goes through 开单
 * and 明星产品 and ends on OpenOrderResultActivity. orderRow() opens the star order list anew from the
 * shop tools, moves to a tab, and returns a customer's row in it. All three tests use shop 6802,
 * each under its own account mobile, and run on a 2000dp screen.
 */
package meldaria.aye_aye_paste_android.retail.shop.star;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.retail.activity.OpenOrderResultActivity;
import meldaria.aye_aye_paste_android.retail.shop.ShopNewHomeActivityTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

public class StarOrderListActivityTest extends AppTestBase {

    /** A star order opened at the counter (开单, 明星产品) for a customer typed in, of the shop's two star products. */
    private static void openStarOrder(Activity tools, String phone, String name) {
        // Runs the counter flow: the open-card dialog, its 明星产品 entry, the product picker, the
        // customer form and the submit; the last step must land on OpenOrderResultActivity.
        click(tools, "lay_open_card");
        click(ShadowDialog.getLatestDialog(), "lay_mxcp");
        Activity hand = next();
        click(hand, "vid_add_item_rl");
        Dialog products = ShadowDialog.getLatestDialog();
        // Both served products are picked, so every order opened here totals 40 + 18 = 58.
        for (String product : new String[]{"Rose oil 6802", "Moxa stick 6802"}) {
            row(products.findViewById(R.id.vid_project_recy), product).findViewById(R.id.vid_root).performClick();
        }
        click(products, "vid_sure");
        // rb_txsjh picks the option that takes a phone number typed in, and the phone and name
        // fields are filled after it.
        click(hand, "rb_txsjh");
        type(hand, "vid_phone_et", phone);
        type(hand, "vid_name_et", name);
        click(hand, "vid_male_tv");
        click(hand, "vid_open_order_rl");
        assertSame(OpenOrderResultActivity.class, next().getClass());
    }

    /**
     * The shop's star orders from its tools open on 待自提; a tap on 全部 lists the orders opened with their customers, and each opens with its customer,
     * amount and products; one repriced and paid offline waits for pickup, its row offering 完成服务, and its code scanned completes it.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void theOrdersOpenedAtTheCounterListTheirCustomersAndOpenWithTheirAmounts() {
        // Two products, 40 and 18, so an order of both comes to 58, the total the detail shows
        // before any price change.
        serve(ApiEndpoints.COMMODITY_SPEC_LIST_URL, "[{\"commodityId\":68021,\"commodityName\":\"Rose oil 6802\",\"specName\":\"50 ml\",\"specId\":68022,\"price\":40},"
                + "{\"commodityId\":68023,\"commodityName\":\"Moxa stick 6802\",\"specName\":\"10 pcs\",\"specId\":68024,\"price\":18}]");
        Activity tools = ShopNewHomeActivityTest.openTools("13866600802", "{\"shopId\":6802,\"shopName\":\"Star Hall\",\"userShopRole\":1,\"isDefault\":1}");
        openStarOrder(tools, "13900068021", "Sun Mei");
        openStarOrder(tools, "13900068022", "Li Hua");
        click(tools, "lay_ztdd");
        Activity orders = next();
        ViewPager pages = view(orders, "anpol_vp");
        // The star order list opens on its third page (index 2), which is 待自提.
        assertEquals(2, pages.getCurrentItem());

        ShopNewHomeActivityTest.tab(view(orders, "anpol_tl"), "全部");
        // instantiateItem on page 0 hands back the 全部 fragment the pager already holds, and its
        // view is the list that is read.
        View all = ((Fragment) pages.getAdapter().instantiateItem(pages, 0)).getView();
        String shown = shown(all);
        assertTrue(shown, shown.contains("下单人：Sun Mei") && shown.contains("下单人：Li Hua"));
        for (String name : new String[]{"Sun Mei", "Li Hua"}) {
            // The row's iro_rl opens the detail; idle() runs the row's click work before next()
            // takes the screen it started.
            row(all, "下单人：" + name).findViewById(R.id.iro_rl).performClick();
            idle();
            Activity detail = next();
            assertSame(StarOrderDetailActivity.class, detail.getClass());
            // The empty-state text is hidden, which shows the detail found its order.
            assertEquals(View.GONE, view(detail, "aaod_empty_tv").getVisibility());
            assertEquals("58", ((TextView) view(detail, "aaod_total_price_tv")).getText().toString());
            // The customer line begins with the name typed at the counter.
            assertTrue(((TextView) view(detail, "arod_user_info_tv")).getText().toString().startsWith(name));
            String products = shown(view(detail, "aaod_rv"));
            assertTrue(products, products.contains("Rose oil 6802") && products.contains("Moxa stick 6802"));
        }

        // A price changed on the detail (改价) from the amount opened at is the amount to pay.
        row(all, "下单人：Li Hua").findViewById(R.id.iro_rl).performClick();
        idle();
        Activity detail = next();
        click(detail, "aaod_change");
        Dialog change = ShadowDialog.getLatestDialog();
        // The change dialog shows the current price as ¥58.0 (40 + 18); the new price typed in is
        // 50.
        assertEquals("¥58.0", ((TextView) change.findViewById(R.id.tv_cur_price)).getText().toString());
        ((TextView) change.findViewById(R.id.vid_price)).setText("50");
        click(change, "tv_submit");
        // After the submit, the detail's total is the new price of 50 and not the 58 it was opened
        // at.
        assertEquals("50", ((TextView) view(detail, "aaod_total_price_tv")).getText().toString());

        // Paid offline on the detail (去付款, 线下收款), it waits for pickup (待自提); its code scanned at pickup completes it (已完成).
        click(detail, "aaod_to_pay_tv");
        // The pay dialog is found through its fragment tag "pay", and its offline option is
        // tapped.
        click(((DialogFragment) ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("pay")).getDialog(), "tv_pay_offline");
        // The left button of the confirm dialog that follows completes the offline payment, after
        // which the amount to pay is hidden.
        click(ShadowDialog.getLatestDialog(), "vid_left_tv");
        assertEquals(View.GONE, view(detail, "lay_need_pay").getVisibility());
        // A list opened anew on 待自提 shows the paid order waiting for pickup, with 完成服务 offered on
        // its row.
        View waiting = orderRow(tools, "待自提", "Li Hua");
        assertEquals("待自提", ((TextView) waiting.findViewById(R.id.iro_order_status_tv)).getText().toString());
        assertEquals("完成服务", ((TextView) waiting.findViewById(R.id.iro_complete_service_tv)).getText().toString());

        // The detail is reopened from a fresh list so that its pickup code and open-order button
        // reflect the paid state.
        click(tools, "lay_ztdd");
        ShopNewHomeActivityTest.tab(view(orders = next(), "anpol_tl"), "全部");
        pages = view(orders, "anpol_vp");
        row(((Fragment) pages.getAdapter().instantiateItem(pages, 0)).getView(), "下单人：Li Hua").findViewById(R.id.iro_rl).performClick();
        idle();
        detail = next();
        String code = ((TextView) view(detail, "aaod_appointment_order_no_tv")).getText().toString();
        // The open-order button starts a scanner for a result, and its intent is answered below as
        // if the code had been scanned.
        click(detail, "vid_open_order_tv");
        Intent scan = shadowOf(detail).getNextStartedActivityForResult().intent;
        // The scan result the detail expects is its own pickup code after the prefix laiai-star-;
        // a matching code completes the order and finishes the detail.
        shadowOf(detail).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "laiai-star-" + code));
        idle();
        assertTrue(detail.isFinishing());
        // On the 已完成 tab the order now has the status 已完成.
        assertEquals("已完成", ((TextView) orderRow(tools, "已完成", "Li Hua").findViewById(R.id.iro_order_status_tv)).getText().toString());
    }

    /** A star order's detail reloaded after its price is changed lists each of its products once. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void theDetailReloadedAfterAPriceChangeListsEachProductOnce() {
        serve(ApiEndpoints.COMMODITY_SPEC_LIST_URL, "[{\"commodityId\":68021,\"commodityName\":\"Rose oil 6802\",\"specName\":\"50 ml\",\"specId\":68022,\"price\":40},"
                + "{\"commodityId\":68023,\"commodityName\":\"Moxa stick 6802\",\"specName\":\"10 pcs\",\"specId\":68024,\"price\":18}]");
        Activity tools = ShopNewHomeActivityTest.openTools("13866600803", "{\"shopId\":6802,\"shopName\":\"Star Hall\",\"userShopRole\":1,\"isDefault\":1}");
        openStarOrder(tools, "13900068021", "Sun Mei");
        // The row comes from the 全部 tab, which lists the new order whatever its status.
        View row = orderRow(tools, "全部", "Sun Mei");
        row.findViewById(R.id.iro_rl).performClick();
        idle();
        Activity detail = next();
        click(detail, "aaod_change");
        Dialog change = ShadowDialog.getLatestDialog();
        ((TextView) change.findViewById(R.id.vid_price)).setText("50");
        click(change, "tv_submit");
        assertEquals("50", ((TextView) view(detail, "aaod_total_price_tv")).getText().toString());
        // After the reload that follows the change, the detail holds two product lines, one for
        // each product, not four.
        assertEquals(2, ((RecyclerView) view(detail, "aaod_rv")).getAdapter().getItemCount());
    }

    /** A star order's detail calls its customer: 拨打 opens the dialer with the customer's number. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void theDetailCallsItsCustomerOnTheNumberTheOrderWasOpenedFor() {
        serve(ApiEndpoints.COMMODITY_SPEC_LIST_URL, "[{\"commodityId\":68021,\"commodityName\":\"Rose oil 6802\",\"specName\":\"50 ml\",\"specId\":68022,\"price\":40},"
                + "{\"commodityId\":68023,\"commodityName\":\"Moxa stick 6802\",\"specName\":\"10 pcs\",\"specId\":68024,\"price\":18}]");
        Activity tools = ShopNewHomeActivityTest.openTools("13866600804", "{\"shopId\":6802,\"shopName\":\"Star Hall\",\"userShopRole\":1,\"isDefault\":1}");
        // The phone typed at the counter is the number the dial intent must carry.
        openStarOrder(tools, "13900068024", "Zhou Yu");
        orderRow(tools, "全部", "Zhou Yu").findViewById(R.id.iro_rl).performClick();
        idle();
        Activity detail = next();
        click(detail, "tv_call_user");
        // The call button starts a dial intent and no direct call, so the customer's number shows
        // in the dialer as tel:13900068024.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900068024", dial.getDataString());
    }

    /** The row of this customer's order, on the star orders' tab of this title, opened anew from the shop's tools. */
    private static View orderRow(Activity tools, String tab, String name) {
        // Opening the list anew each time makes the rows show the order's latest state and not a
        // list kept from before.
        click(tools, "lay_ztdd");
        Activity orders = next();
        ShopNewHomeActivityTest.tab(view(orders, "anpol_tl"), tab);
        ViewPager pages = view(orders, "anpol_vp");
        // After the tab switch the current page is the tab that was named, so its fragment's view
        // is the page searched for the row.
        View page = ((Fragment) pages.getAdapter().instantiateItem(pages, pages.getCurrentItem())).getView();
        return row(page, "下单人：" + name);
    }
}
