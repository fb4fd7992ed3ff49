/*
 * Checks that searching the country list narrows it and that picking a country returns its dial
 * code to the login screen. The served list has two countries, and only one matches the search for
 * "+81". Choosing it finishes the country screen and sets the login screen's code label.
 */
package meldaria.aye_aye_paste_android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;

public class SelectCountryCodeActivityTest extends AppTestBase {

    @Test
    public void aCountryFoundBySearchSetsTheLoginScreensDialCode() throws Exception {
        // The first entry's name carries its dial code in brackets and its code has leading zeros;
        // the second has neither, so a search for "+81" can match only the first.
        serve(ApiEndpoints.COUNTRY_LIST_URL, "[{\"countryName\":\"日本(+81)\",\"countryCode\":\"0081\"},{\"countryName\":\"美国\",\"countryCode\":\"001\"}]");
        Activity login = launch();
        click(login, "al_country_code_rl");
        Activity countries = next();
        assertSame(SelectCountryCodeActivity.class, countries.getClass());
        type(countries, "ascc_search_et", "+81");
        ListView list = view(countries, "ascc_country_lv");
        assertEquals(1, list.getAdapter().getCount());
        // The row shows the name without its bracketed part and the code as "+81" rather than the
        // served "0081".
        assertTrue(shown(list).contains("日本\n+81"));
        // The one remaining row is clicked at position 0, then idle() lets the result reach the
        // login screen.
        list.performItemClick(list.getChildAt(0), 0, 0);
        idle();

        assertTrue(countries.isFinishing());
        assertEquals("+81", ((TextView) view(login, "al_country_code_tv")).getText().toString());
    }
}
