/*
 * Drives the address manager through the UI against served replies. An address posted straight
 * through ApiRequests appears in the list and pre-fills the editor. The editor refuses a save with
 * no recipient identity chosen. A domestic address saved through the region picker lists under the
 * joined region names. An address filled in from pasted text keeps its country code. Activities
 * started by a click are taken with next() and checked by class or by view text.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AddressManagerActivityTest extends AppTestBase {

    /** The manager and the editor it opens (AddEditAddressActivity). */
    @Test
    public void anAddressSavedShowsInTheManagersListAndOpensInTheEditor() throws Exception {
        signIn("13900070021");
        // the request that the address editor sends for a recipient of one's own abroad
        HttpRequest.post(ApiRequests.addAddress("林小满", "0", "0", "0", "12 Orchard Rd", "6591234567", "", "1", "0", "1", "65", 1), new AbsCallback<JSONObject>() {
            // Both callbacks are empty because the outcome is checked only through what the
            // manager later lists, not through the reply.
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
            }
        });
        // Lets the posted request finish before settings opens, so the list loads with the address
        // stored.
        idle();
        Activity settings = start(SettingActivity.class, null);
        click(settings, "tv_address_manager");
        Activity addresses = next();
        assertSame(AddressManagerActivity.class, addresses.getClass());
        String rows = shown(view(addresses, "aam_address_lv"));
        // The rows text is the failure message, so a miss prints the whole list; 国外 is the list's
        // mark for an address abroad.
        assertTrue(rows, rows.contains("林小满") && rows.contains("12 Orchard Rd") && rows.contains("国外"));

        click(addresses, "tv_edit");
        Activity editor = next();
        assertEquals("林小满", ((android.widget.TextView) view(editor, "et_recipients_name")).getText().toString());
    }

    @Test
    public void theEditorRefusesARecipientWithoutAnIdentity() throws Exception {
        signIn("13900070022");
        Activity addresses = start(AddressManagerActivity.class, null);
        click(addresses, "aam_add_tv");
        Activity editor = next();
        type(editor, "et_recipients_name", "林小满");
        type(editor, "et_recipients_moblie", "6591234567");
        // tv_self is never clicked here, unlike in the tests that save, so the recipient identity
        // stays unchosen and the save stops with a toast.
        click(editor, "btn_save");

        assertEquals("请选择收货人身份", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The app's start after the login keeps the areas that the server keeps; a domestic address saved with a region picked from them lists
     * under the region's names.
     */
    @Test
    public void aDomesticAddressListsUnderItsRegionsNames() throws Exception {
        // The served area list is one province holding one city holding one district, each with
        // AreaID and AreaName; it is all the picker offers.
        serve(ApiEndpoints.ORDER_AREA_URL, "[{\"AreaID\":\"7063\",\"AreaName\":\"Gansu 7063\",\"CityList\":[{\"AreaID\":\"7064\",\"AreaName\":\"Lanzhou 7064\","
                + "\"AreaList\":[{\"AreaID\":\"7065\",\"AreaName\":\"Anning 7065\"}]}]}]");
        signIn("13900070024");
        // Must run after signIn and before the editor opens, or the picker has no areas.
        start(MainActivity.class, null);
        click(start(AddressManagerActivity.class, null), "aam_add_tv");
        Activity editor = next();
        type(editor, "et_recipients_name", "林小满");
        type(editor, "et_recipients_moblie", "13900070024");
        type(editor, "et_recipients_address", "Peace Road 8");
        click(editor, "tv_self");
        click(editor, "ll_region");
        // The region picker is a popup window; its lists are picked in order province, city,
        // district, and then tv_finish is clicked.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pick(picker.findViewById(R.id.lv_province), "Gansu 7063");
        pick(picker.findViewById(R.id.lv_city), "Lanzhou 7064");
        pick(picker.findViewById(R.id.lv_district), "Anning 7065");
        picker.findViewById(R.id.tv_finish).performClick();
        click(editor, "btn_save");

        String rows = shown(view(start(AddressManagerActivity.class, null), "aam_address_lv"));
        // The list joins the names with no separator: Gansu 7063 + Lanzhou 7064 + Anning 7065 +
        // the typed detail make the one string checked.
        assertTrue(rows, rows.contains("Gansu 7063Lanzhou 7064Anning 7065Peace Road 8"));
    }

    /** A foreign address recognised from pasted text is saved with its country's code, which the manager hands the editor again. */
    @Test
    public void aForeignAddressRecognisedIsSavedWithItsCountrysCode() throws Exception {
        // The recognition reply carries the country name and CountryCode 81 beside the recipient
        // fields.
        serve(ApiEndpoints.ANALYSIS_ADDRESS_URL, "{\"RealName\":\"林小满\",\"Tel\":\"81312345678\",\"AreaType\":1,\"CountryName\":\"日本\","
                + "\"CountryCode\":\"81\",\"Address\":\"Ginza 4-2\"}");
        signIn("13900070025");
        click(start(AddressManagerActivity.class, null), "aam_add_tv");
        Activity editor = next();
        click(editor, "tv_self");
        type(editor, "vid_copy_et", "林小满 81312345678 日本 Ginza 4-2");
        // Sends the pasted text for recognition; idle lets the served reply fill the form before
        // the region is read.
        click(editor, "vid_distinguish_tv");
        idle();
        assertEquals("日本", ((android.widget.TextView) view(editor, "tv_recipients_region")).getText().toString());
        click(editor, "btn_save");

        Activity addresses = start(AddressManagerActivity.class, null);
        assertTrue(shown(view(addresses, "aam_address_lv")).contains("Ginza 4-2"));
        click(addresses, "tv_edit");
        // The saved code returns as the String extra CountryCode on the intent that opens the
        // editor.
        assertEquals("81", next().getIntent().getStringExtra("CountryCode"));
    }

    /**
     * Clicks the row whose text matches, at its own position with id 0, then idles so the choice
     * settles before the next list is picked.
     */
    private static void pick(ListView list, String text) {
        View row = row(list, text);
        list.performItemClick(row, list.getPositionForView(row), 0);
        idle();
    }
}
