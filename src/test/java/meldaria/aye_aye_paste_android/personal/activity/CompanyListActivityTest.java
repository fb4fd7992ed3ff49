package meldaria.aye_aye_paste_android.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CompanyListActivityTest extends AppTestBase {

    /** The contract list's companies (CompanyListActivity), a company's CompanyDetailActivity, and CreateCompanyActivity refusing a legal person with digits. */
    @Test
    public void theCompaniesKeptShowAndOpenAndANewOnesLegalPersonIsChecked() throws Exception {
        serve(ApiEndpoints.BY_UNIQUE_ID, "[{\"id\":7131,\"organizeName\":\"艾堂健康\",\"legalName\":\"宋青\"}]");
        serve(ApiEndpoints.PRODUCT_DETAILS_NEW_URL, "{\"id\":7131,\"organizeName\":\"艾堂健康\",\"legalName\":\"宋青\",\"legalMobile\":\"13900070131\"}");
        signIn("13900070131");
        Activity contracts = start(ContractListActivity.class, null);
        click(contracts, "acl_manage_company_tv");
        Activity companies = next();
        assertSame(CompanyListActivity.class, companies.getClass());
        assertTrue(shown(view(companies, "acl_rv")).contains("艾堂健康"));
        click(companies, "icl_rl");
        Activity detail = next();
        assertEquals("13900070131", ((TextView) view(detail, "acd_mobile_tv")).getText().toString());

        click(companies, "acl_add_company_tv");
        Activity create = next();
        type(create, "acc_company_name_et", "艾堂二店");
        type(create, "acc_legal_person_et", "宋青2");
        type(create, "acc_id_card_et", "110101199003070011");
        type(create, "acc_licenses_et", "91110000");
        click(create, "acl_save_tv");
        assertEquals("姓名只能输入中英文", ShadowToast.getTextOfLatestToast());
    }
}
