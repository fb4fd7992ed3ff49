/*
 * Opens the deduction amount screen and follows its history link. The history must list each
 * served record with its note, time and amount, and hide the empty notice when a row is present.
 * Its head must show the served balance.
 */
package meldaria.aye_aye_paste_android.store.activity.new_dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;

public class HistoryDeductionAmountActivityTest extends AppTestBase {

    /** The deduction amount's history link opens the records of its type: each deduction's note, time and amount. */
    @Test
    public void theHistoryListsTheDeductionsOfItsType() {
        serve(ApiEndpoints.DEDUCT_AMOUNT_URL, "{\"balance\":125}");
        serve(ApiEndpoints.DEDUCT_AMOUNT_PAGE_URL, "{\"hasNextPage\":false,\"list\":[{\"remark\":\"Deduct 9541\",\"tradeType\":1,\"tradeAmount\":30,\"tradeTime\":\"2026-12-01 10:00:00\",\"orderCode\":\"DK9541\"}]}");
        signIn("13800009541");
        Activity deduction = start(DeductionAmountActivity.class, null);
        click(deduction, "ada_history_tv");
        Activity history = next();
        assertSame(HistoryDeductionAmountActivity.class, history.getClass());
        // The history link passes deductType 0; the default of -1 makes a missing extra fail the
        // check.
        assertEquals(0, history.getIntent().getIntExtra("deductType", -1));
        View row = row(view(history, "anda_bptrv"), "Deduct 9541");
        assertTrue(shown(row), shown(row).contains("2026-12-01 10:00:00") && shown(row).contains("30"));
        // One served record means the empty notice stays GONE.
        assertEquals(View.GONE, view(history, "anda_empty_tv").getVisibility());
    }

    /** The history's head shows the balance of its deduction type. */
    @Test
    public void theHistoryShowsTheBalanceOfItsType() {
        serve(ApiEndpoints.DEDUCT_AMOUNT_URL, "{\"balance\":318}");
        // An empty list isolates the head, so only the balance answer can put 318 there.
        serve(ApiEndpoints.DEDUCT_AMOUNT_PAGE_URL, "{\"hasNextPage\":false,\"list\":[]}");
        signIn("13800009542");
        click(start(DeductionAmountActivity.class, null), "ada_history_tv");
        Activity history = next();
        // The looper is drained first so that any answer still queued has reached the head before
        // the head is read.
        idle();
        assertEquals("318", ((TextView) view(history, "anda_sum_amount_tv")).getText().toString());
    }
}
