package meldaria.aye_aye_paste_android.store.activity;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;

public class InventoryManageActivityTest extends AppTestBase {

    /** The stock screen's retail stock: its consume records (RetailConsumeRecordActivity), a dealer's detail (RetailConsumeRecordDetailActivity) and the convert records (RetailConvertRecordActivity). */
    @Test
    public void theRetailStockOpensTheConsumeAndConvertRecordsTheServerKeeps() {
        serve(ApiEndpoints.STOCK_CONSUME_STAFF_LIST_URL, "[{\"staffId\":9401,\"realName\":\"Wu 9401\",\"phone\":\"139\",\"totalConsume\":7,\"userCode\":\"D9401\"}]");
        serve(ApiEndpoints.STOCK_CONSUME_LOG_URL, "[{\"staffId\":9401,\"orderCode\":\"XS9401\",\"shopName\":\"Elm shop 9401\",\"consumeNum\":3}]");
        serve(ApiEndpoints.STOCK_CONSUME_STAFF_URL, "{\"staffId\":9401,\"realName\":\"Wu 9401\",\"phone\":\"139\",\"userCode\":\"D9401\",\"totalConsume\":7}");
        serve(ApiEndpoints.STOCK_EXCHANGE_LIST_URL, "[{\"quantity\":4,\"orderNumber\":\"LS9401\"}]");
        signIn("13800009401");
        Activity stock = start(InventoryManageActivity.class, null);
        click(stock, "aim_retail_inventory_rl");
        Activity retail = next();
        click(retail, "ari_consume_record_tv");
        Activity consume = next();
        assertSame(RetailConsumeRecordActivity.class, consume.getClass());
        row(view(consume, "arcr_bptrv"), "Wu 9401   139").findViewById(R.id.ircr_ll).performClick();
        Activity detail = next();
        assertSame(RetailConsumeRecordDetailActivity.class, detail.getClass());
        String shown = shown(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Wu 9401   139") && shown.contains("Elm shop 9401"));

        click(retail, "ari_convert_record_tv");
        Activity convert = next();
        assertSame(RetailConvertRecordActivity.class, convert.getClass());
        assertTrue(shown(convert.getWindow().getDecorView()).contains("流水号：LS9401"));
    }
}
