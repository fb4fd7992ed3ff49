/*
 * Tests the thermal scan screens: the check button with no camera attached, the scan list reached
 * from tv_fwqhdb where two rows must be chosen before submit enables and starts a comparison
 * report, and the result screen that finishes on its finish button. thermal() grants the camera
 * permission on the shadow application before each start, and choose() scrolls a row into place
 * before clicking it. Scan data is served before the screen that asks for it opens.
 */
package meldaria.aye_aye_paste_android.personal.thermal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ThermalActivityTest extends AppTestBase {

    private static Activity thermal(int orderId) {
        // Granting CAMERA on Robolectric's shadow application first means the screen starts with
        // the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return start(ThermalActivity.class, new Intent().putExtra("orderId", orderId));
    }

    private static void choose(RecyclerView rows, int position) {
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out, so
        // the list is scrolled to it and the looper run before the lookup.
        rows.scrollToPosition(position);
        idle();
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.lay_root).performClick();
        idle();
    }

    @Test
    public void checkingWithNoCameraAttachedSaysNoneIsConnected() throws Exception {
        signIn("13900070041");
        Activity screen = thermal(7041);
        click(screen, "tv_check");

        // The dialog's whole shown text is gathered so the message is found wherever it sits, and
        // that text doubles as the assertion's failure message.
        String dialog = shown(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog, dialog.contains("未检测到热敏摄像头"));
        assertTrue(view(screen, "lay_start").isShown());
    }

    /** ThermalActivity, the ThermalListActivity it opens and the ThermalReportActivity of the scans chosen there (their temperatures' range). */
    @Test
    public void theOrdersScansListAndTwoChosenOpenTheComparison() throws Exception {
        // Two scans of one order are served; the report should show the higher maximum (37.2
        // against 36.5) and the lower minimum (30.1 against 30.6).
        server().serve(ApiEndpoints.THERMAL_SCAN_PAGE_URL, new JsonParser().parse("[{\"orderId\":7042,\"thermalDetailId\":1,\"maxTemperature\":36.5,\"minTemperature\":30.1,\"scanTime\":\"2026-12-01 10:00\"},"
                + "{\"orderId\":7042,\"thermalDetailId\":2,\"maxTemperature\":37.2,\"minTemperature\":30.6,\"scanTime\":\"2026-12-01 10:40\"}]"));
        signIn("13900070042");
        Activity screen = thermal(7042);
        click(screen, "tv_fwqhdb");
        Activity scans = next();
        RecyclerView rows = ((BasePullToRefreshView) view(scans, "aaol_bptrv")).getRecycler();
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(shown(rows).contains("2026-12-01 10:40"));
        // Submit stays disabled before any scan is chosen and is expected to enable once both rows
        // are chosen.
        assertFalse(view(scans, "tv_submit").isEnabled());

        choose(rows, 0);
        choose(rows, 1);
        assertTrue(view(scans, "tv_submit").isEnabled());
        click(scans, "tv_submit");
        // getNextStartedActivity only hands back the started intent, so the report is started from
        // it by hand, carrying both chosen ids in thermalIds.
        Intent report = shadowOf(scans).getNextStartedActivity();
        assertSame(ThermalReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(2, report.getIntegerArrayListExtra("thermalIds").size());
        // the comparison report shows the two scans chosen, with the highest and lowest of their temperatures
        Activity comparison = start(ThermalReportActivity.class, report);
        assertTrue(shown(view(comparison, "rv_image")).contains("2026-12-01 10:40"));
        assertEquals("37.2℃", ((TextView) view(comparison, "tv_max_temp")).getText().toString());
        assertEquals("30.1℃", ((TextView) view(comparison, "tv_min_temp")).getText().toString());
    }

    /** ThermalResultActivity, opened as a saved scan hands it on (a scan needs the thermal camera), closes on finish. */
    @Test
    public void theSavedScansResultClosesOnFinish() throws Exception {
        signIn("13900070043");
        // The saved scan is passed to the result screen as a JSON string in the data extra.
        Activity result = start(ThermalResultActivity.class, new Intent().putExtra("data",
                "{\"orderId\":7043,\"scanDetailList\":[{\"thermalImage\":\"http://img.example/7043.png\",\"maxTemperature\":36.5,\"minTemperature\":30.1}]}"));
        click(result, "tv_finish");
        assertTrue(result.isFinishing());
    }
}
