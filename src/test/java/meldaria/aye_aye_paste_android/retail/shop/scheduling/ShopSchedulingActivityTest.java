/*
 * Drives the shop scheduling screens through their taps, with clerk lists and work hours fed in as
 * JSON bodies, and checks what the month, week and statistics lists show. Each test gets to 排班管理
 * from a workbench or the shop tools, opened by helpers of other test classes, then moves on
 * through next(). The first two tests use clerk lists served for the shop. The last two add a
 * clerk first, then give him a shift on ShopSchedulingAddActivity and read the hours it adds on
 * the 统计 tab. Each test uses its own mobile and shop id, so no test reads the schedule another one
 * saved.
 */
package meldaria.aye_aye_paste_android.retail.shop.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.retail.activity.OrderSettlementTest;
import meldaria.aye_aye_paste_android.retail.shop.ShopNewHomeActivityTest;
import meldaria.aye_aye_paste_android.xunai.XunaiActivityTest;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Every test here runs on a screen 1000dp high, which gives the clerk and shift lists room to lay
 * out the rows that row() and getChildAt() look up.
 */
@Config(qualifiers = "h1000dp")
public class ShopSchedulingActivityTest extends AppTestBase {

    /** ShopSchedulingPaiBanFragment: its ShopSchedulingPaiBanMonthFragment, then its ShopSchedulingPaiBanWeekFragment. */
    @Test
    public void theMonthAndTheWeekListTheShopsClerks() {
        // One clerk with an empty dayList, so he has a row but no shifts; his name is the only
        // text the month and the week lists are checked for.
        serve(ApiEndpoints.CLERK_WORK_LIST_URL, "[{\"shopId\":6702,\"clerkId\":32,\"realName\":\"Master Zhao\",\"dayList\":[]}]");
        // The workbench is opened for a shop list holding just this shop, in role 1 and as
        // default, so the scheduling screen loads the clerks of shop 6702.
        click(XunaiActivityTest.openWorkbench("13866600702", "[{\"shopId\":6702,\"shopName\":\"Week Hall\",\"userShopRole\":1,\"isDefault\":1}]"), "lay_paiban");
        Activity scheduling = next();
        assertTrue(shown(view(scheduling, "rv_assistant")).contains("Master Zhao"));

        // The week radio button swaps the month list out, so rv_week must now be on screen, and
        // not just be filled.
        click(scheduling, "rb_week");
        assertTrue(view(scheduling, "rv_week").isShown());
        assertTrue(shown(view(scheduling, "rv_week")).contains("Master Zhao"));
    }

    /** The week's clerk picked after another is the only one checked (ShopSchedulingPaibanWeekAdapter). */
    @Test
    public void theWeekChecksOnlyTheClerkPickedLast() {
        serve(ApiEndpoints.CLERK_WORK_LIST_URL, "[{\"shopId\":6704,\"clerkId\":33,\"realName\":\"Master Qian\",\"dayList\":[]},"
                + "{\"shopId\":6704,\"clerkId\":34,\"realName\":\"Master Sun\",\"dayList\":[]}]");
        click(XunaiActivityTest.openWorkbench("13866600704", "[{\"shopId\":6704,\"shopName\":\"Pick Hall\",\"userShopRole\":1,\"isDefault\":1}]"), "lay_paiban");
        Activity scheduling = next();
        click(scheduling, "rb_week");
        RecyclerView week = view(scheduling, "rv_week");
        // Each check box is looked up again from its row after idle(), because the adapter may
        // rebind the rows when a box is ticked.
        row(week, "Master Qian").findViewById(R.id.cb_clerk).performClick();
        idle();
        row(week, "Master Sun").findViewById(R.id.cb_clerk).performClick();
        idle();
        // Ticking Sun after Qian must clear Qian's box, so at most one clerk of the week is
        // checked at a time.
        assertFalse(((CheckBox) row(week, "Master Qian").findViewById(R.id.cb_clerk)).isChecked());
        assertTrue(((CheckBox) row(week, "Master Sun").findViewById(R.id.cb_clerk)).isChecked());
    }

    /**
     * A clerk added on the shop's clerk editor (店员管理, 添加店员) is one of the month's clerks on 排班管理, and
     * 新建排班 (ShopSchedulingAddActivity), which asks for a clerk or day before a shift, gives him a shift; his month lists him
     * once, as before. Today's shift given on 排班调整 counts its hours on the week's 统计 (ShopSchedulingStatisticsFragment).
     */
    @Test
    public void aClerkAddedOnTheClerkEditorIsScheduled() {
        // One work hour, Noon from 11:00 to 15:00, which is 4 hours; the hour check at the end
        // rests on this span.
        serve(ApiEndpoints.WORK_HOURS_LIST_URL, "[{\"workHoursId\":3,\"workHoursName\":\"Noon\",\"workHoursColour\":\"#33AA66\",\"workHoursStart\":\"11:00\",\"workHoursEnd\":\"15:00\"}]");
        Activity tools = ShopNewHomeActivityTest.openTools("13866600703", "{\"shopId\":6703,\"shopName\":\"Clerk Hall\",\"userShopRole\":1,\"isDefault\":1}");
        // Master He exists only through the clerk editor, with no clerk list served, so seeing him
        // on 排班管理 shows the editor's clerk reaching the schedule.
        OrderSettlementTest.addClerk(tools, "Master He");

        click(tools, "lay_paiban");
        Activity scheduling = next();
        assertSame(ShopSchedulingActivity.class, scheduling.getClass());
        assertTrue(shown(view(scheduling, "rv_assistant")).contains("Master He"));
        // The title's right button opens 新建排班, the screen that gives shifts.
        click(scheduling, "view_simple_title_lin_right");
        Activity add = next();
        RecyclerView shifts = view(add, "rv_ban");
        // In the shift list, child 0 holds the rest entry (its tv_rest is tapped in the other
        // scheduling test), so child 1 is the Noon shift served above.
        shifts.getChildAt(1).findViewById(R.id.lay_ban).performClick();
        // A shift tapped before any clerk or day is picked is refused with this toast and is not
        // given.
        assertEquals("请选择员工或日期", ShadowToast.getTextOfLatestToast());
        row(view(add, "rv_week"), "Master He").findViewById(R.id.cb_clerk).performClick();
        shifts.getChildAt(1).findViewById(R.id.lay_ban).performClick();
        // Picking the clerk and then the shift leaves the screen open; only the save button below
        // finishes it.
        assertFalse(add.isFinishing());
        click(add, "view_simple_title_lin_right");
        // Saving gives the 保存成功 toast and then finishes the screen.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        click(scheduling, "view_simple_title_lin_right");
        // A second 新建排班 lists one clerk: Master He appears once, not twice, after his shift has
        // been saved.
        assertEquals(1, ((RecyclerView) view(next(), "rv_week")).getAdapter().getItemCount());

        click(tools, "lay_paiban");
        scheduling = next();
        assertTrue(shown(view(scheduling, "rv_assistant")).contains("Master He"));
        // btn_change opens 排班调整, which is again ShopSchedulingAddActivity, with today's shifts to
        // adjust.
        click(scheduling, "btn_change");
        add = next();
        row(view(add, "rv_week"), "Master He").findViewById(R.id.cb_clerk).performClick();
        ((RecyclerView) view(add, "rv_ban")).getChildAt(1).findViewById(R.id.lay_ban).performClick();
        click(add, "view_simple_title_lin_right");
        click(tools, "lay_paiban");
        scheduling = next();
        // The 统计 radio button shows rv_statistic, whose rows give each clerk's total hours in
        // tv_hour.
        click(scheduling, "rb_tongji");
        // His Noon shift (4 hours) counts on each day of the week from today on.
        int hours = Integer.parseInt(((TextView) row(view(scheduling, "rv_statistic"), "Master He").findViewById(R.id.tv_hour)).getText().toString());
        // The hour total is the assertion's message, so a failing run shows the number; with three
        // days left in the week, for example, 3 × 4 gives 12, which passes.
        assertTrue(String.valueOf(hours), hours > 0 && hours % 4 == 0);
    }

    /** A shift given on 排班调整 (ShopSchedulingAddActivity) stays given when the screen is left and come back to before it is saved. */
    @Test
    public void aShiftGivenStaysWhenTheAdjustmentIsLeftAndResumed() {
        // Dusk runs from 17:00 to 21:00, also 4 hours, so the same multiple-of-4 check applies
        // below.
        serve(ApiEndpoints.WORK_HOURS_LIST_URL, "[{\"workHoursId\":4,\"workHoursName\":\"Dusk\",\"workHoursColour\":\"#3366AA\",\"workHoursStart\":\"17:00\",\"workHoursEnd\":\"21:00\"}]");
        Activity tools = ShopNewHomeActivityTest.openTools("13866600705", "{\"shopId\":6705,\"shopName\":\"Dusk Hall\",\"userShopRole\":1,\"isDefault\":1}");
        OrderSettlementTest.addClerk(tools, "Master Wu");
        click(tools, "lay_paiban");
        click(next(), "btn_change");
        Activity add = next();
        row(view(add, "rv_week"), "Master Wu").findViewById(R.id.cb_clerk).performClick();
        ((RecyclerView) view(add, "rv_ban")).getChildAt(1).findViewById(R.id.lay_ban).performClick();
        // The screen is paused and resumed after the shift is given but before it is saved; idle()
        // then lets the queued resume work run, so a reload on resume that dropped the pick would
        // leave no hours to count.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(add);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(add);
        idle();
        // Only now is the adjustment saved, so the hours read below come from the pick made before
        // the pause.
        click(add, "view_simple_title_lin_right");
        click(tools, "lay_paiban");
        Activity scheduling = next();
        click(scheduling, "rb_tongji");
        int hours = Integer.parseInt(((TextView) row(view(scheduling, "rv_statistic"), "Master Wu").findViewById(R.id.tv_hour)).getText().toString());
        // Any hours that survive the pause show as a positive multiple of Dusk's 4 hours.
        assertTrue(String.valueOf(hours), hours > 0 && hours % 4 == 0);
    }
}
