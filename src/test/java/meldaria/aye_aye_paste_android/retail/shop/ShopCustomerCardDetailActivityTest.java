/*
 * Checks that the churn page's card block leads to ShopCustomerCardDetailActivity, and that a card
 * customer's row shows a placeholder for a blank phone and the card income with a yen sign.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;

public class ShopCustomerCardDetailActivityTest extends AppTestBase {

    /** The churn page's card block "more" lists the shop's card customers with what their cards took in. */
    @Test
    public void theCardBlocksMoreListsTheShopsCardCustomers() {
        // The one customer has an empty phone and an income of 320.0, which the row shows as 无手机号
        // in parentheses and as ¥320.0.
        serve(ApiEndpoints.CUSTOMER_CARD_INCOME_PAGE_URL, "[{\"shopId\":6460,\"nickName\":\"Card 6460\",\"phone\":\"\",\"prepaidIncomeBalanceAmount\":320.0}]");
        ShopCustomerChurnActivityTest.churnPage("13866600460", 6460).findViewById(R.id.lay_card).findViewById(R.id.tv_more).performClick();
        idle();
        Activity cards = next();
        assertSame(ShopCustomerCardDetailActivity.class, cards.getClass());
        View row = row(view(cards, "view_recycler"), "Card 6460");
        assertEquals("(无手机号)", ((TextView) row.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("¥320.0", ((TextView) row.findViewById(R.id.tv_first_type)).getText().toString());
    }
}
