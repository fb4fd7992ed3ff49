/*
 * Follows a user from the circle tab's group list into one group and through the group's pages.
 * The first test checks the list, the detail screen, the publish icon's slide during a drag, the
 * notice dialog and the ranking. The second test publishes one post to the general feed and one
 * into a group made with a friend, then checks what the group's two pages, a like and the ranking
 * show. Server answers are registered with serve before any screen is opened. Each screen after a
 * click is taken with next() and checked in that order.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import static meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest.circleTab;
import static meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest.publish;
import static meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest.rowAt;
import static meldaria.aye_aye_paste_android.im.activity.UserDetailsActivityTest.groupPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.circle.fragment.TeamChoiceFragment;
import meldaria.aye_aye_paste_android.circle.fragment.TeamNewFragment;
import meldaria.aye_aye_paste_android.im.ImTestBase;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

public class TeamListActivityTest extends ImTestBase {

    /**
     * The groups' more button on the circle tab opens TeamListActivity; a group tapped opens TeamDetailActivity (pages
     * TeamChoiceFragment and TeamNewFragment), whose publish icon slides out while 热门 is dragged and back once it stops,
     * whose notice shows in a NoticeDialog and whose ranking opens TeamRankingActivity.
     */
    @Test
    public void aGroupOfTheListOpensWithItsNoticeAndRanking() throws Exception {
        // All three answers are registered before the circle tab is opened, so every later request
        // to these endpoints finds them. The memberCount of 12 is what the detail shows as "12人",
        // and the notices' members value of 12 is what the ranking shows as "12位".
        serve(ApiEndpoints.GROUP_LIST_URL, "[{\"groupId\":\"g41\",\"groupName\":\"Hikers\",\"desc\":\"Weekend hikes\",\"memberCount\":12}]");
        serve(ApiEndpoints.GROUP_SETTING, "{\"groupId\":\"g41\",\"groupName\":\"Hikers\",\"desc\":\"Weekend hikes\",\"memberCount\":12,\"joinType\":1,\"rule\":\"Be kind\"}");
        serve(ApiEndpoints.GROUP_NOTICES, "{\"groupId\":\"g41\",\"members\":12,\"mine\":{\"rank\":2,\"nickName\":\"Me\"},"
                + "\"ranks\":[{\"rank\":1,\"nickName\":\"Ann\",\"ratio\":\"90%\",\"signInTotal\":30}]}");
        // Row 0 of the feed's list holds the groups' header, and its item2_iv4 is the button that
        // leads to the group list.
        rowAt(circleTab("13800030041").findViewById(R.id.recylerview), 0).findViewById(R.id.item2_iv4).performClick();
        Activity list = next();
        assertSame(TeamListActivity.class, list.getClass());
        assertEquals("精选小组", ((TextView) view(list, "title_tv")).getText().toString());
        // row finds the list's row by the group name served above, so the click only works if the
        // served list was read.
        row(view(list, "recylerview"), "Hikers").performClick();
        Activity team = next();
        assertSame(TeamDetailActivity.class, team.getClass());
        assertEquals("12人", ((TextView) view(team, "teammember_tv")).getText().toString());
        assertEquals("退出小组", ((TextView) view(team, "addteam_tv")).getText().toString());
        // hot stays null if no TeamChoiceFragment page is attached, and the first
        // dispatchTouchEvent would then throw a NullPointerException.
        View hot = null;
        for (Fragment page : ((FragmentActivity) team).getSupportFragmentManager().getFragments()) {
            if (page instanceof TeamChoiceFragment) hot = page.getView().findViewById(R.id.recylerview);
        }
        // A down at y 300 followed by a move to y 250 is an upward drag of 50 pixels that has not
        // been released yet.
        hot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        hot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 250, 0));
        // The main looper is idled for one second so the icon's slide has time to finish before
        // its translationX is read; the check expects it at 200.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(200f, view(team, "publish_iv").getTranslationX(), 0.1f);
        // ACTION_UP ends the drag, and a further second of idling lets the icon slide back to 0.
        // The 0.1f tolerance absorbs float rounding.
        hot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 250, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, view(team, "publish_iv").getTranslationX(), 0.1f);

        click(team, "notice_tv");
        // getLatestDialog returns the dialog shown last, so it is read straight after the click.
        // "Be kind" comes from the rule field of the served settings.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(shown(notice.getWindow().getDecorView()).contains("Be kind"));
        notice.dismiss();
        click(team, "teamrank_tv");
        Activity ranking = next();
        assertSame(TeamRankingActivity.class, ranking.getClass());
        String shown = shown(ranking.getWindow().getDecorView());
        // The first argument puts the ranking's full text into the failure message. "Ann" comes
        // from the served ranks, and "12位" from the served members count.
        assertTrue(shown, shown.contains("Ann") && shown.contains("12位"));
    }

    /**
     * A group page's 热门 and 最新 (TeamChoiceFragment, TeamNewFragment) list the post published from it, not its founder's post outside the group; a like
     * on the post's detail opened from 最新 counts on its row there. Its ranking (TeamRankingActivity) counts its two members and lists them.
     */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void aGroupsPageListsOnlyTheGroupsPosts() throws Exception {
        // The first post is published from the circle tab before any group exists. The group with
        // Pam is then created from the message tab, and the group page's publish_iv is used to
        // post into that group.
        Activity main = messageTab("13721000078");
        publish(circleTab(main), "Open to all");
        click(main, "main_message_rb");
        group(main, friend("13722031094", "Pam"));
        click(groupPage(main), "publish_iv");
        Activity publish = next();
        type(publish, "content_edit", "Members only");
        click(publish, "tv_publish");

        Activity team = groupPage(main);
        click(team, "new_tv");
        // pages counts only the TeamChoiceFragment and TeamNewFragment pages. The check below of
        // exactly 2 proves both pages were inspected and that neither shows the outside post.
        int pages = 0;
        View latest = null;
        for (Fragment page : ((FragmentActivity) team).getSupportFragmentManager().getFragments()) {
            if (!(page instanceof TeamChoiceFragment || page instanceof TeamNewFragment)) continue;
            String shown = shown(page.getView());
            assertTrue(shown, shown.contains("Members only") && !shown.contains("Open to all"));
            if (page instanceof TeamNewFragment) latest = page.getView().findViewById(R.id.recylerview);
            pages++;
        }
        assertEquals(2, pages);
        // Tapping the first row's content opens that post's detail. Its like_iv is clicked there,
        // and the same row in the latest list must then read "1".
        rowAt((RecyclerView) latest, 0).findViewById(R.id.type1_content_tv).performClick();
        click(next(), "like_iv");
        assertEquals("1", ((TextView) rowAt((RecyclerView) latest, 0).findViewById(R.id.item1_like_tv)).getText().toString());
        click(team, "teamrank_tv");
        Activity ranking = next();
        // "2位" counts the user and Pam, the two members of the group created above.
        assertEquals("2位", ((TextView) view(ranking, "team_member_tv")).getText().toString());
        assertTrue(shown(view(ranking, "recylerview")).contains("Pam"));
    }
}
