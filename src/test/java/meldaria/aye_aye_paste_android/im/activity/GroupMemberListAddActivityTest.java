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

import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.im.ImTestBase;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GroupMemberListAddActivityTest extends ImTestBase {

    /** The friends the server lists for the group, from the add slot of the founder's member grid. */
    private static Activity addMembers(String mobile) throws Exception {
        Activity main = messageTab(mobile);
        String groupId = group(main, friend("1372200" + mobile.substring(7), "Hal"));
        serve(ApiEndpoints.ADD_FRIENDS_GROUP_URL, "[{\"groupId\":\"" + groupId + "\",\"laiaiNumber\":\"31301\",\"nickName\":\"Fay\",\"state\":\"0\"},"
                + "{\"groupId\":\"" + groupId + "\",\"laiaiNumber\":\"31302\",\"nickName\":\"Gus\",\"state\":\"1\"}]");
        GridView grid = view(openGroupDetails(main, groupId, ""), "agcd_gridview");
        child(grid.getChildAt(grid.getChildCount() - 2), "iv_gridview_head").performClick();
        Activity add = next();
        ListView friends = view(add, "agmla_listview");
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
