/*
 * Fakes the connectivity service's network states and sends the system connectivity broadcast, to
 * check that NetReceiver.isConnected() follows them: connected while mobile is up even with Wi-Fi
 * down, and disconnected once both are down.
 */
package meldaria.aye_aye_paste_android.app.receiver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import meldaria.aye_aye_paste_android.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

public class NetReceiverTest extends AppTestBase {

    /**
     * Replaces the shadow ConnectivityManager's info for one network type with a new one in the
     * given state, using a null detailed state, subtype 0 and available set to true.
     */
    private static void network(int type, NetworkInfo.State state) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(null, type, 0, true, state));
    }

    @Test
    public void theConnectivityBroadcastsTheAppListensToTrackTheNetwork() {
        network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
        network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED);
        // The broadcast goes through the application, and idle() delivers it before isConnected()
        // is read.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertTrue(NetReceiver.isConnected());

        // Only mobile changes here. Wi-Fi stays DISCONNECTED from the first step, so no type is
        // left connected.
        network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertFalse(NetReceiver.isConnected());
    }
}
