/*
 * Tests the shop data kanban reached from the workbench's store page: its clerk, customer and
 * profit tabs and the detail pages they open. openKanban() is the entry point that other test
 * classes reuse. shows() and shown() search a fragment manager and every child manager beneath it
 * for a visible fragment of a class, which lets tests tell which day, month or year fragment is on
 * screen. Each test serves the endpoints' JSON answers first, then opens the kanban and clicks
 * through it.
 */
package meldaria.aye_aye_paste_android.retail.shop.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.personal.device.activity.TesterDetailsActivity;
import meldaria.aye_aye_paste_android.retail.shop.ShopHandDetailsActivity;
import meldaria.aye_aye_paste_android.retail.shop.ShopNewOldHotActivity;
import meldaria.aye_aye_paste_android.retail.shop.ShopOldCustomerOrderListActivity;
import meldaria.aye_aye_paste_android.retail.shop.ShopPerformanceDetailsActivity;
import meldaria.aye_aye_paste_android.retail.shop.ShopPerformanceOrderDetailsActivity;
import meldaria.aye_aye_paste_android.retail.shop.ShopPerformanceSearchActivity;
import meldaria.aye_aye_paste_android.retail.shop.record.clerk.ShopPerformanceClerkMonthDayFragment;
import meldaria.aye_aye_paste_android.retail.shop.record.clerk.ShopPerformanceClerkMonthFragment;
import meldaria.aye_aye_paste_android.retail.shop.record.clerk.ShopPerformanceClerkMonthThisFragment;
import meldaria.aye_aye_paste_android.retail.shop.record.clerk.ShopPerformanceClerkYearFragment;
import meldaria.aye_aye_paste_android.retail.shop.record.clerk.ShopPerformanceClerkYearMonthFragment;
import meldaria.aye_aye_paste_android.retail.shop.record.clerkDetail.ShopClerkDetailActivity;
import meldaria.aye_aye_paste_android.retail.shop.record.clerkDetail.ShopClerkDetailMonthDayFragment;
import meldaria.aye_aye_paste_android.retail.shop.record.clerkDetail.ShopClerkDetailMonthThisFragment;
import meldaria.aye_aye_paste_android.retail.shop.record.clerkDetail.ShopClerkDetailYearFragment;
import meldaria.aye_aye_paste_android.retail.shop.record.clerkDetail.ShopClerkDetailYearMonthFragment;
import meldaria.aye_aye_paste_android.xunai.activity.XunaiMyIncomeActivityTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The 2000dp height leaves room for the rank and list rows that the tests look up.
 */
@Config(qualifiers = "h2000dp")
public class ShopDataKanbanActivityTest extends AppTestBase {

    /**
     * ShopPerformanceClerkFragment, its ShopPerformanceClerkMonthFragment and ShopPerformanceClerkMonthDayFragment, whose rank lists the clerks by sales,
     * highest first, and on 服务业绩's sort by service; a rank row opens ShopClerkDetailActivity (ShopClerkDetailFragment, ShopClerkDetailMonthFragment).
     */
    @Test
    public void theClerkRankOfTheDayShowsAndAClerkOpensHisDetail() {
        // Sales are 300, 500, 100 and 200, so the rank by sales starts with the 500 entry. Service
        // is 120, 60, 200 and 100, so sorting by 服务业绩 puts the 200 entry first.
        serve(ApiEndpoints.EMPLOYEE_PERFORMANCE_LIST_URL, "[{\"shopId\":6915,\"userId\":55,\"userName\":\"Master Lu\",\"totalSalesAmount\":300,\"totalServiceAmount\":120},"
                + "{\"shopId\":6915,\"userId\":56,\"userName\":\"Master Ma\",\"totalSalesAmount\":500,\"totalServiceAmount\":60},"
                + "{\"shopId\":6915,\"userId\":57,\"userName\":\"Master Zhou\",\"totalSalesAmount\":100,\"totalServiceAmount\":200},"
                + "{\"shopId\":6915,\"userId\":58,\"userName\":\"Master Sun\",\"totalSalesAmount\":200,\"totalServiceAmount\":100}]");
        // Only one by-user answer is served, for the clerk whose row is opened below.
        serve(ApiEndpoints.EMPLOYEE_PERFORMANCE_BY_USER_URL, "{\"userId\":55,\"userName\":\"Master Lu\",\"phone\":\"13900001111\",\"laiaiNumber\":\"LA55\",\"employeePerformanceDTO\":{\"recordSubList\":[]}}");
        Activity kanban = openKanban("13866600915", 6915);
        assertSame(ShopDataKanbanActivity.class, kanban.getClass());

        ViewGroup rank = view(kanban, "lay_rank");
        // getChildAt(0) is the top row laid out, so it reads the rank's first place.
        RecyclerView ranked = rank.findViewById(R.id.rv_list);
        assertEquals("Master Ma", ((TextView) ranked.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        rank.findViewById(R.id.sort_fwyj).performClick();
        idle();
        assertEquals("Master Zhou", ((TextView) ranked.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        View row = row(rank, "Master Lu");
        // The sales figure stays in the row after the service sort, shown with a yen sign and one
        // decimal.
        assertEquals("¥300.0", ((TextView) row.findViewById(R.id.tv_xsyj)).getText().toString());
        row.findViewById(R.id.lay_root).performClick();
        Activity clerk = next();
        assertSame(ShopClerkDetailActivity.class, clerk.getClass());
        assertEquals("手机号: 13900001111", ((TextView) view(clerk, "tv_phone")).getText().toString());
        // The clerk's detail opens on its day view. The second tab then switches it to this month,
        // and rb_year switches it to the year view with its month part.
        assertTrue(shows(clerk, ShopClerkDetailMonthDayFragment.class));
        ((TabLayout) view(clerk, "tab_layout")).getTabAt(1).select();
        idle();
        assertTrue(shows(clerk, ShopClerkDetailMonthThisFragment.class));
        click(clerk, "rb_year");
        assertTrue(shows(clerk, ShopClerkDetailYearFragment.class) && shows(clerk, ShopClerkDetailYearMonthFragment.class));
    }

    /** The data kanban of a shopkeeper's shop, opened from the workbench's store page. */
    public static ShopDataKanbanActivity openKanban(String mobile, int shopId) {
        click(XunaiMyIncomeActivityTest.openStore(mobile, shopId, 1), "lay_operating_data");
        return (ShopDataKanbanActivity) next();
    }

    /** Whether a fragment of this class shows in the activity, at any depth. */
    static boolean shows(Activity activity, Class<?> cls) {
        // Starts the recursive search at the activity's support fragment manager; the activity
        // must be a FragmentActivity, or the cast fails.
        return shows(((FragmentActivity) activity).getSupportFragmentManager(), cls);
    }

    static boolean shows(FragmentManager manager, Class<?> cls) {
        for (Fragment fragment : manager.getFragments()) {
            // && binds tighter than ||, so this matches either a visible instance of the class or
            // any match among this fragment's children. Children are searched even when the
            // fragment itself is hidden.
            if (cls.isInstance(fragment) && fragment.isVisible() || shows(fragment.getChildFragmentManager(), cls)) return true;
        }
        // An empty manager, or one with no match at any depth, gives false.
        return false;
    }

    /**
     * The clerk tab's month view: ShopPerformanceClerkMonthThisFragment;
     * its year view: ShopPerformanceClerkYearFragment with ShopPerformanceClerkYearMonthFragment, whose month picked ranks the
     * clerks of that month (timeType 1).
     */
    @Test
    public void theClerkTabSwitchesToTheMonthAndTheYear() {
        // The single entry carries timeType 1, the month ranking, and is expected under the year
        // view's month rank.
        serve(ApiEndpoints.EMPLOYEE_PERFORMANCE_LIST_URL, "[{\"shopId\":6922,\"timeType\":1,\"userId\":56,\"userName\":\"Month Star\",\"totalSalesAmount\":900}]");
        Activity kanban = openKanban("13866600922", 6922);
        ((TabLayout) view(kanban, "tab_layout")).getTabAt(1).select();
        idle();
        assertTrue(shows(kanban, ShopPerformanceClerkMonthThisFragment.class));
        // Picking the month tab swaps the day fragment out, so it no longer counts as shown.
        assertFalse(shows(kanban, ShopPerformanceClerkMonthDayFragment.class));

        click(kanban, "rb_year");
        assertTrue(shows(kanban, ShopPerformanceClerkYearFragment.class) && shows(kanban, ShopPerformanceClerkYearMonthFragment.class));
        // rb_year replaces the month fragment and its children with the year pair.
        assertFalse(shows(kanban, ShopPerformanceClerkMonthFragment.class));
        // The month rank lives in the year view's month fragment, so lay_rank is read from that
        // fragment's own view.
        View rank = shown(((FragmentActivity) kanban).getSupportFragmentManager(), ShopPerformanceClerkYearMonthFragment.class).getView().findViewById(R.id.lay_rank);
        assertEquals("本月员工业绩排行", ((TextView) rank.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(shown(rank), shown(rank).contains("Month Star"));
    }

    /** The clerk tab's year view paged back twice shows each year's January, though January was checked already. */
    @Test
    public void theClerkYearPagedBackShowsThatYearsJanuary() {
        // Two years of answers are served: last year's January at 111 and the year before's at
        // 222. Each step back must therefore load its own year.
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        serve(ApiEndpoints.EMPLOYEE_PERFORMANCE_URL, "{\"shopId\":6923,\"dateTime\":\"" + (year - 1) + "\",\"recordSubList\":[{\"dateTime\":\"" + (year - 1) + "-01\",\"salesAmount\":111}]}");
        serve(ApiEndpoints.EMPLOYEE_PERFORMANCE_URL, "{\"shopId\":6923,\"dateTime\":\"" + (year - 2) + "\",\"recordSubList\":[{\"dateTime\":\"" + (year - 2) + "-01\",\"salesAmount\":222}]}");
        Activity kanban = openKanban("13866600923", 6923);
        click(kanban, "rb_year");
        FragmentManager manager = ((FragmentActivity) kanban).getSupportFragmentManager();
        // Both views are fetched once, and the later clicks and checks reuse them. The test
        // therefore relies on paging updating these same views rather than replacing the
        // fragments.
        View years = shown(manager, ShopPerformanceClerkYearFragment.class).getView();
        View months = shown(manager, ShopPerformanceClerkYearMonthFragment.class).getView();
        years.findViewById(R.id.iv_previous).performClick();
        idle();
        // January stays the picked month across the page change, yet the month figures must still
        // follow the year: 111 after one step back.
        assertTrue(shown(months.findViewById(R.id.lay_per_data)), shown(months.findViewById(R.id.lay_per_data)).contains("111"));
        years.findViewById(R.id.iv_previous).performClick();
        idle();
        // A second step back shows the year before's 222.
        assertTrue(shown(months.findViewById(R.id.lay_per_data)), shown(months.findViewById(R.id.lay_per_data)).contains("222"));
    }

    /** The fragment of this class that shows in the fragments of this manager, at any depth, or null. */
    static Fragment shown(FragmentManager manager, Class<?> cls) {
        for (Fragment fragment : manager.getFragments()) {
            // Returns the first visible match in list order, depth-first: a fragment is checked
            // before its children, and its children before its later siblings.
            if (cls.isInstance(fragment) && fragment.isVisible()) return fragment;
            Fragment child = shown(fragment.getChildFragmentManager(), cls);
            if (child != null) return child;
        }
        // Gives null when no visible fragment of the class is found at any depth. The callers here
        // call getView() on the result straight away.
        return null;
    }

    /** ShopPerformanceCustomerFragment with ShopCustomerOperationFragment and ShopCustomerChurnFragment, then ShopProfitabilityAnalysisFragment. */
    @Test
    public void theCustomerAndProfitTabsShowTheShopsFigures() {
        // The conversion block's total, 42, is shown after a full-width colon. The churn block has
        // 10 of 40 customers without a purchase in 30 days, shown as 10 / 40 = 25.00%.
        serve(ApiEndpoints.CONVERSION_ANALYSIS_URL, "{\"shopId\":6916,\"totalCustomerNum\":42}");
        serve(ApiEndpoints.CUSTOMER_CHURN_URL, "{\"shopId\":6916,\"totalCustomerNum\":40,\"lastUpdateTime\":\"2024-05-01\",\"total30DayUnconsumedCustomerNum\":10}");
        serve(ApiEndpoints.PROFIT_ANALYSIS_URL, "{\"shopId\":6916,\"grossProfitRate\":\"61%\",\"totalOrderCount\":17}");
        ShopDataKanbanActivity kanban = openKanban("13866600916", 6916);
        ViewGroup tabs = view(kanban, "lay_kanban_tabs");

        // The kanban's tab bar children are taken by position, 1 for customers and 2 for profit,
        // and the fragment manager's list is indexed the same way.
        tabs.getChildAt(1).performClick();
        idle();
        View customers = kanban.getSupportFragmentManager().getFragments().get(1).getView();
        assertTrue(shown(customers), shown(customers).contains("：42"));
        ((TabLayout) customers.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idle();
        assertTrue(shown(customers), shown(customers).contains("更新时间: 2024-05-01"));
        assertTrue(shown(customers), shown(customers).contains("25.00%"));

        tabs.getChildAt(2).performClick();
        idle();
        View profit = kanban.getSupportFragmentManager().getFragments().get(2).getView();
        // The gross profit rate passes through as the text 61%, and the order count as 17.
        assertEquals("61%", ((TextView) profit.findViewById(R.id.tv_mll)).getText().toString());
        assertEquals("17", ((TextView) profit.findViewById(R.id.tv_zdds)).getText().toString());
    }

    /**
     * The day's sales figure opens ShopPerformanceDetailsActivity; its ShopPerformanceSearchActivity finds a business by
     * name, which opens ShopPerformanceOrderDetailsActivity.
     */
    @Test
    public void aBusinessFoundByNameInTheDaysSalesListsItsOrders() {
        // The business list has one entry and its order list one order, so each page is expected
        // to hold exactly one row.
        serve(ApiEndpoints.PERFORMANCE_INFO_URL, "[{\"shopId\":6917,\"businessId\":401,\"businessName\":\"Moxa Set\",\"salesCount\":2,\"salesAmount\":180}]");
        serve(ApiEndpoints.PERFORMANCE_INFO_DETAIL_URL, "[{\"shopId\":6917,\"businessId\":401,\"orderCode\":\"PO401\",\"salesNum\":2,\"salesAmount\":180}]");
        Activity kanban = openKanban("13866600917", 6917);
        click(kanban, "lay_xsyj");
        Activity details = next();
        assertSame(ShopPerformanceDetailsActivity.class, details.getClass());
        assertEquals(1, ((RecyclerView) view(details, "view_recycler")).getAdapter().getItemCount());
        assertTrue(shown(view(details, "view_recycler")).contains("Moxa Set"));

        click(details, "iv_search");
        Activity search = next();
        assertSame(ShopPerformanceSearchActivity.class, search.getClass());
        // The search term is typed into edt_search and sent with tv_search. The found row's
        // lay_root then opens that business's orders.
        type(search, "edt_search", "Moxa Set");
        click(search, "tv_search");
        row(view(search, "view_recycler"), "Moxa Set").findViewById(R.id.lay_root).performClick();
        Activity orders = next();
        assertSame(ShopPerformanceOrderDetailsActivity.class, orders.getClass());
        assertTrue(shown(view(orders, "view_recycler")).contains("订单编号:PO401"));
        assertEquals(1, ((RecyclerView) view(orders, "view_recycler")).getAdapter().getItemCount());
    }

    /** The day's handmade fees open ShopHandDetailsActivity with the fees' orders. */
    @Test
    public void theDaysHandmadeFeesListTheirOrders() {
        // Only the detail endpoint is served, and the handmade-fee page lists its one order, HF1.
        serve(ApiEndpoints.PERFORMANCE_INFO_DETAIL_URL, "[{\"shopId\":6918,\"orderCode\":\"HF1\",\"salesNum\":1,\"salesAmount\":30}]");
        click(openKanban("13866600918", 6918), "lay_sgf");
        Activity hand = next();

        assertSame(ShopHandDetailsActivity.class, hand.getClass());
        assertTrue(shown(view(hand, "view_recycler")).contains("订单编号:HF1"));
    }

    /**
     * The customer analysis opens ShopNewCustomerActivity on its source's tab, ShopNewOldHotActivity, ShopOldCustomerActivity, a customer's
     * TesterDetailsActivity (his customer file at the shop, with his figures) and his ShopOldCustomerOrderListActivity.
     */
    @Test
    public void theCustomerAnalysisOpensTheNewAndTheOldCustomers() {
        // The four answers feed, in turn, the new-customer count, the old-customer list, a
        // customer's order info and his patient file.
        serve(ApiEndpoints.NEW_CUSTOMER_ANALYSIS_URL, "{\"shopId\":6921,\"totalNewCustomerNum\":6}");
        serve(ApiEndpoints.OLD_CUSTOMER_ANALYSIS_LIST_URL, "[{\"shopId\":6921,\"userId\":77,\"customerNickName\":\"Aunt Li\",\"repeatOrderNum\":3}]");
        serve(ApiEndpoints.OLD_CUSTOMER_ORDER_INFO_URL, "{\"shopId\":6921,\"userId\":77,\"customerNickName\":\"Aunt Li\",\"repeatOrderNum\":3}");
        serve(ApiEndpoints.PATIENT_PAGE_URL, "[{\"shopId\":6921,\"userId\":77,\"patientName\":\"Aunt Li\",\"patientPhone\":\"13900069211\"}]");
        ShopDataKanbanActivity kanban = openKanban("13866600921", 6921);
        ((ViewGroup) view(kanban, "lay_kanban_tabs")).getChildAt(1).performClick();
        idle();

        click(kanban, "lay_mt");
        Activity fresh = next();
        // ShopNewCustomerActivity opens on its second tab, index 1, and shows totalNewCustomerNum
        // 6 as 6 人.
        assertEquals(1, ((TabLayout) view(fresh, "tab_layout")).getSelectedTabPosition());
        assertEquals("6 人", ((TextView) view(fresh, "tv_xx_zxks")).getText().toString());
        view(kanban, "lay_hot").findViewById(R.id.tv_more).performClick();
        assertSame(ShopNewOldHotActivity.class, next().getClass());
        click(kanban, "lay_old_buy");
        Activity old = next();
        View row = row(view(old, "view_recycler"), "Aunt Li");
        // Two parts of the same old-customer row lead to different pages: lay_user opens the
        // customer's file and lay_bottom opens his order list.
        row.findViewById(R.id.lay_user).performClick();
        idle();
        Activity customer = next();
        assertSame(TesterDetailsActivity.class, customer.getClass());
        assertEquals("Aunt Li", ((TextView) view(customer, "vid_name")).getText().toString());
        // No card figures are served, so the remaining card count reads 0.
        assertEquals("剩余次卡：0", ((TextView) view(customer, "tv_syck")).getText().toString());
        row.findViewById(R.id.lay_bottom).performClick();
        Activity orders = next();
        assertSame(ShopOldCustomerOrderListActivity.class, orders.getClass());
        // The name is searched in the whole window's decor view rather than in a single list.
        assertTrue(shown(orders.getWindow().getDecorView()).contains("Aunt Li"));
    }

    /** Twenty-one old customers: ShopOldCustomerActivity shows a page of twenty, and scrolled to its end it loads the twenty-first. */
    @Test
    public void theOldCustomersScrolledToTheirEndLoadTheNextPage() {
        StringBuilder list = new StringBuilder();
        // Builds a JSON array of 21 entries with userIds 701 to 721 and names Old 1 to Old 21. The
        // first item opens the bracket, and each later one leads with a comma.
        for (int i = 1; i <= 21; i++) {
            list.append(i == 1 ? "[" : ",").append("{\"shopId\":6923,\"userId\":").append(700 + i).append(",\"customerNickName\":\"Old ").append(i).append("\"}");
        }
        serve(ApiEndpoints.OLD_CUSTOMER_ANALYSIS_LIST_URL, list.append("]").toString());
        ShopDataKanbanActivity kanban = openKanban("13866600923", 6923);
        ((ViewGroup) view(kanban, "lay_kanban_tabs")).getChildAt(1).performClick();
        idle();
        click(kanban, "lay_old_buy");
        RecyclerView rows = view(next(), "view_recycler");
        // The first page holds 20 of the 21, so one remains for the next page.
        assertEquals(20, rows.getAdapter().getItemCount());

        // A scroll far past the end reaches the last row, after which the list is expected to hold
        // the 21st.
        rows.scrollBy(0, 100000);
        idle();
        assertEquals(21, rows.getAdapter().getItemCount());
    }

    /** Twelve hot sellers: ShopNewOldHotActivity shows a page of ten, and scrolled to its end it loads the other two, each once. */
    @Test
    public void theHotSellersScrolledToTheirEndLoadTheNextPage() {
        StringBuilder list = new StringBuilder();
        // Twelve products, with ids 801 to 812 and names Hot 1 to Hot 12, built the same way as
        // the old customers' list.
        for (int i = 1; i <= 12; i++) {
            list.append(i == 1 ? "[" : ",").append("{\"shopId\":6924,\"productId\":").append(800 + i).append(",\"productName\":\"Hot ").append(i).append("\"}");
        }
        serve(ApiEndpoints.BEST_SELLER_PAGE_URL, list.append("]").toString());
        ShopDataKanbanActivity kanban = openKanban("13866600924", 6924);
        ((ViewGroup) view(kanban, "lay_kanban_tabs")).getChildAt(1).performClick();
        idle();
        view(kanban, "lay_hot").findViewById(R.id.tv_more).performClick();
        Activity hot = next();
        RecyclerView rows = view(hot, "view_recycler");
        // The first page holds 10 of the 12.
        assertEquals(10, rows.getAdapter().getItemCount());

        View pulled = view(hot, "vid_ftco_refresh");
        // A drag on the refresh layout at x 100: down at y 300, moved to 250 and then to 50, and
        // up at 50. This 250-pixel upward pull brings in the next page.
        for (int[] touch : new int[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 250}, {MotionEvent.ACTION_MOVE, 50}, {MotionEvent.ACTION_UP, 50}}) {
            pulled.dispatchTouchEvent(MotionEvent.obtain(0, 0, touch[0], 100, touch[1], 0));
        }
        idle();
        // A count of 12 means the remaining two were added once each, not twice.
        assertEquals(12, rows.getAdapter().getItemCount());
        assertTrue(shown(rows), shown(rows).contains("Hot 12"));
    }
}
