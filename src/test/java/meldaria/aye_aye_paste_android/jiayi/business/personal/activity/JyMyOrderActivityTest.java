/*
 * Drives the course order flow through the app's screens. A course picked from the courses
 * catalogue is bought from its detail and placed as an order. The order is then found again in the
 * orders reached from the personal tab. keepCourses serves the catalogue and the detail each test
 * needs, and tab finds an order tab by the "type" argument it was created with. Each test signs in
 * under a number no other test here uses. The steps must run in this order, because each screen is
 * reached only from the one before it.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.PopupWindow;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.JiaYiActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.CourseDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.fragment.JyInvalidCouponFragment;
import meldaria.aye_aye_paste_android.jiayi.business.personal.fragment.JyUnusedCouponFragment;
import meldaria.aye_aye_paste_android.jiayi.business.personal.fragment.JyUsedCouponFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The orders (JyMyOrderActivity, its JyOrderFragment tabs): a course bought from its detail (JyPlaceOrderActivity, the payment unpaid) opens its detail
 * (JyOrderDetailActivity), and the orders offer its payment (JyPayPopupWindow).
 */
public class JyMyOrderActivityTest extends JiaYiTestBase {

    /** The order tab of this type (-1 all, 0 to pay) and what it shows. */
    private static Fragment tab(JyMyOrderActivity orders, int type) {
        // Walks every fragment the activity's manager holds and skips those without arguments. A
        // fragment whose arguments lack "type" reads as 0 through getInt's default, so it would be
        // taken for the to-pay tab.
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && fragment.getArguments().getInt("type") == type) {
                return fragment;
            }
        }
        // Failing as an assertion makes a missing tab show as a failed check, rather than as a
        // null fragment used further on.
        throw new AssertionError("no tab of type " + type);
    }

    /** The catalogue of two courses (903 at ¥49, 904 at ¥30) and the first one's detail. */
    private static void keepCourses() {
        // Both courses sit in one category. Only the first one, at 49, is bought in the tests
        // below, and its price is what every order total is checked against.
        serveCourses("productCategoryList", "[{\"categoryName\":\"Tea arts 161\",\"list\":[{\"productId\":903,\"productName\":\"Jasmine basics\",\"price\":49,"
                + "\"courseType\":1,\"productType\":2},{\"productId\":904,\"productName\":\"Puer basics\",\"price\":30,\"courseType\":1,\"productType\":2}]}]");
        // The detail carries the first catalogue entry's productId and price, so an order placed
        // from it comes to ¥49.
        serveCourses("getCourseDetail", "{\"courseDetail\":{\"courseId\":33,\"productId\":903,\"productType\":2,\"courseName\":\"Jasmine basics\",\"isFree\":1,"
                + "\"price\":49,\"courseStatus\":1,\"courseLastListenRecordVo\":{\"isListen\":false},\"courseCatalogueParentList\":[]}}");
    }

    @Test
    public void aCourseBoughtIsOrderedAtItsPriceUnpaidAndOffersItsPayment() throws Exception {
        signIn("13800800161");
        keepCourses();
        Activity jiayi = start(JiaYiActivity.class, null);
        row(view(jiayi, "view_pager"), "Jasmine basics").findViewById(R.id.ll_item).performClick();
        Activity detail = next();
        assertEquals(CourseDetailActivity.class, detail.getClass());
        click(detail, "tv_course_buy");
        Activity placeOrder = next();
        assertEquals(JyPlaceOrderActivity.class, placeOrder.getClass());
        click(placeOrder, "apo_immediate_payment_tv");
        Activity placed = next();
        assertEquals(JyOrderDetailActivity.class, placed.getClass());
        // The total is the course's whole price of 49, since this user holds no coupon.
        assertEquals("总计： ¥ 49", text(placed, "aod_total_price_tv"));
        assertTrue(shown(view(placed, "aod_rv")).contains("Jasmine basics"));
        String noCoupon = shown(placed.getWindow().getDecorView());
        // The whole window is searched, so these texts must be absent from every shown view, not
        // only the price rows. Each message is the screen text, so a failure shows what was there.
        assertFalse(noCoupon, noCoupon.contains("Coupon price") || noCoupon.contains("Activity money"));
        assertFalse(noCoupon, noCoupon.contains("Order no tip") || noCoupon.contains("Order time tip") || noCoupon.contains("Title"));
        String orderNo = text(placed, "aod_order_no_tv");
        assertFalse(orderNo.isEmpty());
        assertEquals("去付款", text(placed, "aod_right_tv"));
        // Polls up to 50 times, 20 ms apart (about a second), idling the main looper each time
        // until the countdown text appears. If it never appears, the assertion below fails with
        // the text seen.
        for (int i = 0; i < 50 && !text(placed, "aod_hint_tv").startsWith("剩余"); i++) {
            Thread.sleep(20);
            idle();
        }
        String countdown = text(placed, "aod_hint_tv");
        assertTrue(countdown, countdown.startsWith("剩余") && countdown.endsWith("未支付将自动取消订单"));

        // The courses screen started first is clicked again directly to reach the orders.
        click(jiayi, "rb_personal");
        click(jiayi, "fjp_course_tv");
        JyMyOrderActivity orders = (JyMyOrderActivity) next();
        // The same order must show in both the all tab (-1) and the to-pay tab (0), each time with
        // its total and its pay button.
        for (int type : new int[]{-1, 0}) {
            String shown = shown(tab(orders, type).getView());
            assertTrue(shown, shown.contains("Jasmine basics") && shown.contains("总计：¥ 49") && shown.contains("去付款"));
            assertFalse(shown, shown.contains("Course type"));
        }
        Fragment all = tab(orders, -1);
        all.getView().findViewById(R.id.iol_right_tv).performClick();
        // The pay popup is read as the latest popup window recorded by the application's shadow.
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's amount is the same 49 as the order.
        assertEquals("立即支付 ¥49", ((TextView) pay.getContentView().findViewById(R.id.ajp_pay_tv)).getText().toString());
        pay.dismiss();
        all.getView().findViewById(R.id.iol_rl).performClick();
        Activity opened = next();
        assertEquals(JyOrderDetailActivity.class, opened.getClass());
        // The detail opened from the list row carries the order number shown when the order was
        // placed, which ties the row to that order.
        assertEquals(orderNo, text(opened, "aod_order_no_tv"));
    }

    /**
     * A coupon received from the courses' push is what the order screen offers, usable and chosen, and it is taken off the order's amount; the order
     * uses it, so the coupons list it as used and a second order is not offered it. One received whose validTime is past is not offered: it is listed
     * as expired. Neither is counted on 我的.
     */
    @Test
    public void theCouponChosenIsTakenOffTheOrder() {
        // The push names coupon ids 32 and 35 in its orderNo field, the two served by
        // receiveCoupon below.
        serveCourses("pushList", "{\"userPushVo\":{\"isShow\":true,\"pushVo\":{\"pushId\":6,\"pushPositionId\":2,\"pushType\":1,\"orderNo\":\"32,35\"}}}");
        // Both coupons need 40 spent and take 10 and 20 off. The second one's validTime is already
        // past.
        serveCourses("receiveCoupon", "[{\"id\":32,\"couponName\":\"Ten off\",\"disciuntsType\":1,\"disciunts\":10,\"conditions\":\"40\","
                + "\"validTime\":\"2099-12-31\"},{\"id\":35,\"couponName\":\"Old off\",\"disciuntsType\":1,\"disciunts\":20,\"conditions\":\"40\","
                + "\"validTime\":\"2020-01-01\"}]");
        signIn("13800800162");
        keepCourses();
        Activity jiayi = start(JiaYiActivity.class, null);
        // Moves the main looper's clock on one second and then idles, so work posted with a delay
        // up to then has run before the banner is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idle();
        click(jiayi, "iv_push_banner");
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        row(view(jiayi, "view_pager"), "Jasmine basics").findViewById(R.id.ll_item).performClick();
        Activity detail = next();
        click(detail, "tv_course_buy");
        Activity placeOrder = next();
        // Only the 10-off coupon is offered and already chosen: 49 meets its condition of 40, and
        // the expired 20-off coupon is left out.
        assertEquals("- ¥10", text(placeOrder, "apo_coupon_price_tv"));
        click(placeOrder, "apo_coupon_price_tv");
        Activity select = next();
        assertEquals(JySelectCouponActivity.class, select.getClass());
        String offered = shown(view(select, "asc_rv"));
        assertTrue(offered, offered.contains("Ten off") && offered.contains("已选择"));
        // The select screen is closed without a new choice, so the coupon already chosen stays.
        select.finish();
        click(placeOrder, "apo_immediate_payment_tv");
        Activity placed = next();

        // 49 less the 10 off gives 39.
        assertEquals("总计： ¥ 39", text(placed, "aod_total_price_tv"));
        assertEquals("-10", text(placed, "aod_coupon_price_tv"));
        assertTrue(view(placed, "aod_coupon_price_tv").isShown());
        // A second purchase from the same detail: with the coupon now used, none is offered.
        click(detail, "tv_course_buy");
        assertEquals("暂无可用优惠券", text(next(), "apo_coupon_price_tv"));
        click(jiayi, "rb_personal");
        click(jiayi, "fjp_coupon_rl");
        JyMyCouponActivity coupons = (JyMyCouponActivity) next();
        ((ViewPager) view(coupons, "ajmc_pager")).setCurrentItem(3);
        idle();
        for (Fragment tab : coupons.getSupportFragmentManager().getFragments()) {
            // Fragments that are not coupon lists count as showing nothing, which passes both
            // checks since they are neither type.
            boolean listed = tab instanceof JyUnusedCouponFragment || tab instanceof JyUsedCouponFragment || tab instanceof JyInvalidCouponFragment;
            String shown = listed ? shown(tab.getView()) : "";
            // "Ten off" must show only in the used tab, and "Old off" only in the expired tab.
            assertEquals(shown, tab instanceof JyUsedCouponFragment, shown.contains("Ten off"));
            assertEquals(shown, tab instanceof JyInvalidCouponFragment, shown.contains("Old off"));
        }
        // A new courses screen is started and its personal tab read. The count of 0 means neither
        // the used nor the expired coupon is counted.
        Activity again = start(JiaYiActivity.class, null);
        click(again, "rb_personal");
        assertEquals("0", text(again, "fjp_coupon_tv"));
    }

    /** An unpaid order cancelled from its detail shows as cancelled, with its time, and offers to be deleted; deleted, it leaves the orders. */
    @Test
    public void anOrderCancelledAndDeletedLeavesTheOrders() throws Exception {
        signIn("13800800164");
        keepCourses();
        Activity jiayi = start(JiaYiActivity.class, null);
        row(view(jiayi, "view_pager"), "Jasmine basics").findViewById(R.id.ll_item).performClick();
        click(next(), "tv_course_buy");
        click(next(), "apo_immediate_payment_tv");
        Activity placed = next();
        // aod_left_tv asks to cancel, and tv_commit confirms in the dialog it raises.
        click(placed, "aod_left_tv");
        click(placed, "tv_commit");
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("删除订单", text(placed, "aod_look_course_tv"));
        assertEquals("取消时间", text(placed, "aod_pay_time_tip_tv"));
        // The pay time row now holds the cancel time, as year-month-day hour:minute:second.
        assertTrue(text(placed, "aod_pay_time_tv").matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        Thread.sleep(1100);
        click(placed, "aod_look_course_tv");
        click(placed, "tv_commit");
        // Confirming the delete finishes the detail screen.
        assertTrue(placed.isFinishing());

        click(jiayi, "rb_personal");
        click(jiayi, "fjp_course_tv");
        // The order no longer shows in the all tab.
        assertFalse(shown(tab((JyMyOrderActivity) next(), -1).getView()).contains("Jasmine basics"));
    }
}
