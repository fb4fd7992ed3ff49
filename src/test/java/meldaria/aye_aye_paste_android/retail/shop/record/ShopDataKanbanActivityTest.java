package meldaria.aye_aye_paste_android.retail.shop.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.retail.shop.record.clerkDetail.ShopClerkDetailActivity;
import meldaria.aye_aye_paste_android.xunai.activity.XunaiMyIncomeActivityTest;

import org.junit.Test;

public class ShopDataKanbanActivityTest extends AppTestBase {

    /** ShopPerformanceClerkFragment, its ShopPerformanceClerkMonthFragment and ShopPerformanceClerkMonthDayFragment; a rank row opens ShopClerkDetailActivity (ShopClerkDetailFragment, ShopClerkDetailMonthFragment). */
    @Test
    public void theClerkRankOfTheDayShowsAndAClerkOpensHisDetail() {
        serve(ApiEndpoints.EMPLOYEE_PERFORMANCE_LIST_URL, "[{\"shopId\":6915,\"userId\":55,\"userName\":\"Master Lu\",\"totalSalesAmount\":300,\"totalServiceAmount\":120}]");
        serve(ApiEndpoints.EMPLOYEE_PERFORMANCE_BY_USER_URL, "{\"userId\":55,\"userName\":\"Master Lu\",\"phone\":\"13900001111\",\"laiaiNumber\":\"LA55\",\"employeePerformanceDTO\":{\"recordSubList\":[]}}");
        click(XunaiMyIncomeActivityTest.openStore("13866600915", 6915, 1), "lay_operating_data");
        Activity kanban = next();
        assertSame(ShopDataKanbanActivity.class, kanban.getClass());

        View row = row(view(kanban, "lay_rank"), "Master Lu");
        assertEquals("¥300.0", ((TextView) row.findViewById(R.id.tv_xsyj)).getText().toString());
        row.findViewById(R.id.lay_root).performClick();
        Activity clerk = next();
        assertSame(ShopClerkDetailActivity.class, clerk.getClass());
        assertEquals("手机号: 13900001111", ((TextView) view(clerk, "tv_phone")).getText().toString());
    }

    /** ShopPerformanceCustomerFragment with ShopCustomerOperationFragment and ShopCustomerChurnFragment, then ShopProfitabilityAnalysisFragment. */
    @Test
    public void theCustomerAndProfitTabsShowTheShopsFigures() {
        serve(ApiEndpoints.CONVERSION_ANALYSIS_URL, "{\"shopId\":6916,\"totalCustomerNum\":42}");
        serve(ApiEndpoints.CUSTOMER_CHURN_URL, "{\"shopId\":6916,\"totalCustomerNum\":40,\"lastUpdateTime\":\"2024-05-01\",\"total30DayUnconsumedCustomerNum\":10}");
        serve(ApiEndpoints.PROFIT_ANALYSIS_URL, "{\"shopId\":6916,\"grossProfitRate\":\"61%\",\"totalOrderCount\":17}");
        click(XunaiMyIncomeActivityTest.openStore("13866600916", 6916, 1), "lay_operating_data");
        ShopDataKanbanActivity kanban = (ShopDataKanbanActivity) next();
        ViewGroup tabs = view(kanban, "lay_kanban_tabs");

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
        assertEquals("61%", ((TextView) profit.findViewById(R.id.tv_mll)).getText().toString());
        assertEquals("17", ((TextView) profit.findViewById(R.id.tv_zdds)).getText().toString());
    }
}
