package meldaria.aye_aye_paste_android.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.im.ImTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AddFriendsActivityTest extends ImTestBase {

    /** AddFriendsActivity from the message tab's plus menu: no number is refused, the user's own number opens their details. */
    @Test
    public void theNumberSearchedOpensTheUserFound() throws Exception {
        Activity main = messageTab("13721000151");
        serve(ApiEndpoints.SEARCH_FRIENDS_URL, "{\"laiaiNumber\":\"" + me() + "\",\"nickName\":\"Zed\"}");
        click(main, "fiml_add_frame");
        clickInDialog("pio_add_frame");
        Activity add = next();
        assertSame(AddFriendsActivity.class, add.getClass());
        click(add, "aaf_search_tv");
        assertEquals("请输入莱爱号/手机号", ShadowToast.getTextOfLatestToast());
        type(add, "aaf_search_edit", me());
        click(add, "aaf_search_tv");

        Activity user = next();
        assertSame(UserDetailsActivity.class, user.getClass());
        assertEquals(me(), user.getIntent().getStringExtra("talk_laiai_number"));
    }
}
