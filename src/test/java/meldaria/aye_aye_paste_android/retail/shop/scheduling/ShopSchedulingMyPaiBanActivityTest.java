package meldaria.aye_aye_paste_android.retail.shop.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.retail.shop.scheduling.adapter.ShopSchedulingPaibanBanAdapter;
import meldaria.aye_aye_paste_android.xunai.activity.XunaiMyIncomeActivityTest;

import org.junit.Test;

public class ShopSchedulingMyPaiBanActivityTest extends AppTestBase {

    @Test
    public void aClerkSeesTheShopsShiftsAndARestDayInHisOwnSchedule() {
        serve(ApiEndpoints.WORK_HOURS_LIST_URL, "[{\"workHoursId\":2,\"workHoursName\":\"Evening\",\"workHoursColour\":\"#3366FF\",\"workHoursStart\":\"17:00\",\"workHoursEnd\":\"22:00\"}]");
        click(XunaiMyIncomeActivityTest.openStore("13866600913", 6913, 3), "lay_my_paiban");
        Activity mine = next();
        assertSame(ShopSchedulingMyPaiBanActivity.class, mine.getClass());

        RecyclerView shifts = view(mine, "rv_ban");
        assertTrue(shown(shifts).contains("Evening"));
        ShopSchedulingPaibanBanAdapter adapter = (ShopSchedulingPaibanBanAdapter) shifts.getAdapter();
        assertEquals("休息", adapter.getItem(adapter.getItemCount() - 1).workHoursName);
    }
}
