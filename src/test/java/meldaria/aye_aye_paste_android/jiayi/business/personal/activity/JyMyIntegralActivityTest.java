package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.JiaYiActivity;

import com.haibin.calendarview.CalendarView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The coins screen (JyMyIntegralActivity): signing in, the month's sign-ins (CalendarDialog) and the coins' detail (JyIntegralDetailActivity). */
public class JyMyIntegralActivityTest extends JiaYiTestBase {

    /** 我的 of the courses, opened for the user signed in last. */
    private static Activity personal() {
        Activity jiayi = start(JiaYiActivity.class, null);
        click(jiayi, "rb_personal");
        return jiayi;
    }

    /**
     * The sign-in adds its 2 coins to the user's coins on 甲乙币 and 我的, marks its day on its month only and is listed in the coins' detail, and
     * changes no other user's.
     */
    @Test
    public void signingInTodayCountsTheDayAddsItsCoinsAndTheDetailListsTheChanges() {
        signIn("13800800101");
        serveCourses("getUserIntegralInfo", "{\"userPointInfo\":{\"totalPoint\":40,\"awardPoint\":15}}");
        serveCourses("getUserInfo", "{\"totalCredit\":0,\"totalPoint\":40,\"totalCoupon\":0}");
        Activity jiayi = personal();
        assertEquals("40", text(jiayi, "fjp_integral_tv"));
        click(jiayi, "fjp_integral_rl");
        Activity coins = next();
        assertEquals(JyMyIntegralActivity.class, coins.getClass());

        assertEquals("40", text(coins, "ajmi_integral_tv"));
        assertEquals("0", text(coins, "ajmi_middle_tv"));
        assertEquals("签到", text(coins, "ajmi_si_status_hint_tv"));
        click(coins, "ajmi_look_si_detail_tv");
        Dialog before = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) before.findViewById(R.id.am_year_mon_tv)).getText().toString().endsWith("月"));
        assertFalse(((CalendarView) before.findViewById(R.id.am_cv)).getSelectedCalendar().hasScheme());
        before.dismiss();
        click(coins, "ajmi_si_status_ll");
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已签到", text(coins, "ajmi_si_status_hint_tv"));
        assertEquals("42", text(coins, "ajmi_integral_tv"));
        assertEquals("1", text(coins, "ajmi_middle_tv"));
        assertEquals("再签6天即可获得15个甲乙币!", text(coins, "ajmi_award_tv"));
        click(coins, "ajmi_look_si_detail_tv");
        Dialog calendar = ShadowDialog.getLatestDialog();
        CalendarView month = calendar.findViewById(R.id.am_cv);
        int today = month.getCurDay();
        assertTrue(month.getSelectedCalendar().hasScheme());
        click(calendar, "dc_left_iv");
        month.scrollToCalendar(month.getSelectedCalendar().getYear(), month.getSelectedCalendar().getMonth(), today);
        assertFalse(month.getSelectedCalendar().hasScheme());
        calendar.dismiss();
        click(coins, "ajmi_look_integral_detail_tv");
        Activity detail = next();
        assertEquals(JyIntegralDetailActivity.class, detail.getClass());
        assertTrue(shown(view(detail, "ajid_bptrv")).startsWith("签到\n"));
        assertTrue(shown(view(detail, "ajid_bptrv")).contains("+2"));
        jiayi.finish();
        assertEquals("42", text(personal(), "fjp_integral_tv"));

        // the courses page's first reads still carry the last user's token while its login renews it (JiaYiPresenter.laiaiapplogin)
        signIn("13800800103");
        click(personal(), "fjp_integral_rl");
        assertEquals("40", text(next(), "ajmi_integral_tv"));
        assertEquals("40", text(personal(), "fjp_integral_tv"));
        click(personal(), "fjp_integral_rl");
        click(next(), "ajmi_look_integral_detail_tv");
        assertFalse(shown(view(next(), "ajid_bptrv")).contains("签到"));
    }
}
