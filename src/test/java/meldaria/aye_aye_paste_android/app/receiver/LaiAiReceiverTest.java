/*
 * Checks LaiAiReceiver's in-app event path: a listener added before send receives the action and
 * both arguments, in order, exactly once.
 */
package meldaria.aye_aye_paste_android.app.receiver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import meldaria.aye_aye_paste_android.AppTestBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LaiAiReceiverTest extends AppTestBase {

    @Test
    public void anEventSentInTheAppReachesItsListenersWithItsArguments() {
        List<Object[]> heard = new ArrayList<>();
        LaiAiListener listener = (action, params) -> heard.add(new Object[]{action, params[0], params[1]});
        LaiAiReceiver.addListener(listener);
        try {
            LaiAiReceiver.send("click_like", "circle-7", 3);
            idle();
        } finally {
            // Removal runs in finally, so a failing send or idle still leaves no listener
            // registered with the static receiver.
            LaiAiReceiver.removeListener(listener);
        }
        // The listener copies only params[0] and params[1], which match the two arguments sent. A
        // single entry proves a single delivery.
        assertEquals(1, heard.size());
        assertArrayEquals(new Object[]{"click_like", "circle-7", 3}, heard.get(0));
    }
}
