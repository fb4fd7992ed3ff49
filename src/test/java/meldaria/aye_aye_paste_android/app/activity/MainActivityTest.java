/*
 * Checks that each bottom tab of the main screen shows its own fragment, and that the caller's
 * extras choose the starting tab and lead on to the login screen. shownTab() takes the displayed
 * fragment to be the one that is both resumed and user-visible.
 */
package meldaria.aye_aye_paste_android.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.fragment.DiscoverFragment;
import meldaria.aye_aye_paste_android.app.fragment.HomeFragment;
import meldaria.aye_aye_paste_android.circle.fragment.CircleFragment;
import meldaria.aye_aye_paste_android.im.fragment.IMMessageListFragment;
import meldaria.aye_aye_paste_android.login.LoginActivity;
import meldaria.aye_aye_paste_android.personal.fragment.PersonalFragment;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {

    /**
     * Returns the first fragment in the manager's list that is both resumed and user-visible, or
     * null if none is. Pager pages can be resumed while off screen, which is why the visible hint
     * is also checked.
     */
    private static Class<?> shownTab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint() && fragment.isResumed()) {
                return fragment.getClass();
            }
        }
        return null;
    }

    @Test
    public void eachTabShowsItsScreen() throws Exception {
        signIn("13800000141");
        MainActivity main = start(MainActivity.class, null);
        String[] tabs = {"main_home_rb", "main_discover_rb", "main_circle_rb", "main_message_rb", "main_personal_rb"};
        Class<?>[] screens = {HomeFragment.class, DiscoverFragment.class, CircleFragment.class, IMMessageListFragment.class, PersonalFragment.class};
        // Clicks the tabs from last to first. The tab's id is the assertion message, so a failure
        // names the tab that showed the wrong fragment.
        for (int i = tabs.length - 1; i >= 0; i--) {
            click(main, tabs[i]);
            assertSame(tabs[i], screens[i], shownTab(main));
        }
    }

    @Test
    public void theCallersExtrasPickTheTabAndAskForALogin() throws Exception {
        signIn("13800000142");
        MainActivity main = start(MainActivity.class, new Intent().putExtra("page", MainActivity.TAB_MESSAGE).putExtra("isNoFlip", false));

        assertEquals(MainActivity.TAB_MESSAGE, ((ViewPager) view(main, "main_vp")).getCurrentItem());
        // With isNoFlip set to false, the main screen also opens the login screen, and next()
        // returns that screen.
        assertSame(LoginActivity.class, next().getClass());
    }
}
