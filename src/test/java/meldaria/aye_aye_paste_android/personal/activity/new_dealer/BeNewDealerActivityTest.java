package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class BeNewDealerActivityTest extends AppTestBase {
    private static final String AREAS = "[{\"AreaID\":\"7063\",\"AreaName\":\"Gansu 7063\",\"CityList\":[{\"AreaID\":\"7064\",\"AreaName\":\"Lanzhou 7064\","
            + "\"AreaList\":[{\"AreaID\":\"7065\",\"AreaName\":\"Anning 7065\"}]}]}]";

    /** The entrance opens the new dealer's form; its AgentLevelPopup picks the passport, and the form stays unsent without a place. */
    @Test
    public void thePopupPicksThePassportAndTheFormNeedsAPlace() throws Exception {
        signIn("13900070161");
        click(start(NewAatApplyEntranceActivity.class, null), "anaae_apply_new_aat_tv");
        Activity form = next();
        assertSame(BeNewDealerActivity.class, form.getClass());
        click(form, "abnd_id_type_rl");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("护照", ((TextView) popup.getContentView().findViewById(R.id.tv_county)).getText().toString());
        popup.getContentView().findViewById(R.id.tv_county).performClick();
        idle();
        assertEquals("护照", ((TextView) view(form, "abnd_id_type_tv")).getText().toString());
        assertFalse(popup.isShowing());

        type(form, "abnd_agency_number_et", "13900070001");
        type(form, "abnd_real_name_et", "韩青");
        type(form, "abnd_id_card_et", "E1234567");
        assertFalse(view(form, "abnd_confirm_btn").isEnabled());
    }

    /**
     * Two applicants name their superior: the confirm page shows him, and once the voucher is uploaded the application waits for review;
     * his 团队管理 on 我的 is marked and marks 新增客户, which lists both; he agrees to one, who joins his team, and refuses the other;
     * each one's next 新品经销商 opens their application with its result.
     */
    @Test
    public void theSuperiorAuditsTwoApplicationsAndEachApplicantSeesItsResult() throws Exception {
        serve(ApiEndpoints.ORDER_AREA_URL, AREAS);
        // the superior's retail account as the back office keeps it: a supervisor (newAgentLevel 2) with his agent number
        serve(ApiEndpoints.PASSPORT_LOGIN_URL, "[{\"mobile\":\"13900070421\",\"agentNumber\":\"AT201270421\",\"newAatLoginResult\":{\"agentInfo\":{\"realName\":\"苏青\",\"newAgentLevel\":2}}}]");
        for (String mobile : new String[]{"13900070421", "13900070422", "13900070423"}) register(mobile, "Abc12345");
        Activity confirm = apply("13900070422", "韩青", "440300199107070033");
        assertEquals("经销商编号：AT201270421", ((TextView) view(confirm, "ancai_agent_number_tv")).getText().toString());
        assertEquals("真实姓名：苏青", ((TextView) view(confirm, "ancai_real_name_name")).getText().toString());
        assertEquals("您的申请正在审核中，可联系审核人员尽快确认。", ((TextView) view(confirm, "ancai_hint_tv")).getText().toString());
        assertFalse(view(confirm, "ancai_upload_btn").isShown());
        apply("13900070423", "林青", "440300199208080046");

        View tools = view(loggedIn("13900070421"), "fp_new_aat_rv");
        assertTrue(row(tools, "团队管理").findViewById(R.id.ipi_red_iv).isShown());
        assertTrue(clickText(tools, "团队管理"));
        Activity team = next();
        assertTrue(view(team, "awc_add_client_red_iv").isShown());
        click(team, "awc_add_client_tv");
        Activity members = next();
        String rows = shown(view(members, "mRefreshView"));
        assertTrue(rows, rows.contains("申请人姓名：韩青\n申请人手机号：13900070422") && rows.contains("申请人姓名：林青\n申请人手机号：13900070423"));
        audit(members, "韩青", "anad_agree_tv");
        audit(members, "林青", "anad_refused_tv");
        Activity audited = start(NewWaitConfirmActivity.class, null);
        String listed = shown(view(audited, "awc_bptrv"));
        assertTrue(listed, listed.contains("韩青") && !listed.contains("林青"));
        assertEquals("团队人数(包括本人)：2", ((TextView) view(audited, "awc_team_count_tv")).getText().toString());
        assertFalse(view(audited, "awc_add_client_red_iv").isShown());

        Activity agreed = application("13900070422");
        assertEquals("您的申请正在审核中，可联系审核人员尽快确认。", ((TextView) view(agreed, "ancai_hint_tv")).getText().toString());
        assertFalse(view(agreed, "ancai_confirm_btn").isShown());
        Activity refused = application("13900070423");
        assertEquals("您的申请不通过，请重新提交", ((TextView) view(refused, "ancai_hint_tv")).getText().toString());
        assertTrue(view(refused, "ancai_confirm_btn").isShown());
    }

    /** The user logs in from the launcher (a while after the last retail login, which the app sends at most once in 3 s) and opens 我的. */
    private static Activity loggedIn(String mobile) throws Exception {
        AppHelper.LogoutHelper.logout();
        Thread.sleep(3000);
        Activity main = logIn(launch(), mobile, "Abc12345");
        click(main, "main_personal_rb");
        return main;
    }

    /** 我的, 经销商申请, 新品经销商: the screen it opens. */
    private static Activity application(String mobile) throws Exception {
        assertTrue(clickText(view(loggedIn(mobile), "fp_service_rv"), "经销商申请"));
        click(next(), "anaae_apply_new_aat_tv");
        return next();
    }

    /** The user's application to the superior AT201270421 sent from the form, with its payment voucher: the confirm page. */
    private static Activity apply(String mobile, String name, String idCard) throws Exception {
        Activity form = application(mobile);
        type(form, "abnd_agency_number_et", "AT201270421");
        type(form, "abnd_real_name_et", name);
        type(form, "abnd_id_card_et", idCard);
        click(form, "abnd_select_province_tv");
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pick(picker.findViewById(R.id.lv_province), "Gansu 7063");
        pick(picker.findViewById(R.id.lv_city), "Lanzhou 7064");
        pick(picker.findViewById(R.id.lv_district), "Anning 7065");
        picker.findViewById(R.id.tv_finish).performClick();
        Thread.sleep(3000);
        click(form, "abnd_confirm_btn");
        Activity confirm = next();
        click(confirm, "ancai_upload_btn");
        Activity upload = next();
        click(upload, "anauv_pick_tv");
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        pickPicture(upload, album, "voucher" + mobile + ".png");
        idle();
        click(upload, "anauv_submit_btn");
        return confirm;
    }

    /** The superior opens the applicant's row and agrees or refuses, confirming in the dialog. */
    private static void audit(Activity members, String name, String decision) {
        row(members.getWindow().getDecorView(), "申请人姓名：" + name).findViewById(R.id.inca_rl).performClick();
        idle();
        click(next(), decision);
        click(ShadowDialog.getLatestDialog(), "bd_left_tv");
    }

    private static boolean clickText(View within, String text) {
        View found = find(within, text);
        if (found != null) {
            found.performClick();
            idle();
        }
        return found != null;
    }

    private static void pick(ListView list, String text) {
        View row = row(list, text);
        list.performItemClick(row, list.getPositionForView(row), 0);
        idle();
    }
}
