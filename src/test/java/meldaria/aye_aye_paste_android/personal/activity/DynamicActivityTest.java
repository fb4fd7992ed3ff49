/*
 * Checks the friends' news list's load-more against a faked connectivity state. The
 * ConnectivityManager shadow reports a WiFi network as disconnected or connected. The RecyclerView
 * is scrolled to its end, and a pull-up gesture on the SmartRefreshLayout asks for more once the
 * network is back. Each step gives the main looper time to run its delayed work.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

public class DynamicActivityTest extends AppTestBase {

    /** The friends' news scrolled to its end without a network stops loading, and pulled up again once the network is back it shows the next page. */
    @Test
    public void aLoadMoreWithoutANetworkEndsAndThePullLoadsOnceItIsBack() throws Exception {
        StringBuilder news = new StringBuilder("[");
        for (int i = 1; i <= 12; i++) {
            // Twelve items, with circleId and userId from 7891 to 7902; names are padded to two
            // digits so Friend01 cannot match inside Friend10, Friend11 or Friend12.
            news.append(i > 1 ? "," : "").append("{\"circleId\":\"").append(7890 + i).append("\",\"userId\":").append(7890 + i)
                    .append(",\"nickName\":\"Friend").append(i < 10 ? "0" : "").append(i).append("\"}");
        }
        serve(ApiEndpoints.CIRCLE_FRIENDS_NEWS_URL, news.append("]").toString());
        signIn("13900070890");
        Activity dynamic = start(DynamicActivity.class, null);
        SmartRefreshLayout refresh = view(dynamic, "refresh");
        RecyclerView list = view(dynamic, "recyclerView");

        network(NetworkInfo.State.DISCONNECTED);
        scrollToEnd(list);
        assertTrue(shown(list).contains("Friend03"));
        // The load begun at the end without a network must have ended rather than stay in the
        // loading state.
        assertFalse(refresh.isLoading());

        network(NetworkInfo.State.CONNECTED);
        pullUp(refresh);
        idle();
        scrollToEnd(list);
        assertTrue(shown(list), shown(list).contains("Friend01"));
    }

    /** Scrolls the list down until its last row shows. */
    private static void scrollToEnd(RecyclerView list) {
        // At most five scrolls of 10000 pixels, each followed by a second of main looper time,
        // stopping once the list can no longer scroll down.
        for (int i = 0; i < 5 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, 10000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    private static void network(NetworkInfo.State state) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow reports an available WiFi network in the given state, with no detailed state
        // and subtype 0.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state));
    }

    /** Drags the list up past its end and lets go. */
    private static void pullUp(View refresh) {
        // The finger goes down at y 300 and moves to 200 and then 0 before lifting, a 300 pixel
        // drag upward past the list's end.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 200, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 0, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
