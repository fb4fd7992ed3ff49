package meldaria.aye_aye_paste_android.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.im.ImTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AddFriendsActivityTest extends ImTestBase {

    /** Searches the number on AddFriendsActivity (from the message tab's plus menu); the user's details that it opens. */
    private static Activity lookUp(Activity add, String number) {
        type(add, "aaf_search_edit", number);
        click(add, "aaf_search_tv");
        Activity user = next();
        assertSame(UserDetailsActivity.class, user.getClass());
        return user;
    }

    /** The contacts of the user on the main screen. */
    private static ListView contacts(Activity main) {
        click(main, "fiml_contact_frame");
        return view(next(), "acl_listview");
    }

    /**
     * A finds nobody by a mobile nobody holds, finds B by mobile and by number and asks; B accepts on NewFriendActivity; B found again shows no add bar;
     * each lists the other in their contacts, and A writes to B from there.
     */
    @Test
    public void aUserFoundByMobileAndNumberAcceptsAndBothListTheOther() throws Exception {
        register("13722000151", "Abc12345");
        Activity main = messageTab("13721000151");
        click(main, "fiml_add_frame");
        clickInDialog("pio_add_frame");
        Activity add = next();
        click(add, "aaf_search_tv");
        assertEquals("请输入莱爱号/手机号", ShadowToast.getTextOfLatestToast());
        type(add, "aaf_search_edit", "13900000099");
        click(add, "aaf_search_tv");
        assertEquals("该用户不存在，请检查您填写的号码是否正确", ShadowToast.getTextOfLatestToast());
        String number = lookUp(add, "13722000151").getIntent().getStringExtra("talk_laiai_number");
        Activity user = lookUp(add, number);
        assertTrue(shows(user, "13722000151"));
        click(user, "aud_add_linear");
        Activity verify = next();
        type(verify, "avm_verify_edit", "It is Ann");
        click(verify, "view_simple_title_lin_right");
        assertEquals("发送好友验证成功!", ShadowToast.getTextOfLatestToast());

        Activity other = switchTo("13722000151");
        click(other, "fiml_contact_frame");
        click(next(), "acl_newfriend_linear");
        ListView requests = view(next(), "anf_listview");
        child(row(requests, "It is Ann"), "inf_add_tv").performClick();
        idle();
        row(contacts(other), "13721000151");

        main = switchTo("13721000151");
        click(main, "fiml_add_frame");
        clickInDialog("pio_add_frame");
        assertFalse(view(lookUp(next(), number), "aud_add_linear").isShown());
        ListView friends = contacts(main);
        friends.performItemClick(row(friends, "13722000151"), friends.indexOfChild(row(friends, "13722000151")), 0);
        click(next(), "aud_sendmsg_linear");
        Activity chat = next();
        type(chat, "rc_edit_text", "Found you");
        click(chat, "rc_send_toggle");
        assertTrue(shows(chat, "Found you"));
    }
}
