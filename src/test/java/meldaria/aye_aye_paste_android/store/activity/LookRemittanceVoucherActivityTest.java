/*
 * Drives the sales list through to a sale's voucher gallery. A one-sale list is served, the sale
 * row opens its detail, the detail's more link opens the voucher grid, and a tap on the last
 * picture starts a preview. Each step works on the activity that next() returns after the click
 * before it, so the clicks must run in this order.
 */
package meldaria.aye_aye_paste_android.store.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LookRemittanceVoucherActivityTest extends AppTestBase {

    /** A sale with more than three vouchers opens them all (LookRemittanceVoucherActivity); a tap previews that picture. */
    @Test
    public void aSaleShowsAllItsVouchersAndATapPreviewsOne() {
        server().serveList(ApiEndpoints.ALREADY_SELL_LIST_URL, new JsonParser().parse("[{\"SellOrderNo\":\"MS9466\",\"Quantity\":1,\"OrderState\":2,"
                + "\"VoucherArray\":[\"http://v/1.png\",\"http://v/2.png\",\"http://v/3.png\",\"http://v/9466.png\"]}]").getAsJsonArray());
        signIn("13800009466");
        Activity sales = start(SellCurrencyListActivity.class, null);
        ViewPager pager = view(sales, "ascl_vp");
        Fragment all = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        row(all.getView(), "订单号:MS9466").findViewById(R.id.iab_rl).performClick();
        Activity detail = next();
        click(detail, "amdl_more_tv");
        Activity vouchers = next();
        assertSame(LookRemittanceVoucherActivity.class, vouchers.getClass());
        RecyclerView grid = view(vouchers, "alrv_rv");
        assertEquals(4, grid.getAdapter().getItemCount());
        // Adapter position 3 is the fourth and last voucher. The grid must already have laid that
        // row out, or findViewHolderForAdapterPosition would return null.
        grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ilrv_iv).performClick();
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://v/9466.png", preview.getStringExtra("url"));
    }
}
