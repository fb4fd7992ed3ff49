/*
 * Checks the shop inventory screens against canned back-office JSON: the stock list reached from
 * the workbench's store tab, the detail of one stock change, and the stock-change list with and
 * without its type filter. Each test serves the JSON for an endpoint before opening a screen,
 * since the screen reads it as it starts. The ids and shopIds in that JSON match the extras or the
 * workbench shop, so the served record is the one the screen asks for. Entries with no tradeType
 * are checked to show their tradeNumber negated, 5 becoming -5.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;
import meldaria.aye_aye_paste_android.xunai.XunaiActivityTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class XunaiInventoryManagerActivityTest extends AppTestBase {

    /** The store page's inventory tile lists the shop's stock with its sales. */
    @Test
    public void theStoresInventoryTileListsTheShopsStock() {
        // The stock record's shopId 6453 is the workbench shop's, so the list opened from that
        // shop finds it; number and last7UseNumber are what the row's two columns must show.
        serve(ApiEndpoints.MY_INVENTORY_URL, "[{\"shopId\":6453,\"specName\":\"Moxa roll 6453\",\"number\":14,\"last7UseNumber\":3,\"totalUseNumber\":40}]");
        XunaiActivity xunai = XunaiActivityTest.openWorkbench("13866600453", "[{\"shopId\":6453,\"shopName\":\"Stock Hall\",\"userShopRole\":1,\"isDefault\":1}]");
        ((ViewGroup) view(xunai, "lay_xunai_tabs")).getChildAt(3).performClick();
        idle();
        click(xunai, "lay_kcgl_item");
        Activity stock = next();
        assertSame(XunaiInventoryManagerActivity.class, stock.getClass());
        View row = row(view(stock, "view_recycler"), "Moxa roll 6453");
        assertEquals("14", ((TextView) row.findViewById(R.id.tv_remaining_stock)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(R.id.tv_last_7_days_sales)).getText().toString());
    }

    /** A stock change that names no trade type opens its detail, its quantity shown as a decrease. */
    @Test
    public void aStockChangeWithoutATradeTypeOpensItsDetail() {
        serve(ApiEndpoints.INVENTORY_LIST_URL, "[{\"id\":71,\"shopId\":6456,\"commodityName\":\"Moxa roll\",\"specName\":\"Box of 10\",\"tradeNumber\":5,\"bizNo\":\"S71\"}]");
        // inventoryLogId 71 is the served change's id and shopId is its shop, so the detail shows
        // that change.
        Activity detail = start(XunaiInventoryDetailActivity.class, new Intent().putExtra("shopId", 6456).putExtra("inventoryLogId", 71));
        assertEquals("Moxa roll", ((TextView) view(detail, "tv_service_product_name")).getText().toString());
        assertEquals("-5", ((TextView) view(detail, "tv_transaction_quantity")).getText().toString());
    }

    /** 库存明细 filtered to 服务消耗, of which the shop has none, shows no rows of the purchases listed before. */
    @Test
    public void theStockChangesFilteredToATypeWithNoneShowNoRows() {
        serve(ApiEndpoints.INVENTORY_LIST_URL, "[{\"id\":72,\"shopId\":6457,\"specName\":\"Moxa roll 6457\",\"tradeType\":1,\"tradeNumber\":8,\"bizNo\":\"S72\"}]");
        Activity changes = start(XunaiInventoryListActivity.class, new Intent().putExtra("shopId", 6457));
        // The recycler is held once and its adapter is read before and after filtering, so both
        // counts are of the same list.
        android.support.v7.widget.RecyclerView rows = ((BasePullToRefreshView) view(changes, "aaol_bptrv")).getRecycler();
        assertEquals(1, rows.getAdapter().getItemCount());
        click(changes, "lay_spinner");
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Position 2 of the popup menu is the 服务消耗 entry, as the spinner text checked below bears
        // out; idle lets the reload finish before the rows are counted.
        menu.performItemClick(null, 2, 2);
        idle();

        assertEquals("服务消耗", ((TextView) view(changes, "filter_type_spinner")).getText().toString());
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view(changes, "ared_empty_tv").getVisibility());
    }

    /** 库存明细 lists a stock change that names no trade type, its quantity shown as a decrease. */
    @Test
    public void theStockChangesListOneWithoutATradeType() {
        serve(ApiEndpoints.INVENTORY_LIST_URL, "[{\"id\":73,\"shopId\":6458,\"specName\":\"Moxa roll 6458\",\"tradeNumber\":5,\"bizNo\":\"S73\"}]");
        Activity changes = start(XunaiInventoryListActivity.class, new Intent().putExtra("shopId", 6458));
        View row = row(view(changes, "aaol_bptrv"), "Moxa roll 6458");
        assertEquals("-5", ((TextView) row.findViewById(R.id.quantity_change_text)).getText().toString());
    }
}
