/*
 * Exercises entries on the shopkeeper's home page of the workbench. These are the feedback form,
 * the cost statistics list with its question sheet, and the menu that switches a shopkeeper who is
 * also a supervisor to the supervisor's pages. Each test opens the workbench for one default shop,
 * serves the replies it needs, and reads state through views, toasts and the fragment manager. The
 * cost tests reopen a sheet from the list activity still held, to check the answers kept after
 * submit.
 */
package meldaria.aye_aye_paste_android.xunai.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;
import meldaria.aye_aye_paste_android.xunai.XunaiActivityTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class XunaiHomeFragmentTest extends AppTestBase {

    /**
     * Opens the workbench for a single default shop with role 1, named after its id.
     */
    static XunaiActivity openShop(String mobile, int shopId) {
        return XunaiActivityTest.openWorkbench(mobile, "[{\"shopId\":" + shopId + ",\"shopName\":\"Home " + shopId + "\",\"userShopRole\":1,\"isDefault\":1}]");
    }

    /** From the workbench's home page, XunaiHomeFragment: XunaiFeedbackActivity. */
    @Test
    public void aShopkeepersFeedbackNeedsContentAndIsSent() {
        XunaiActivity xunai = openShop("13866600401", 6401);
        click(xunai, "lay_wytc");
        Activity feedback = next();

        // Empty content is refused with a toast and the form stays open. After typing, submit
        // succeeds and finishes the form.
        click(feedback, "tv_submit");
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        type(feedback, "edt_feedback", "The lamp in room 2 is broken");
        click(feedback, "tv_submit");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    /**
     * XunaiCostStatisticsListActivity and a sheet of it, XunaiCostStatisticsActivity; an answer takes only a decimal number, and the sheet submitted is
     * listed as submitted when the list opens again.
     */
    @Test
    public void aCostSheetFilledInIsSavedAndShowsItsAnswers() {
        // One cost sheet with status 0, which shows as not submitted. Its questions come from a
        // second endpoint whose reply carries the same sheet id, 77.
        serve(ApiEndpoints.COST_STATISTICS_LIST_URL, "[{\"shopId\":6402,\"id\":77,\"title\":\"May costs\",\"costStatus\":0,\"createDate\":\"2024-05-31\"}]");
        serve(ApiEndpoints.COST_QUESTION_LIST_URL, "{\"id\":77,\"uncontrollableQuestionList\":[{\"question\":\"Rent\",\"questionCode\":\"rent\",\"tipText\":\"per month\"},{\"question\":\"Water\",\"questionCode\":\"water\"}]}");
        XunaiActivity xunai = openShop("13866600402", 6402);
        click(xunai, "lay_mycbtj");
        Activity list = next();
        RecyclerView rows = view(list, "view_recycler");
        assertEquals("May costs", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("未提交", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_state)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.lay_root).performClick();
        Activity sheet = next();
        RecyclerView questions = view(sheet, "view_recycler");
        assertEquals("Rent", ((TextView) questions.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // the answer is typed key by key: a letter is not taken
        TextView rent = questions.getChildAt(0).findViewById(R.id.edt_value);
        // Keys 1, A, 2, 0, 0, point, 0, 5 go in as down and up events; with the A dropped, the
        // answer is 1200.05.
        for (int key : new int[]{KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_5}) {
            rent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            rent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertEquals("1200.05", rent.getText().toString());
        ((TextView) questions.getChildAt(1).findViewById(R.id.edt_value)).setText("0");
        click(sheet, "tv_submit");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Reopens the sheet from the same list activity, and both answers must come back as saved.
        rows.getChildAt(0).findViewById(R.id.lay_root).performClick();
        RecyclerView again = view(next(), "view_recycler");
        assertEquals("1200.05", ((TextView) again.getChildAt(0).findViewById(R.id.edt_value)).getText().toString());
        assertEquals("0", ((TextView) again.getChildAt(1).findViewById(R.id.edt_value)).getText().toString());

        // A fresh list opened from the home page must show the sheet as submitted.
        click(xunai, "lay_mycbtj");
        assertEquals("已提交", ((TextView) ((RecyclerView) view(next(), "view_recycler")).getChildAt(0).findViewById(R.id.tv_state)).getText().toString());
    }

    /** An answer typed as "5." whose 5 is taken back leaves a lone point, and a 7 typed before it is the answer saved. */
    @Test
    public void aCostAnswerLeftAsALonePointTakesTheDigitTypedBeforeIt() {
        serve(ApiEndpoints.COST_STATISTICS_LIST_URL, "[{\"shopId\":6404,\"id\":78,\"title\":\"June costs\",\"costStatus\":0,\"createDate\":\"2024-06-30\"}]");
        serve(ApiEndpoints.COST_QUESTION_LIST_URL, "{\"id\":78,\"uncontrollableQuestionList\":[{\"question\":\"Rent\",\"questionCode\":\"rent\"}]}");
        XunaiActivity xunai = openShop("13866600404", 6404);
        click(xunai, "lay_mycbtj");
        Activity list = next();
        RecyclerView rows = view(list, "view_recycler");
        rows.getChildAt(0).findViewById(R.id.lay_root).performClick();
        Activity sheet = next();
        EditText rent = ((RecyclerView) view(sheet, "view_recycler")).getChildAt(0).findViewById(R.id.edt_value);
        // Typing 5 and then a point gives 5 followed by a point.
        for (int key : new int[]{KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_PERIOD}) {
            rent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            rent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        // Puts the cursor after the 5, so DEL removes it and leaves a lone point. The 7 then goes
        // in before the point, giving 7 followed by a point.
        rent.setSelection(1);
        for (int key : new int[]{KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_7}) {
            rent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            rent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertEquals("7.", rent.getText().toString());
        click(sheet, "tv_submit");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        rows.getChildAt(0).findViewById(R.id.lay_root).performClick();
        // The trailing point is dropped from the saved answer, which comes back as 7.
        assertEquals("7", ((TextView) ((RecyclerView) view(next(), "view_recycler")).getChildAt(0).findViewById(R.id.edt_value)).getText().toString());
    }

    /** A shopkeeper who is also a supervisor picks 切换督导 from the home page's shop menu and gets the supervisor's pages. */
    @Test
    public void aShopkeeperWhoSupervisesSwitchesToTheSupervisorsPages() {
        // The supervisor id fragment makes this shopkeeper a supervisor too, so the shop menu must
        // offer the switch option.
        XunaiActivity xunai = XunaiActivityTest.openWorkbench("13866600403", "[{\"shopId\":6403,\"shopName\":\"Home 6403\",\"userShopRole\":1,\"isDefault\":1}]", "\"supervisorId\":8");
        // Uses the store tab test's menu helper on the home page's shop menu opener.
        XunaiStoreFragmentTest.pickFromMenu(view(xunai, "iv_change_keeper"), "切换督导");

        // The switch is confirmed by a supervisor home fragment being among the activity's
        // fragments.
        assertTrue(xunai.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof XunaiSupervisorHomeFragment));
    }
}
