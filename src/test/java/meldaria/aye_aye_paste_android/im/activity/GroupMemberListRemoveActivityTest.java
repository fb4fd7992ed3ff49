/*
 * Runs the founder's flow for removing a member from a group. The test builds a group with one
 * friend, opens its details and enters the remove screen from the member grid's last cell. It then
 * picks that friend, confirms, and checks four things: the toast, that the screen finishes, that
 * the member's row is gone from the local database, and that the server's member list has shrunk.
 */
package meldaria.aye_aye_paste_android.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.im.ImTestBase;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.utils.im.ImDatabaseOperator;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GroupMemberListRemoveActivityTest extends ImTestBase {

    /** GroupMemberListRemoveActivity from the founder's delete slot in the details' member grid. */
    @Test
    public void theFounderRemovesAMember() throws Exception {
        Activity main = messageTab("13721000091");
        FriendBean friend = friend("13722000091", "Bea");
        String bea = friend.getLaiaiNumber();
        String groupId = group(main, friend);
        GridView grid = view(openGroupDetails(main, groupId, ""), "agcd_gridview");
        // The last child of the member grid is taken as the delete slot, so it has to come after
        // every member cell and any add cell.
        child(grid.getChildAt(grid.getChildCount() - 1), "iv_gridview_head").performClick();
        Activity remove = next();
        ListView members = view(remove, "agmlr_listview");
        members.performItemClick(row(members, "Bea"), members.indexOfChild(row(members, "Bea")), 0);
        // This is checked before confirming, so the later assertNull shows that the confirm
        // removed an existing row.
        assertNotNull(ImDatabaseOperator.selectGroupMember(groupId, bea));
        click(remove, "view_simple_title_lin_right");
        // Idling the main looper for 300 ms lets a delayed request run, and idle() then drains
        // whatever that request posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        idle();

        assertEquals("群成员移除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(remove.isFinishing());
        assertNull(ImDatabaseOperator.selectGroupMember(groupId, bea));
        // The server's first page, holding up to 200 members, must list exactly one member once
        // Bea is gone.
        assertEquals(1, answer(ApiRequests.getGroupMembers(me(), groupId, "1", "200")).getJSONObject("data").getJSONArray("list").length());
    }
}
