/*
 * Checks the upgrade guide reached from a shop's workbench. The type list comes from one endpoint
 * and each type's advice from another. Clicking a type's row must open a detail that shows that
 * type's tip, its guide text, and the base and advanced plans in two lists. The second test serves
 * two types to make sure each row opens its own advice.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.xunai.XunaiActivityTest;

import org.junit.Test;

public class XunaiUpOrderListActivityTest extends AppTestBase {

    @Test
    public void theUpgradeGuideListsItsTypesAndOneShowsItsAdvice() {
        // The type list carries only a code and a display name, and the row is found by the name.
        serve(ApiEndpoints.UPGRADE_TYPE_LIST_URL, "[{\"upgradeTypeCode\":\"QX\",\"upgradeTypeName\":\"Tired customers\"}]");
        // The items reply is a single object here, with basePlans as one object and advancedPlans
        // as an array. Its upgradeTypeName differs from the list's name; the detail takes its tip
        // and guide from this reply.
        serve(ApiEndpoints.UPGRADE_ITEMS_URL, "{\"upgradeTypeCode\":\"QX\",\"shopId\":6914,\"upgradeTypeName\":\"气虚质\",\"commendTips\":\"Offer the warm package\","
                + "\"upgradeGuide\":\"Ask about sleep first\",\"basePlans\":{\"itemsId\":5,\"itemsName\":\"Warm moxa\"},"
                + "\"advancedPlans\":[{\"itemsId\":6,\"itemsName\":\"Deep moxa\",\"itemSummary\":\"Ninety minutes\"}]}");
        click(XunaiActivityTest.openWorkbench("13866600914", "[{\"shopId\":6914,\"shopName\":\"Up Hall\",\"userShopRole\":1,\"isDefault\":1}]"), "lay_sdzy");
        Activity list = next();
        assertSame(XunaiUpOrderListActivity.class, list.getClass());
        row(view(list, "rv_list"), "Tired customers").findViewById(R.id.lay_root).performClick();
        Activity detail = next();

        assertSame(XunaiUpOrderDetailActivity.class, detail.getClass());
        assertEquals("Offer the warm package", ((TextView) view(detail, "tv_tip")).getText().toString());
        assertEquals("Ask about sleep first", ((TextView) view(detail, "tv_content")).getText().toString());
        // The base plan's name shows in the first list, and the advanced plan's summary in the
        // second.
        assertTrue(shown(view(detail, "rv_list_1")).contains("Warm moxa"));
        assertTrue(shown(view(detail, "rv_list_2")).contains("Ninety minutes"));
    }

    /** With the back office's advice for two customer types, each type opens its own. */
    @Test
    public void eachUpgradeTypeOpensItsOwnAdvice() {
        serve(ApiEndpoints.UPGRADE_TYPE_LIST_URL, "[{\"upgradeTypeCode\":\"QX\",\"upgradeTypeName\":\"Tired customers\"},{\"upgradeTypeCode\":\"QY\",\"upgradeTypeName\":\"Sad customers\"}]");
        // Here the items reply is an array of two entries, so the detail must pick the entry whose
        // code matches the row clicked.
        serve(ApiEndpoints.UPGRADE_ITEMS_URL, "[{\"upgradeTypeCode\":\"QX\",\"shopId\":6915,\"upgradeTypeName\":\"气虚质\",\"commendTips\":\"Offer the warm package\",\"basePlans\":{\"itemsId\":5}},"
                + "{\"upgradeTypeCode\":\"QY\",\"shopId\":6915,\"upgradeTypeName\":\"气郁质\",\"commendTips\":\"Offer the calm package\",\"basePlans\":{\"itemsId\":7}}]");
        click(XunaiActivityTest.openWorkbench("13866600915", "[{\"shopId\":6915,\"shopName\":\"Up Hall\",\"userShopRole\":1,\"isDefault\":1}]"), "lay_sdzy");
        Activity list = next();
        row(view(list, "rv_list"), "Sad customers").findViewById(R.id.lay_root).performClick();
        assertEquals("Offer the calm package", ((TextView) view(next(), "tv_tip")).getText().toString());
        // Opening the types in the reverse of their list order checks that the match does not just
        // take the first entry.
        row(view(list, "rv_list"), "Tired customers").findViewById(R.id.lay_root).performClick();
        assertEquals("Offer the warm package", ((TextView) view(next(), "tv_tip")).getText().toString());
    }
}
