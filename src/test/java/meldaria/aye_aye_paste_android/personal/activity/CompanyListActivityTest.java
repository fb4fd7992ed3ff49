/*
 * Drives company records for contracts through the UI. The contract list opens the company list.
 * The creation form first refuses a legal person's name with a digit and then saves once it is
 * fixed, and the new company lists and opens with its mobile. A second test saves a company whose
 * registered and actual addresses lie in different served provinces and checks that editing and
 * saving again keeps each apart. Both tests serve an area tree and start MainActivity after
 * signIn, before any region picker opens.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CompanyListActivityTest extends AppTestBase {

    /**
     * The contract list's companies (CompanyListActivity): CreateCompanyActivity refuses a legal person with digits, and the company saved shows in the list
     * and opens in CompanyDetailActivity.
     */
    @Test
    public void aCompanySavedShowsInTheListAndOpensAndALegalPersonWithDigitsIsRefused() throws Exception {
        // One province, city and district; both addresses in this test are picked from this same
        // branch.
        serve(ApiEndpoints.ORDER_AREA_URL, "[{\"AreaID\":\"7131\",\"AreaName\":\"Gansu 7131\",\"CityList\":[{\"AreaID\":\"7132\",\"AreaName\":\"Lanzhou 7132\","
                + "\"AreaList\":[{\"AreaID\":\"7133\",\"AreaName\":\"Anning 7133\"}]}]}]");
        signIn("13900070131");
        start(MainActivity.class, null);
        Activity contracts = start(ContractListActivity.class, null);
        click(contracts, "acl_manage_company_tv");
        Activity companies = next();
        assertSame(CompanyListActivity.class, companies.getClass());

        click(companies, "acl_add_company_tv");
        Activity create = next();
        type(create, "acc_company_name_et", "艾堂二店");
        // The trailing digit in the legal person's name is what the save must refuse; the other
        // fields typed here stay in place for the retry.
        type(create, "acc_legal_person_et", "宋青2");
        type(create, "acc_id_card_et", "110101199003070011");
        type(create, "acc_licenses_et", "91110000");
        click(create, "acl_save_tv");
        // The toast says a name may hold only Chinese or English letters.
        assertEquals("姓名只能输入中英文", ShadowToast.getTextOfLatestToast());

        // Only the legal person is retyped; company name, ID card and licence number carry over
        // from the refused attempt.
        type(create, "acc_legal_person_et", "宋青");
        type(create, "acc_mobile_et", "13900070131");
        click(create, "acc_licenses_type_tv");
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.vid_drc_linear)).getChildAt(0).performClick();
        // Each pair is a region trigger and the detail field typed after its picker closes: first
        // the registered address, then the actual one.
        for (String[] place : new String[][]{{"acc_address_tv", "acc_address_detail_et"}, {"acc_actual_address_tv", "acc_actual_address_detail_et"}}) {
            click(create, place[0]);
            View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            pick(picker.findViewById(R.id.lv_province), "Gansu 7131");
            pick(picker.findViewById(R.id.lv_city), "Lanzhou 7132");
            pick(picker.findViewById(R.id.lv_district), "Anning 7133");
            picker.findViewById(R.id.tv_finish).performClick();
            type(create, place[1], "梧桐路8号");
        }
        type(create, "acc_actual_name_et", "宋艾");
        type(create, "acc_actual_id_card_et", "110101199003070022");
        type(create, "acc_actual_mobile_et", "13900070132");
        type(create, "acc_actual_wx_et", "songai");
        click(create, "acl_save_tv");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // The list opened earlier is read again without being restarted, so it must refresh on its
        // own after the save.
        assertTrue(shown(view(companies, "acl_rv")).contains("艾堂二店"));
        click(companies, "icl_rl");
        // icl_rl opens CompanyDetailActivity, whose mobile must equal the one typed on the form.
        assertEquals("13900070131", ((TextView) view(next(), "acd_mobile_tv")).getText().toString());
    }

    /** A company whose operator lives in another region opens in the editor with its own region, which saving again keeps. */
    @Test
    public void aCompanyEditedKeepsItsOwnRegionApartFromItsOperators() throws Exception {
        // Two provinces, each with one city and one district, so the registered and actual
        // addresses can lie in different ones.
        serve(ApiEndpoints.ORDER_AREA_URL, "[{\"AreaID\":\"7141\",\"AreaName\":\"Gansu 7141\",\"CityList\":[{\"AreaID\":\"7142\",\"AreaName\":\"Lanzhou 7142\","
                + "\"AreaList\":[{\"AreaID\":\"7143\",\"AreaName\":\"Anning 7143\"}]}]},{\"AreaID\":\"7144\",\"AreaName\":\"Hubei 7144\",\"CityList\":"
                + "[{\"AreaID\":\"7145\",\"AreaName\":\"Wuhan 7145\",\"AreaList\":[{\"AreaID\":\"7146\",\"AreaName\":\"Hankou 7146\"}]}]}]");
        signIn("13900070141");
        start(MainActivity.class, null);
        click(start(CompanyListActivity.class, null), "acl_add_company_tv");
        Activity create = next();
        type(create, "acc_company_name_et", "艾堂三店");
        type(create, "acc_legal_person_et", "宋青");
        type(create, "acc_id_card_et", "110101199003070011");
        type(create, "acc_licenses_et", "91110001");
        type(create, "acc_mobile_et", "13900070141");
        click(create, "acc_licenses_type_tv");
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.vid_drc_linear)).getChildAt(0).performClick();
        // Each row is a trigger and the three names to pick: the registered address goes to Gansu,
        // the actual one to Hubei.
        for (String[] place : new String[][]{{"acc_address_tv", "Gansu 7141", "Lanzhou 7142", "Anning 7143"}, {"acc_actual_address_tv", "Hubei 7144", "Wuhan 7145", "Hankou 7146"}}) {
            click(create, place[0]);
            View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            pick(picker.findViewById(R.id.lv_province), place[1]);
            pick(picker.findViewById(R.id.lv_city), place[2]);
            pick(picker.findViewById(R.id.lv_district), place[3]);
            picker.findViewById(R.id.tv_finish).performClick();
        }
        type(create, "acc_address_detail_et", "梧桐路8号");
        type(create, "acc_actual_address_detail_et", "江汉路9号");
        type(create, "acc_actual_name_et", "宋艾");
        type(create, "acc_actual_id_card_et", "110101199003070022");
        type(create, "acc_actual_mobile_et", "13900070142");
        type(create, "acc_actual_wx_et", "songai");
        click(create, "acl_save_tv");

        // A fresh list, so the company is read back from what was saved rather than from the form.
        Activity companies = start(CompanyListActivity.class, null);
        click(companies, "icl_rl");
        Activity detail = next();
        click(detail, "acd_update_tv");
        Activity edit = next();
        // The editor must show the registered region, Gansu 7141 + Lanzhou 7142 + Anning 7143
        // joined, not the operator's Hubei one.
        assertEquals("Gansu 7141Lanzhou 7142Anning 7143", ((TextView) view(edit, "acc_address_tv")).getText().toString());

        // Saved again with nothing changed; the detail still open behind it must then show each
        // address under its own region.
        click(edit, "acl_save_tv");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Gansu 7141Lanzhou 7142Anning 7143", ((TextView) view(detail, "acd_address_tv")).getText().toString());
        assertEquals("Hubei 7144Wuhan 7145Hankou 7146", ((TextView) view(detail, "acd_actual_address_tv")).getText().toString());
    }

    /**
     * Clicks the row whose text matches, at its own position with id 0, then idles so the pick
     * settles before the next list is used.
     */
    private static void pick(ListView list, String text) {
        View row = row(list, text);
        list.performItemClick(row, list.getPositionForView(row), 0);
        idle();
    }
}
