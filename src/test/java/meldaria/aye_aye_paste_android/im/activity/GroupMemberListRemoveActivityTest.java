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

import meldaria.aye_aye_paste_android.im.ImTestBase;
import meldaria.aye_aye_paste_android.im.bean.GroupMemberBean;
import meldaria.aye_aye_paste_android.im.utils.im.ImDatabaseOperator;
import meldaria.aye_aye_paste_android.im.utils.im.RongImQuickUtils;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GroupMemberListRemoveActivityTest extends ImTestBase {

    /** GroupMemberListRemoveActivity from the founder's delete slot in the details' member grid. */
    @Test
    public void theFounderRemovesAMember() throws Exception {
        Activity main = messageTab("13721000091");
        String groupId = group("Cyclists", me());
        GroupMemberBean member = new GroupMemberBean();
        member.setLaiaiNumber("31101");
        member.setNickName("Bea");
        ImDatabaseOperator.saveGroupMember(groupId, member);
        RongImQuickUtils.startGroupChat2(main, groupId, "Cyclists");
        click(next(), "view_simple_title_lin_right");
        GridView grid = view(next(), "agcd_gridview");
        child(grid.getChildAt(grid.getChildCount() - 1), "iv_gridview_head").performClick();
        Activity remove = next();
        ListView members = view(remove, "agmlr_listview");
        members.performItemClick(row(members, "Bea"), members.indexOfChild(row(members, "Bea")), 0);
        assertNotNull(ImDatabaseOperator.selectGroupMember(groupId, "31101"));
        click(remove, "view_simple_title_lin_right");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        idle();

        assertEquals("群成员移除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(remove.isFinishing());
        assertNull(ImDatabaseOperator.selectGroupMember(groupId, "31101"));
    }
}
