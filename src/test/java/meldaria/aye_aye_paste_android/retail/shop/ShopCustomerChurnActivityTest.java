/*
 * Tests the customer churn list reached from the data kanban. churnPage() opens a shopkeeper's
 * kanban, switches to its customer tab and then to that tab's second inner tab, and returns the
 * customer fragment's view so other tests can reach its blocks. The test follows the churn block's
 * more link and checks a row's phone and last-visit text. It also checks that rows of another day
 * band appear only once that band is picked.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import meldaria.aye_aye_paste_android.retail.shop.record.ShopDataKanbanActivity;
import meldaria.aye_aye_paste_android.retail.shop.record.ShopDataKanbanActivityTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The 2000dp screen height gives the kanban's blocks and list rows room to lay out, so they can be
 * found and clicked.
 */
@Config(qualifiers = "h2000dp")
public class ShopCustomerChurnActivityTest extends AppTestBase {

    /** The data kanban's customer churn page of a shopkeeper's shop. */
    static View churnPage(String mobile, int shopId) {
        ShopDataKanbanActivity kanban = ShopDataKanbanActivityTest.openKanban(mobile, shopId);
        ((ViewGroup) view(kanban, "lay_kanban_tabs")).getChildAt(1).performClick();
        idle();
        // Index 1 in the fragment manager is taken as the customer fragment, which matches the
        // second kanban tab clicked above. The idle before it lets that tab's fragment be added
        // first.
        View customers = kanban.getSupportFragmentManager().getFragments().get(1).getView();
        ((TabLayout) customers.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idle();
        return customers;
    }

    /** The churn block's "more" lists the shop's lost customers with their last visit, those of the band picked above the list. */
    @Test
    public void theChurnBlocksMoreListsTheShopsLostCustomers() {
        // The first entry has no customerDayType and shows at once. The second has type 2 and
        // stays hidden until lay_60 is clicked.
        serve(ApiEndpoints.CUSTOMER_CHURN_LIST_URL, "[{\"shopId\":6458,\"customerNickName\":\"Lost 6458\",\"customerPhone\":\"13866600459\",\"lastConsumedTime\":\"2026-09-01\",\"lastConsumeDay\":\"90天\"},"
                + "{\"shopId\":6458,\"customerDayType\":2,\"customerNickName\":\"Gone 60\"}]");
        churnPage("13866600458", 6458).findViewById(R.id.lay_churn).findViewById(R.id.tv_more).performClick();
        idle();
        Activity churn = next();
        assertSame(ShopCustomerChurnActivity.class, churn.getClass());
        View row = row(view(churn, "view_recycler"), "Lost 6458");
        assertEquals("(13866600459)", ((TextView) row.findViewById(R.id.tv_phone)).getText().toString());
        // The date line joins lastConsumedTime and lastConsumeDay in the form 最近消费：date（days）.
        assertEquals("最近消费：2026-09-01（90天）", ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
        assertFalse(shown(view(churn, "view_recycler")).contains("Gone 60"));
        click(churn, "lay_60");
        idle();
        assertTrue(shown(view(churn, "view_recycler")).contains("Gone 60"));
    }
}
