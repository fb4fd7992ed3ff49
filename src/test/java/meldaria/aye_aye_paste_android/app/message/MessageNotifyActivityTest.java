/*
 * Follows a notice from the shopkeeper workbench's home card into the notice list and its details
 * page, and checks that the read state it sets sticks for each account. One served message list
 * backs every screen in the test, and its unread entry is the one the card shows. Reading it
 * through one shopkeeper's details page is checked three times, in order. It is checked on the
 * still-open list, on a freshly started list, and finally for a second shopkeeper who opens the
 * same served list.
 */
package meldaria.aye_aye_paste_android.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;
import meldaria.aye_aye_paste_android.xunai.XunaiActivityTest;

import org.junit.Test;

public class MessageNotifyActivityTest extends AppTestBase {

    /**
     * The shopkeeper's workbench shows the newest notice, unread, on its home; tapped, it opens the list of notices, each row labelled with its kind
     * (公告, 文档 or 消息). A notice read is read for its reader alone: another shopkeeper still finds it unread.
     */
    @Test
    public void aNoticeOfTheListOpensItsDetailsAndStaysRead() throws Exception {
        // Two notices are served: id 70 is already read, and id 71 is unread with the newer
        // gmtCreate. The test expects the unread one as the card's title and as the list's first
        // row, and its messageType 1 as that row's label.
        serve(ApiEndpoints.MESSAGE_LIST_URL, "[{\"id\":70,\"title\":\"Price list renewed\",\"gmtCreate\":\"2024-04-20\",\"isRead\":1,\"messageType\":2},"
                + "{\"id\":71,\"title\":\"Shop closed Monday\",\"content\":\"We rest on Monday.\",\"gmtCreate\":\"2024-05-01\",\"isRead\":0,\"messageType\":1}]");
        // The shop list passed here has one default shop with role 1 for the account opened.
        XunaiActivity xunai = XunaiActivityTest.openWorkbench("13800000181", "[{\"shopId\":6181,\"shopName\":\"Home 6181\",\"userShopRole\":1,\"isDefault\":1}]");
        assertEquals("Shop closed Monday", ((TextView) view(xunai, "tv_message_title")).getText().toString());
        assertTrue(view(xunai, "v_pot").isShown());
        click(xunai, "lay_message");
        Activity list = next();
        assertSame(MessageNotifyActivity.class, list.getClass());
        RecyclerView rows = view(list, "amn_rv");
        assertTrue(shown(rows).contains("Shop closed Monday"));
        View row = rows.getChildAt(0);
        // v_pot is the unread dot, and it must be VISIBLE on the first row, which holds the unread
        // notice.
        assertEquals(View.VISIBLE, row.findViewById(R.id.v_pot).getVisibility());
        assertTrue(shown(row), shown(row).contains("公告") && !shown(row).contains("文档"));

        // The click goes to the row's lay_root, not to the row view. idle() runs the posted work
        // before next() takes the details page.
        row.findViewById(R.id.lay_root).performClick();
        idle();
        Activity details = next();
        assertSame(MessageNotifyDetailsActivity.class, details.getClass());
        assertEquals("We rest on Monday.", ((TextView) view(details, "amnd_content_tv")).getText().toString());
        // rows is the first list's RecyclerView, still alive beneath the details page. Its dot
        // must now be exactly INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, rows.getChildAt(0).findViewById(R.id.v_pot).getVisibility());
        // A new MessageNotifyActivity reads the same served list, where isRead is still 0. Its
        // hidden dot therefore shows that the read state is kept apart from the served answer.
        RecyclerView again = view(start(MessageNotifyActivity.class, null), "amn_rv");
        assertEquals(View.INVISIBLE, again.getChildAt(0).findViewById(R.id.v_pot).getVisibility());

        // A second account with another shop sees the dot again, so the read state belongs only to
        // the reader who opened the details.
        XunaiActivity other = XunaiActivityTest.openWorkbench("13800000182", "[{\"shopId\":6182,\"shopName\":\"Home 6182\",\"userShopRole\":1,\"isDefault\":1}]");
        assertTrue(view(other, "v_pot").isShown());
        click(other, "lay_message");
        RecyclerView others = view(next(), "amn_rv");
        assertEquals(View.VISIBLE, others.getChildAt(0).findViewById(R.id.v_pot).getVisibility());
    }
}
