package meldaria.aye_aye_paste_android.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.im.ImTestBase;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GroupMemberListAddActivityTest extends ImTestBase {

    /** The founder's friends, listed from the add slot of the founder's member grid: Fay, and Hal and Gus who are in the group. */
    private static Activity addMembers(String mobile) throws Exception {
        Activity main = messageTab(mobile);
        friend("1372201" + mobile.substring(7), "Fay");
        String groupId = group(main, friend("1372200" + mobile.substring(7), "Hal"), friend("1372202" + mobile.substring(7), "Gus"));
        GridView grid = view(openGroupDetails(main, groupId, ""), "agcd_gridview");
        child(grid.getChildAt(grid.getChildCount() - 2), "iv_gridview_head").performClick();
        Activity add = next();
        ListView friends = view(add, "agmla_listview");
        // from its first row, as a phone in touch mode shows it
        friends.setSelection(0);
        idle();
        row(friends, "Gus");
        return add;
    }

    /** Picks the friend of the list and confirms (the request goes a moment later). */
    private static void pickAndConfirm(Activity add, String name) {
        ListView friends = view(add, "agmla_listview");
        View friend = row(friends, name);
        friends.performItemClick(friend, friends.indexOfChild(friend), 0);
        click(add, "view_simple_title_lin_right");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        idle();
    }

    /** GroupMemberListAddActivity: a friend picked is invited to the group. */
    @Test
    public void aFriendPickedJoinsTheGroup() throws Exception {
        Activity add = addMembers("13721000131");
        pickAndConfirm(add, "Fay");

        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
    }

    @Test
    public void aFriendAlreadyInTheGroupCannotBePicked() throws Exception {
        Activity add = addMembers("13721000132");
        pickAndConfirm(add, "Gus");

        assertFalse(add.isFinishing());
    }
}
