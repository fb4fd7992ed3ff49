/*
 * Opens a tester's details from intent extras and chooses the times-card option in the order-kind
 * dialog. It then checks the extras of the hand-order activity that opens.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.personal.device.activity.TesterDetailsActivity;
import meldaria.aye_aye_paste_android.retail.activity.OpenHandOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A tester's "open order" asks the kind of order in the SelectOpenOrderDialog and opens it for the tester. */
public class SelectOpenOrderDialogTest extends AppTestBase {

    @Test
    public void theTimesCardChosenOpensATimesCardOrderForTheTester() throws Exception {
        signIn("13711007681");
        // shopId is passed as the string "7681" but must be read back from the order's intent as
        // the int 7681.
        Activity details = start(TesterDetailsActivity.class, new Intent().putExtra("shopId", "7681")
                .putExtra("json", "{\"id\":\"7682\",\"userId\":7683,\"patientName\":\"Sun Li\",\"patientPhone\":\"13900007682\"}"));
        click(details, "tv_to_open");
        click(ShadowDialog.getLatestDialog(), "lay_ck");

        Activity order = next();
        assertSame(OpenHandOrderActivity.class, order.getClass());
        assertEquals(3, order.getIntent().getIntExtra("orderType", 0));
        assertEquals(7681, order.getIntent().getIntExtra("shopId", 0));
        // The user extra joins the tester's patient name, phone and userId with & signs, in that
        // order. The times-card choice gives orderType 3.
        assertEquals("Sun Li&13900007682&7683", order.getIntent().getStringExtra("user"));
    }
}
