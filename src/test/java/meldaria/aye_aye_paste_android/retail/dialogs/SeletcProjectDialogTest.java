/*
 * Serves one shop item and one clerk, opens an order for that shop, and walks two pickers in turn.
 * The project dialog comes first, and the technician dialog appears once a project is confirmed.
 * Each picker's confirm is first pressed with nothing chosen to check its prompt toast, then
 * pressed again with a row chosen. The order screen must finally show the item, the clerk and the
 * clerk's reservation count.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * An order's project (SeletcProjectDialog, found by a part of its name) and its technician (SeletcTechnicianDialog): each asks for a choice,
 * and both chosen show on the order.
 */
public class SeletcProjectDialogTest extends AppTestBase {

    @Test
    public void theProjectAndTechnicianChosenShowOnTheOrder() {
        signIn("13855516401");
        // The item name contains the word typed into the search box later, so the filtered list
        // still has a row to click.
        serve(ApiEndpoints.SHOP_ITEMS_URL, "[{\"shopId\":1641,\"itemsId\":16410,\"itemsName\":\"Neck care\",\"specId\":16411,\"specName\":\"40 min\",\"duration\":40}]");
        serve(ApiEndpoints.STORE_CLERK_LIST_URL, "[{\"shopId\":1641,\"id\":16412,\"realName\":\"Master Gu\",\"reservationCount\":4}]");
        RetailNavigator.openOrder(Robolectric.setupActivity(Activity.class), 1641);
        Activity order = next();
        click(order, "vid_add_item_rl");
        Dialog projects = ShadowDialog.getLatestDialog();
        click(projects, "vid_sure");
        assertEquals("请选择服务项目", ShadowToast.getTextOfLatestToast());
        ((TextView) projects.findViewById(R.id.edt_search)).setText("Neck");
        // The search only runs on the tv_search tap, not on the text change itself.
        click(projects, "tv_search");
        row(projects.findViewById(R.id.vid_project_recy), "Neck care").findViewById(R.id.vid_root).performClick();
        click(projects, "vid_sure");

        // Confirming a project makes the technician picker the latest dialog. From here on the
        // project dialog reference is no longer used.
        Dialog technicians = ShadowDialog.getLatestDialog();
        click(technicians, "vid_sure");
        assertEquals("请选择技师", ShadowToast.getTextOfLatestToast());
        row(technicians.findViewById(R.id.vid_project_recy), "Master Gu").findViewById(R.id.lay_root).performClick();
        click(technicians, "vid_sure");
        assertEquals("Neck care", ((TextView) view(order, "vid_item_name_tv")).getText().toString());
        assertEquals("Master Gu", ((TextView) view(order, "tv_assistant_name")).getText().toString());
        // The served reservationCount of 4 is what must appear in this line.
        assertEquals("4人预约过", ((TextView) view(order, "tv_assistant_content")).getText().toString());
    }
}
