/*
 * Checks the new-friend requests screen against a served list of two requests. Accepting Dot's
 * request changes its button text, and long-pressing Eli's row and confirming in its dialog takes
 * that row out of the list.
 */
package meldaria.aye_aye_paste_android.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.im.ImTestBase;

import org.junit.Test;

public class NewFriendActivityTest extends ImTestBase {

    /** NewFriendActivity from the contacts: a friend request is accepted; its DeleteDialog (a long press) removes another. */
    @Test
    public void aRequestIsAcceptedAndAnotherDeleted() throws Exception {
        // Both requests share the same state value, so their rows start out alike; the distinct
        // ids, numbers and names keep each row findable.
        serve(ApiEndpoints.NEW_FRIENDS_URL, "[{\"id\":\"7101\",\"laiaiNumber\":\"31201\",\"nickName\":\"Dot\",\"content\":\"from the choir\",\"state\":\"0\"},"
                + "{\"id\":\"7102\",\"laiaiNumber\":\"31202\",\"nickName\":\"Eli\",\"content\":\"met at the fair\",\"state\":\"0\"}]");
        Activity main = messageTab("13721000121");
        click(main, "fiml_contact_frame");
        click(next(), "acl_newfriend_linear");
        Activity requests = next();
        assertSame(NewFriendActivity.class, requests.getClass());
        ListView list = view(requests, "anf_listview");
        row(list, "from the choir");
        child(row(list, "Dot"), "inf_add_tv").performClick();
        // idle() lets the accept's response update the row before its button text is read again.
        idle();
        assertEquals("已添加", ((TextView) child(row(list, "Dot"), "inf_add_tv")).getText().toString());

        child(row(list, "Eli"), "inf_linear").performLongClick();
        clickInDialog("dd_delete_btn");
        // find returns null once no view in the list shows Eli's name.
        assertNull(find(list, "Eli"));
    }
}
