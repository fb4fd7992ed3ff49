/*
 * Opens ThermalActivity for order 7043, follows tv_fwqhdb to the served scan list, and presses see
 * on the first row. The ThermalPhotoDialog that opens carries the scan time as its title, hides
 * its left button, and closes from its right one.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.personal.thermal.ThermalActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A thermal scan of the order opens in the ThermalPhotoDialog. */
public class ThermalPhotoDialogTest extends AppTestBase {

    @Test
    public void aScanSeenInTheOrdersScansShowsItsTimeAndCloses() throws Exception {
        serve(ApiEndpoints.THERMAL_SCAN_PAGE_URL, "[{\"orderId\":7043,\"thermalDetailId\":3,\"scanTime\":\"2026-12-02 09:15\",\"thermalImage\":\"http://img.example/t.png\"}]");
        signIn("13711170043");
        Activity thermal = start(ThermalActivity.class, new Intent().putExtra("orderId", 7043));
        click(thermal, "tv_fwqhdb");
        Activity scans = next();
        // The list sits inside a BasePullToRefreshView, so its RecyclerView is reached through
        // getRecycler.
        RecyclerView rows = ((BasePullToRefreshView) view(scans, "aaol_bptrv")).getRecycler();
        rows.getChildAt(0).findViewById(R.id.tv_see).performClick();
        // idle lets the click's work finish before the latest dialog is read.
        idle();

        Dialog photo = ShadowDialog.getLatestDialog();
        // The title is exactly the served scanTime string, with no reformatting.
        assertEquals("2026-12-02 09:15", ((TextView) photo.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(photo.findViewById(R.id.vid_left_tv).isShown());
        click(photo, "vid_right_tv");
        assertFalse(photo.isShowing());
    }
}
