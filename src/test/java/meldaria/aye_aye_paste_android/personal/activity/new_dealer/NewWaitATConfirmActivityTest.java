/*
 * Tests the agent member-management screen and provides openAsAgent to the other agent tests.
 * openAsAgent serves a login reply with the agent's real name and level, signs in, starts
 * MainActivity, and then the management screen. One test opens the new-member applications, checks
 * a served row, and checks the prompt shown on agree. The other serves eleven entries and cuts the
 * network before scrolling to the end, so the list must stay at ten and stop loading. It then
 * restores the network and pulls up to load the eleventh.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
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
import android.widget.TextView;

import java.time.Duration;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

public class NewWaitATConfirmActivityTest extends AppTestBase {

    /** Signs in an agent of this level (as the back office keeps his retail account, for whom the personal tab offers the member management) and opens it. */
    static Activity openAsAgent(String mobile, String realName, String agentLevel) {
        // Only the fields inside moxaStickLoginResult are set, and the level is passed as a JSON
        // string, not a number.
        serve(ApiEndpoints.PASSPORT_LOGIN_URL, "[{\"mobile\":\"" + mobile + "\",\"moxaStickLoginResult\":{\"realName\":\"" + realName + "\",\"agentLevel\":\"" + agentLevel + "\"}}]");
        signIn(mobile);
        start(MainActivity.class, null);
        return start(NewWaitATConfirmActivity.class, null);
    }

    /** The member management's NewATMemberUpgradeActivity lists the applications kept, and agreeing asks first. */
    @Test
    public void theNewMembersApplicationsShowAndAgreeingAsksFirst() throws Exception {
        serve(ApiEndpoints.MOXA_AGENT_APPLY_INFO_LIST_URL, "[{\"applyId\":7171,\"applyRealName\":\"林青\",\"phoneMobile\":\"13900070172\",\"applyAgentLevel\":3,\"applyTime\":\"2026-12-01\"}]");
        click(openAsAgent("13900070171", "韩梅梅", "3"), "awc_add_client_tv");
        Activity members = next();
        assertSame(NewATMemberUpgradeActivity.class, members.getClass());
        String rows = shown(view(members, "mRefreshView"));
        // applyAgentLevel 3 in the served entry must show as the diamond-member label.
        assertTrue(rows, rows.contains("林青") && rows.contains("钻石会员"));

        // The button is found through the activity, which here holds one row, so it is that row's
        // agree button.
        click(members, "imu_agree_btn");
        TextView ask = ShadowDialog.getLatestDialog().findViewById(R.id.bd_hint_tv);
        assertEquals("您确定同意申请吗？", ask.getText().toString());
    }

    /** The new members scrolled to their end without a network stop loading, and pulled up again once it is back they show the next page. */
    @Test
    public void theNewMembersLoadMoreWithoutANetworkEndsAndThePullLoadsOnceItIsBack() throws Exception {
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= 11; i++) {
            // Eleven type-1 entries with ids 7181 to 7191, built as in the team test: "[" before
            // the first, "," before the rest.
            list.append(i == 1 ? "[" : ",").append("{\"applyId\":").append(7180 + i).append(",\"type\":1,\"applyRealName\":\"Member ").append(7180 + i)
                    .append("\",\"applyAgentLevel\":3,\"applyTime\":\"2026-12-01\"}");
        }
        serve(ApiEndpoints.MOXA_AGENT_APPLY_INFO_LIST_URL, list.append("]").toString());
        click(openAsAgent("13900070180", "韩梅梅", "3"), "awc_add_client_tv");
        Activity members = next();
        BasePullToRefreshView refresh = view(members, "mRefreshView");
        RecyclerView rows = refresh.getRecycler();
        assertEquals(10, rows.getAdapter().getItemCount());

        // The network is cut before the scroll, so the load at the end must fail and leave ten
        // rows.
        network(NetworkInfo.State.DISCONNECTED);
        rows.scrollBy(0, 100000);
        idle();
        assertEquals(10, rows.getAdapter().getItemCount());
        // Besides the count, the refresh layout must not be left in its loading state after the
        // failed attempt.
        assertFalse(refresh.getSmartRefreshLayout().isLoading());

        network(NetworkInfo.State.CONNECTED);
        // Once the network is back, the pull-up gesture rather than a second scroll is the path
        // that must load the next page.
        pullUp(refresh.getSmartRefreshLayout());
        idle();
        assertEquals(11, rows.getAdapter().getItemCount());
    }

    /**
     * Sets the shadowed ConnectivityManager's active network to an available Wi-Fi NetworkInfo in
     * the given state, with no detailed state and subtype 0.
     */
    private static void network(NetworkInfo.State state) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state));
    }

    /** Drags the list up past its end and lets go. */
    private static void pullUp(View refresh) {
        // All event times are 0 and x stays at 100, while y goes 300, 200, 0: a 300-pixel upward
        // drag in two moves, so movement is seen before the release.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 200, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 0, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 0, 0));
        // After the release the main looper is run one simulated second forward, so delayed work
        // posted by the gesture can run before the count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
