package meldaria.aye_aye_paste_android.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.im.ImTestBase;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GroupMemberListAddActivityTest extends ImTestBase {

    /** The details of the founder's group with Hal and Gus; the founder's friend Fay (mobile 1372201 and the founder's last four digits) is not in it. */
    private static Activity details(String mobile) throws Exception {
        Activity main = messageTab(mobile);
        friend("1372201" + mobile.substring(7), "Fay");
        String groupId = group(main, friend("1372200" + mobile.substring(7), "Hal"), friend("1372202" + mobile.substring(7), "Gus"));
        return openGroupDetails(main, groupId, "");
    }

    /** The founder's friends, listed from the add slot (the cell showing the add image) of the details' member grid. */
    private static Activity addMembers(Activity details) {
        GridView grid = view(details, "agcd_gridview");
        for (int i = 0; i < grid.getChildCount(); i++) {
            ImageView head = (ImageView) child(grid.getChildAt(i), "iv_gridview_head");
            if (head.getDrawable() != null && shadowOf(head.getDrawable()).getCreatedFromResId() == R.drawable.add_group_nor_sel) head.performClick();
        }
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

    /** GroupMemberListAddActivity: a friend picked joins the group (no new one), shown on its members page and holding it in their own group list. */
    @Test
    public void aFriendPickedJoinsTheGroup() throws Exception {
        Activity details = details("13721000131");
        String name = ((TextView) view(details, "agcd_gname_tv")).getText().toString();
        String groupId = ((TextView) view(details, "agcd_gid_tv")).getText().toString();
        Activity add = addMembers(details);
        pickAndConfirm(add, "Fay");

        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        click(details, "agcd_lookall_linear");
        ListView members = view(next(), "agml_listview");
        row(members, "Fay");
        assertEquals(4, members.getAdapter().getCount());
        Activity fay = switchTo("13722010131");
        click(fay, "main_message_rb");
        click(fay, "fiml_contact_frame");
        click(next(), "acl_group_linear");
        ListView groups = view(next(), "agl_listview");
        assertEquals(1, groups.getAdapter().getCount());
        child(row(groups, name), "igl_linear").performClick();
        assertEquals(groupId, next().getIntent().getData().getQueryParameter("targetId"));
    }

    @Test
    public void aFriendAlreadyInTheGroupCannotBePicked() throws Exception {
        Activity add = addMembers(details("13721000132"));
        pickAndConfirm(add, "Gus");

        assertFalse(add.isFinishing());
    }
}
