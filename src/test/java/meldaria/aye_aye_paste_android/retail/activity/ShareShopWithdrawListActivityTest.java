/*
 * Checks how a paid share-shop withdrawal is confirmed as received. The test signs in, serves one
 * withdrawal record, and opens the list through the share shop's "提现明细" link. It then taps the
 * row's confirm control and looks the row up again. The row must then show "提现成功" and no longer
 * show the confirm control.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;

/**
 * The share shop's withdrawals (ShareShopWithdrawListActivity, from the share shop's "提现明细"): a paid one is confirmed as received, and its buttons go.
 */
public class ShareShopWithdrawListActivityTest extends AppTestBase {

    @Test
    public void aPaidWithdrawalIsConfirmedAsReceived() {
        signIn("13855509921");
        // The single record has withdrawalStatus 3, which is the state in which the row is
        // expected to offer isw_sure_rl. The test taps that control below.
        serve(ApiEndpoints.ORDER_PAGE, "[{\"id\":99211,\"realName\":\"Sun Li 9921\",\"agentNumber\":\"AG9921\",\"amount\":150,\"withdrawalStatus\":3}]");
        click(start(MyShareShopActivity.class, null), "amss_mingxi_tv");
        Activity list = next();
        assertEquals(ShareShopWithdrawListActivity.class, list.getClass());
        View row = row(view(list, "asw_rv"), "Sun Li 9921");
        row.findViewById(R.id.isw_sure_rl).performClick();
        // idle() lets the confirm request and the list update finish before the row is read again.
        idle();

        // The row is looked up again rather than reusing the earlier View, because the list may
        // rebind its rows once the status changes.
        row = row(view(list, "asw_rv"), "Sun Li 9921");
        assertEquals("提现成功", ((TextView) row.findViewById(R.id.isw_status_tv)).getText().toString());
        assertFalse(row.findViewById(R.id.isw_sure_rl).isShown());
    }
}
