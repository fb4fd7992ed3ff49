/*
 * Serves canned answers for the two pick-up endpoints: one object with the month's totals and one
 * list holding a single dealer. It then registers and logs in through the launcher. The personal
 * tab must show the month and counts from the first answer. lay_new_aat_thl must open
 * PickupOrderInfoActivity with a row built from the second answer.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import com.google.gson.JsonParser;

import org.junit.Test;

public class PickupOrderInfoActivityTest extends AppTestBase {

    /** The personal tab shows the month's pick-up counts; its block opens the month's details per dealer. */
    @Test
    public void thePersonalTabsPickupCountsOpenTheMonthsDetails() throws Exception {
        // dateTime 2031-07-15 yields the 7月 label. ajqOrderCountMy 3 and ajtOrderCountTeam 12 fill
        // the two count lines checked below.
        serve(ApiEndpoints.MY_PICKUP_ORDER_COUNT_URL, "{\"dateTime\":\"2031-07-15\",\"ajqOrderCountMy\":3,\"ajtOrderCountTeam\":12}");
        // serveList is used here because this endpoint answers with a JSON array of dealers.
        server().serveList(ApiEndpoints.MY_PICKUP_ORDER_INFO_COUNT_URL, new JsonParser().parse("[{\"dateTime\":\"2031-07-15\",\"realName\":\"Pickup Wang\",\"agentNumber\":\"A7015\","
                + "\"ajqOrderCount\":3,\"ajtOrderCount\":5,\"ajtPickupCount\":4,\"ajtSubtotal\":9,\"qatOrderCount\":1}]").getAsJsonArray());
        register("13900070901", "Abc12345");
        Activity main = logIn(launch(), "13900070901", "Abc12345");
        click(main, "main_personal_rb");
        // Checked right after switching tabs, so the counts are loaded when the personal tab is
        // shown.
        assertEquals("7月", ((TextView) view(main, "tv_my_thl_month")).getText().toString());
        assertEquals("艾灸器：3", ((TextView) view(main, "tv_my_thl_ajq")).getText().toString());
        assertEquals("艾灸贴：12", ((TextView) view(main, "tv_td_thl_ajt")).getText().toString());

        click(main, "lay_new_aat_thl");
        Activity details = next();
        assertSame(PickupOrderInfoActivity.class, details.getClass());
        assertEquals("2031-07-15", ((TextView) view(details, "apoi_month_tv")).getText().toString());
        // The dealer's row is found by its realName, then its fields are read through the item
        // layout's ids.
        View row = row(view(details, "apoi_rv"), "Pickup Wang");
        assertEquals("经销商编号：A7015", ((TextView) row.findViewById(R.id.ipoi_agent_number_tv)).getText().toString());
        // ajtOrderCount 5, ajtPickupCount 4 and ajtSubtotal 9 from the served row are combined
        // into this one line.
        assertEquals("艾灸贴：5（提货4，小计9）", ((TextView) row.findViewById(R.id.ipoi_ajt_tv)).getText().toString());
    }
}
