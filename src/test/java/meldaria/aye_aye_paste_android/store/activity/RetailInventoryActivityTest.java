/*
 * Tests retail stock conversion from the stock screen. The served stock is shown as it is, zero or
 * a count too large is refused with the same toast, and a valid count is added to the shown stock.
 * The conversion is then listed in the records of the user who made it. Signing in as another user
 * afterwards checks that this user sees the served stock and none of the first user's records.
 */
package meldaria.aye_aye_paste_android.store.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RetailInventoryActivityTest extends AppTestBase {

    /**
     * The stock screen's retail stock (RetailInventoryActivity) shows the kept stock and refuses a conversion of no boxes; a conversion of 5 adds to it
     * and is listed in its records (RetailConvertRecordActivity), the converter's alone.
     */
    @Test
    public void theRetailStockShowsAndRefusesAConversionOfNothing() {
        serve(ApiEndpoints.AAT_GET_STOCK_URL, "{\"stock\":9465}");
        signIn("13800009465");
        Activity stock = start(InventoryManageActivity.class, null);
        click(stock, "aim_retail_inventory_rl");
        Activity retail = next();
        assertSame(RetailInventoryActivity.class, retail.getClass());
        assertEquals("9465", ((TextView) view(retail, "ari_stock_tv")).getText().toString());
        // A count of 0 boxes gets the 请输入正确数字! toast and converts nothing.
        type(retail, "ari_quantity_et", "0");
        click(retail, "ari_convert_tv");
        assertEquals("请输入正确数字!", ShadowToast.getTextOfLatestToast());
        type(retail, "ari_quantity_et", "5");
        click(retail, "ari_convert_tv");
        idle();
        // Served stock 9465 plus the 5 converted shows 9470.
        assertEquals("9470", ((TextView) view(retail, "ari_stock_tv")).getText().toString());
        click(retail, "ari_convert_record_tv");
        Activity records = next();
        String listed = shown(records.getWindow().getDecorView());
        // Each record needs a real serial number after 流水号：; the literal null would mean it was
        // never filled in.
        assertTrue(listed, listed.contains("转换为新零售库存数量：5\n流水号：") && !listed.contains("流水号：null"));

        // A different user still sees the served 9465 and none of the first user's conversion
        // records.
        signIn("13800009466");
        click(start(InventoryManageActivity.class, null), "aim_retail_inventory_rl");
        Activity others = next();
        assertEquals("9465", ((TextView) view(others, "ari_stock_tv")).getText().toString());
        click(others, "ari_convert_record_tv");
        assertFalse(shown(next().getWindow().getDecorView()).contains("转换为新零售库存数量：5"));
    }

    @Test
    public void aCountTooLongForANumberIsRefusedAndTheStockStays() {
        serve(ApiEndpoints.AAT_GET_STOCK_URL, "{\"stock\":9468}");
        signIn("13800009468");
        click(start(InventoryManageActivity.class, null), "aim_retail_inventory_rl");
        Activity retail = next();
        // Eleven nines is far past the int range of 2,147,483,647; it gets the same toast and
        // leaves 9468 unchanged.
        type(retail, "ari_quantity_et", "99999999999");
        click(retail, "ari_convert_tv");
        assertEquals("请输入正确数字!", ShadowToast.getTextOfLatestToast());
        assertEquals("9468", ((TextView) view(retail, "ari_stock_tv")).getText().toString());
    }
}
