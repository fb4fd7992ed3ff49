package meldaria.aye_aye_paste_android.retail.shop.star;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.retail.shop.ShopNewHomeActivityTest;
import meldaria.aye_aye_paste_android.xunai.XunaiActivityTest;

import org.junit.Test;

public class StarOrderListActivityTest extends AppTestBase {

    /** The pickup tab's StarOrderListFragment. */
    @Test
    public void thePickupTabShowsTheOrdersToPickUpAndOneOpensItsDetail() {
        serve(ApiEndpoints.STAR_ORDER_LIST_URL, "[{\"shopId\":6801,\"orderId\":81,\"orderCode\":\"ST81\",\"orderStatus\":2,\"realName\":\"Zhou\",\"payAmount\":58},"
                + "{\"shopId\":6801,\"orderId\":82,\"orderCode\":\"ST82\",\"orderStatus\":3,\"realName\":\"Qian\",\"payAmount\":20}]");
        serve(ApiEndpoints.STAR_ORDER_DETAILS_URL, "{\"shopId\":6801,\"orderId\":81,\"orderCode\":\"ST81\",\"orderStatus\":2,\"realName\":\"Zhou\",\"payAmount\":58,\"realPayPrice\":5,"
                + "\"shopName\":\"Star Hall\",\"gmtCreate\":\"2024-05-06 09:30:00\",\"detailsList\":[]}");
        click(XunaiActivityTest.openWorkbench("13866600801", "[{\"shopId\":6801,\"shopName\":\"Star Hall\",\"userShopRole\":1,\"isDefault\":1}]"), "lay_ztdd");
        Activity orders = next();
        assertSame(StarOrderListActivity.class, orders.getClass());

        String shown = shown(orders.getWindow().getDecorView());
        assertTrue(shown, shown.contains("下单人：Zhou"));
        assertFalse(shown, shown.contains("下单人：Qian"));
        click(orders, "iro_rl");
        Activity detail = next();
        assertSame(StarOrderDetailActivity.class, detail.getClass());
        assertEquals("Star Hall", ((TextView) view(detail, "aaod_store_name_tv")).getText().toString());
        assertEquals("5", ((TextView) view(detail, "aaod_total_price_tv")).getText().toString());
        assertEquals(View.GONE, view(detail, "aaod_empty_tv").getVisibility());
    }

    /** The shop's star orders from its tools open on 待自提; a tap on 全部 lists every order, and one opens from there. */
    @Test
    public void anOrderOpensFromTheAllTab() {
        serve(ApiEndpoints.STAR_ORDER_LIST_URL, "[{\"shopId\":6802,\"orderId\":83,\"orderCode\":\"ST83\",\"orderStatus\":2,\"realName\":\"Sun\",\"payAmount\":30},"
                + "{\"shopId\":6802,\"orderId\":84,\"orderCode\":\"ST84\",\"orderStatus\":3,\"realName\":\"Li\",\"payAmount\":45}]");
        click(ShopNewHomeActivityTest.openTools("13866600802", "{\"shopId\":6802,\"shopName\":\"Star Hall\",\"userShopRole\":1,\"isDefault\":1}"), "lay_ztdd");
        Activity orders = next();
        ViewPager pages = view(orders, "anpol_vp");
        assertEquals(2, pages.getCurrentItem());

        ShopNewHomeActivityTest.tab(view(orders, "anpol_tl"), "全部");
        assertEquals(0, pages.getCurrentItem());
        View all = ((Fragment) pages.getAdapter().instantiateItem(pages, 0)).getView();
        String shown = shown(all);
        assertTrue(shown, shown.contains("下单人：Sun") && shown.contains("下单人：Li"));
        row(all, "下单人：Li").findViewById(R.id.iro_rl).performClick();
        idle();
        Activity detail = next();
        assertSame(StarOrderDetailActivity.class, detail.getClass());
        assertEquals("ST84", ((TextView) view(detail, "aaod_appointment_order_no_tv")).getText().toString());
    }
}
