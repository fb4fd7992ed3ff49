/*
 * Tests that a clerk's own schedule (我的排班) shows only the shift the owner saved for him.
 * workbench() signs one account in and opens its workbench from MainActivity. The single test
 * registers an owner and a clerk account, serves each its own shop data, and saves shifts as the
 * owner on 排班调整. It then signs in as the clerk and reads the shift list and calendar marks of
 * ShopSchedulingMyPaiBanActivity.
 */
package meldaria.aye_aye_paste_android.retail.shop.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.List;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.retail.shop.scheduling.adapter.ShopSchedulingPaibanBanAdapter;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Every test here runs on a screen 1000dp high, so the shift and clerk lists lay out the rows the
 * test taps.
 */
@Config(qualifiers = "h1000dp")
public class ShopSchedulingMyPaiBanActivityTest extends AppTestBase {

    /** The shop's workbench of the user signed in, with the shop list served for him alone. */
    static Activity workbench(String mobile) {
        // Every account in these tests shares this password, the one register() is given below.
        login(mobile, "Abc12345");
        Activity main = start(MainActivity.class, null);
        // The workbench is reached through the navigator from the main view pager, and then taken
        // up with next() as the screen started last.
        ActivityNavigator.openXunai(main, view(main, "main_vp"));
        return next();
    }

    /** The owner gives the clerk today's Evening and another clerk a rest day on 排班调整; the clerk's 我的排班 shows his shift alone. */
    @Test
    public void aClerkSeesTheShiftSavedForHimInHisOwnSchedule() {
        // A single work hour, Evening from 17:00 to 22:00; its name is what the clerk's own
        // schedule is checked for.
        serve(ApiEndpoints.WORK_HOURS_LIST_URL, "[{\"workHoursId\":2,\"workHoursName\":\"Evening\",\"workHoursColour\":\"#3366FF\",\"workHoursStart\":\"17:00\",\"workHoursEnd\":\"22:00\"}]");
        // Two clerks of shop 6913: Qian as clerk 7, who gets the Evening shift, and Sun as clerk
        // 8, who gets the rest day.
        serve(ApiEndpoints.CLERK_WORK_LIST_URL, "[{\"shopId\":6913,\"clerkId\":7,\"realName\":\"Master Qian\",\"dayList\":[]},{\"shopId\":6913,\"clerkId\":8,\"realName\":\"Master Sun\",\"dayList\":[]}]");
        register("13866600914", "Abc12345");
        register("13866600913", "Abc12345");
        // The owner's shop data: role 1 in shop 6913, with the mobile that ties this body to the
        // owner's sign-in.
        serve(ApiEndpoints.MY_SHOP_URL, "{\"mobile\":\"13866600914\",\"clerkLevel\":2,\"shopList\":[{\"shopId\":6913,\"shopName\":\"Hall 6913\",\"userShopRole\":1,\"isDefault\":1}]}");
        // The clerk's shop data: role 3 with clerkId 7, so this account is Master Qian of the
        // served clerk list.
        serve(ApiEndpoints.MY_SHOP_URL, "{\"mobile\":\"13866600913\",\"shopList\":[{\"shopId\":6913,\"shopName\":\"Hall 6913\",\"userShopRole\":3,\"clerkId\":7,\"isDefault\":1}]}");
        click(workbench("13866600914"), "lay_paiban");
        click(next(), "btn_change");
        Activity add = next();
        RecyclerView clerks = view(add, "rv_week"), shifts = view(add, "rv_ban");
        row(clerks, "Master Qian").findViewById(R.id.cb_clerk).performClick();
        // Child 1 of the shift list is the Evening hour; idle() lets this pick settle before the
        // next clerk is ticked.
        shifts.getChildAt(1).findViewById(R.id.lay_ban).performClick();
        idle();
        row(clerks, "Master Sun").findViewById(R.id.cb_clerk).performClick();
        // Child 0 is the rest entry, and its tv_rest gives Sun a rest day rather than a shift.
        shifts.getChildAt(0).findViewById(R.id.tv_rest).performClick();
        click(add, "view_simple_title_lin_right");

        // Signing in as the clerk happens after the owner's save, so his schedule loads the saved
        // shifts.
        Activity store = workbench("13866600913");
        ((ViewGroup) view(store, "lay_xunai_tabs")).getChildAt(3).performClick();
        idle();
        click(store, "lay_my_paiban");
        Activity mine = next();
        assertSame(ShopSchedulingMyPaiBanActivity.class, mine.getClass());
        RecyclerView own = view(mine, "rv_ban");
        assertTrue(shown(own).contains("Evening"));
        ShopSchedulingPaibanBanAdapter adapter = (ShopSchedulingPaibanBanAdapter) own.getAdapter();
        // The adapter's last item is the 休息 (rest) entry, so the Evening shift checked above comes
        // before it in the list.
        assertEquals("休息", adapter.getItem(adapter.getItemCount() - 1).workHoursName);
        // today, shown selected, carries his shift alone
        List<Calendar.Scheme> marks = ((CalendarView) view(mine, "view_calendar")).getSelectedCalendar().getSchemes();
        // The date picked is today, so it must carry one mark: Qian's Evening, and not Sun's rest
        // day or any other clerk's shift.
        assertEquals(1, marks.size());
        assertTrue(marks.get(0).getScheme(), marks.get(0).getScheme().contains("Evening"));
    }
}
