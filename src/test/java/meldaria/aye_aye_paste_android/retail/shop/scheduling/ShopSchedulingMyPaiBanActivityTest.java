package meldaria.aye_aye_paste_android.retail.shop.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.List;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.retail.shop.scheduling.adapter.ShopSchedulingPaibanBanAdapter;
import meldaria.aye_aye_paste_android.xunai.activity.XunaiMyIncomeActivityTest;

import org.junit.Test;

public class ShopSchedulingMyPaiBanActivityTest extends AppTestBase {

    @Test
    public void aClerkSeesTheShopsShiftsAndARestDayInHisOwnSchedule() {
        serve(ApiEndpoints.WORK_HOURS_LIST_URL, "[{\"workHoursId\":2,\"workHoursName\":\"Evening\",\"workHoursColour\":\"#3366FF\",\"workHoursStart\":\"17:00\",\"workHoursEnd\":\"22:00\"}]");
        // the shop's months: the clerk's own (clerkId 7 in his shop list) has today's Evening, another clerk's a rest day
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).format(new java.util.Date());
        serve(ApiEndpoints.CLERK_WORK_LIST_URL, "[{\"shopId\":6913,\"clerkId\":8,\"dayList\":[{\"workDay\":\"" + today + "\",\"isRest\":\"1\"}]},"
                + "{\"shopId\":6913,\"clerkId\":7,\"dayList\":[{\"workDay\":\"" + today + "\",\"isRest\":\"0\",\"workHoursList\":[{\"workHoursId\":2,\"workHoursName\":\"Evening\",\"workHoursColour\":\"#3366FF\"}]}]}]");
        click(XunaiMyIncomeActivityTest.openStore("13866600913", 6913, 3), "lay_my_paiban");
        Activity mine = next();
        assertSame(ShopSchedulingMyPaiBanActivity.class, mine.getClass());

        RecyclerView shifts = view(mine, "rv_ban");
        assertTrue(shown(shifts).contains("Evening"));
        ShopSchedulingPaibanBanAdapter adapter = (ShopSchedulingPaibanBanAdapter) shifts.getAdapter();
        assertEquals("休息", adapter.getItem(adapter.getItemCount() - 1).workHoursName);
        // today, shown selected, carries his shift alone
        List<Calendar.Scheme> marks = ((CalendarView) view(mine, "view_calendar")).getSelectedCalendar().getSchemes();
        assertEquals(1, marks.size());
        assertTrue(marks.get(0).getScheme(), marks.get(0).getScheme().contains("Evening"));
    }
}
