/*
 * Walks binding a device to a shop by typed code and by scan, then unbinding it, checking the
 * shop's device list after each step. The device screen stays open under the add and bind screens,
 * so its list is read again only after onResume is driven on it. The second test also opens
 * another shopkeeper's device list to check that a device bound to shop 92 is not listed there.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.xunai.activity.XunaiMyIncomeActivityTest;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyDeviceActivityTest extends AppTestBase {

    /** MyDeviceActivity, AddDeviceActivity and BindDeviceCodeActivity in one flow; the device's unbinding takes it off the list for good. */
    @Test
    public void aDeviceBoundByItsCodeShowsInTheShopsDevicesUntilUnbound() throws Exception {
        signIn("13900070091");
        Activity devices = start(MyDeviceActivity.class, new Intent().putExtra("shopId", 91));
        click(devices, "vid_bind_device_tv");
        Activity add = next();
        click(add, "vid_bind_rl");
        Activity bind = next();
        type(bind, "vid_code_et", "MJ-7091-A");
        click(bind, "vid_bind_tv");
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        // onResume is called by hand, as returning to the list would, and the bound device should
        // then appear labelled 设备号：.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(devices);
        idle();
        assertTrue(shown(view(devices, "vid_recyclerview")).contains("设备号：MJ-7091-A"));

        // Unbinding starts from the row's edit icon; bd_left_tv is the dialog button that confirms
        // it.
        row(view(devices, "vid_recyclerview"), "设备号：MJ-7091-A").findViewById(R.id.vid_edit_iv).performClick();
        click(ShadowDialog.getLatestDialog(), "bd_left_tv");
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(devices);
        idle();
        // The check is on the bare code, so the device must be gone in any form, not only its
        // labelled row.
        assertFalse(shown(view(devices, "vid_recyclerview")).contains("MJ-7091-A"));
    }

    /**
     * AddDeviceActivity's scan opens ScanDeviceCodeActivity; the code its decoder hands on binds the device, which another shopkeeper's devices (opened
     * from his workbench's store tab) don't list.
     */
    @Test
    public void aScannedDeviceCodeBindsTheDevice() throws Exception {
        signIn("13900070092");
        Activity devices = start(MyDeviceActivity.class, new Intent().putExtra("shopId", 92));
        click(devices, "vid_bind_device_tv");
        click(next(), "vid_scan_rl");
        ScanDeviceCodeActivity scan = (ScanDeviceCodeActivity) next();
        // handleDecode is given a QR result directly, with no raw bytes or result points, so no
        // camera is involved; the result's text is the device code that gets bound.
        scan.handleDecode(new Result("MJ-7092-B", null, null, BarcodeFormat.QR_CODE), null);
        idle();
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // After the bind, the scan screen is expected to be finishing.
        assertTrue(scan.isFinishing());

        InstrumentationRegistry.getInstrumentation().callActivityOnResume(devices);
        idle();
        assertTrue(shown(view(devices, "vid_recyclerview")).contains("设备号：MJ-7092-B"));

        // openStore is given another phone and shop 93, and lay_my_device on the screen it returns
        // opens that shop's device list.
        click(XunaiMyIncomeActivityTest.openStore("13900070093", 93, 1), "lay_my_device");
        Activity others = next();
        assertSame(MyDeviceActivity.class, others.getClass());
        assertFalse(shown(view(others, "vid_recyclerview")).contains("MJ-7092-B"));
        // With nothing bound to shop 93, the empty view is expected to show.
        assertTrue(view(others, "vid_empty_rl").isShown());
    }
}
