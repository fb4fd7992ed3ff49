/*
 * Tests the shop's monthly income screen, which is opened from the lay_jump entry on the store tab
 * of a workbench built by openStore. Totals and orders come from the JSON served for the income
 * title, order list and order detail endpoints. The orderTime values are built with month, so each
 * order lands in this month or the one before on whatever day the tests run. iv_left steps the
 * screen back one month, and the tests check which orders and totals each month shows, how a
 * filter narrows the list, and that a failed request blanks the earlier month's totals.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;
import meldaria.aye_aye_paste_android.xunai.XunaiActivityTest;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class XunaiMyIncomeActivityTest extends AppTestBase {

    /** The workbench of a shopkeeper of this shop, on its store tab (XunaiStoreFragment). */
    public static XunaiActivity openStore(String mobile, int shopId, int role) {
        // userShopRole takes the role argument, so the same helper can build the workbench for
        // other roles; each test here passes 1.
        XunaiActivity xunai = XunaiActivityTest.openWorkbench(mobile, "[{\"shopId\":" + shopId + ",\"shopName\":\"Hall " + shopId + "\",\"userShopRole\":" + role + ",\"clerkId\":7,\"isDefault\":1}]");
        ((ViewGroup) view(xunai, "lay_xunai_tabs")).getChildAt(3).performClick();
        idle();
        return xunai;
    }

    /** This month and the month before it, as the income screen names them (yyyy-MM). */
    static String month(int back) {
        // Calendar.add rolls the year when needed, so back 1 in January gives December of the year
        // before.
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -back);
        return new SimpleDateFormat("yyyy-MM").format(month.getTime());
    }

    /** The month's income lists its orders, one opens its detail, and the month before lists its own orders, not this month's. */
    @Test
    public void theShopsIncomeOfTheMonthListsItsOrdersAndOneOpensItsDetail() {
        serve(ApiEndpoints.MYINCOME_TITLE_URL, "{\"shopId\":6911,\"monthIncome\":1280.5,\"unWriteOffAmount\":300}");
        // Both months' orders are served in one list, order 91 dated this month and order 94 the
        // month before, so each month's page can be checked for what it leaves out.
        serve(ApiEndpoints.MYINCOME_ORDER_LIST_URL, "[{\"shopId\":6911,\"id\":91,\"orderType\":3,\"orderAmount\":58,\"incomeType\":0,\"tradeType\":0,\"state\":1,\"orderTime\":\"" + month(0) + "-02 10:00\"},"
                + "{\"shopId\":6911,\"id\":94,\"orderType\":7,\"orderAmount\":99,\"incomeType\":1,\"tradeType\":1,\"state\":1,\"orderTime\":\"" + month(1) + "-20 15:00\"}]");
        serve(ApiEndpoints.MYINCOME_ORDER_INFO_URL, "{\"id\":91,\"orderCode\":\"IN91\",\"shopName\":\"Hall 6911\",\"orderType\":3,\"orderAmount\":58,\"tradeType\":0,\"state\":1}");
        click(openStore("13866600911", 6911, 1), "lay_jump");
        Activity income = next();
        assertSame(XunaiMyIncomeActivity.class, income.getClass());

        assertFalse(shown(view(income, "aaol_bptrv")).contains("套餐卡"));
        TextView row = (TextView) find(view(income, "aaol_bptrv"), "服务项目订单");
        // The amount sits beside the found label, so it is read through the label's parent row;
        // tradeType 0 shows as - 58.0 here and as 退款 in the detail.
        assertEquals("- 58.0", ((TextView) ((ViewGroup) row.getParent()).findViewById(meldaria.aye_aye_paste_android.R.id.tv_money)).getText().toString());
        ((ViewGroup) row.getParent()).findViewById(meldaria.aye_aye_paste_android.R.id.lay_root).performClick();
        Activity detail = next();
        assertSame(XunaiMyIncomeDetailActivity.class, detail.getClass());
        assertEquals("订单编号: IN91", ((TextView) view(detail, "tv_service_order_id")).getText().toString());
        assertEquals("交易类型: 退款", ((TextView) view(detail, "tv_pay_type")).getText().toString());

        click(income, "iv_left");
        assertTrue(shown(view(income, "aaol_bptrv")).contains("套餐卡"));
        assertFalse(shown(view(income, "aaol_bptrv")).contains("服务项目订单"));
    }

    /** 支出 among the income's filters leaves the month's refunds only. The month's income, with no figures kept for it, is 0. */
    @Test
    public void theExpenditureFilterLeavesTheRefundsOnly() {
        // No title endpoint is served here, so the month's income shows as 0.00. After the 支出
        // filter, only order 93 is expected, its 30 shown as - 30.0.
        serve(ApiEndpoints.MYINCOME_ORDER_LIST_URL, "[{\"shopId\":6913,\"id\":93,\"orderType\":2,\"orderAmount\":30,\"incomeType\":2,\"tradeType\":2,\"state\":1,\"orderTime\":\"" + month(0) + "-03\"},"
                + "{\"shopId\":6913,\"id\":92,\"orderType\":1,\"orderAmount\":200,\"incomeType\":1,\"tradeType\":1,\"state\":1,\"orderTime\":\"" + month(0) + "-04\"}]");
        click(openStore("13866600913", 6913, 1), "lay_jump");
        Activity income = next();
        assertEquals("0.00", ((TextView) view(income, "tv_month_income")).getText().toString());
        assertTrue(shown(view(income, "aaol_bptrv")).contains("储值卡订单"));
        click(income, "tv_in_out");
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Position 2 of the popup menu is 支出, as the label checked next bears out.
        menu.performItemClick(null, 2, 2);
        idle();

        assertEquals("支出", ((TextView) view(income, "tv_in_out")).getText().toString());
        assertFalse(shown(view(income, "aaol_bptrv")).contains("储值卡订单"));
        assertTrue(shown(view(income, "aaol_bptrv")).contains("- 30.0"));
    }

    /** The month before, whose totals cannot be read for the server is out of reach, shows none of this month's totals and says the network failed. */
    @Test
    public void theMonthBeforeWhoseTotalsFailShowsNoneOfThisMonths() {
        serve(ApiEndpoints.MYINCOME_TITLE_URL, "{\"shopId\":6912,\"monthIncome\":1280.5,\"unWriteOffAmount\":300}");
        click(openStore("13866600912", 6912, 1), "lay_jump");
        Activity income = next();
        assertEquals("1280.50", ((TextView) view(income, "tv_month_income")).getText().toString());

        // The server setting points at an address where requests fail only for the click that
        // loads the month before, and is set back to the test server straight after that click so
        // later requests reach it.
        System.setProperty("app.server", "http://127.0.0.1:9");
        click(income, "iv_left");
        System.setProperty("app.server", server().url());
        // Both totals come back empty rather than keeping 1280.50.
        assertEquals("", ((TextView) view(income, "tv_month_income")).getText().toString());
        assertEquals("", ((TextView) view(income, "tv_freeze_money")).getText().toString());
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
