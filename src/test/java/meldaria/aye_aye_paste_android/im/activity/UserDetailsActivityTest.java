package meldaria.aye_aye_paste_android.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest.circleTab;
import static meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest.newestPost;
import static meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest.publish;
import static meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest.rowAt;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.im.ImTestBase;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class UserDetailsActivityTest extends ImTestBase {

    /**
     * UserDetailsActivity from the chat's details shows the friend; SetRemarkActivity names them, also when found by mobile (AddFriendsActivity) and in the
     * contacts and their group at the next login.
     */
    @Test
    public void theFriendsPageShowsThemAndSetsTheirRemark() throws Exception {
        Activity main = messageTab("13721000071");
        FriendBean yara = friend("13722031081", "Yara");
        String groupId = group(main, yara);
        Activity chat = say(main, yara, "hello yara");
        click(chat, "view_simple_title_lin_right");
        click(next(), "apcd_head_igview");
        Activity user = next();
        assertTrue(shows(user, "Yara"));
        click(user, "aud_remark_linear");
        Activity remark = next();
        type(remark, "asr_remark_edit", "Cousin Yara");
        click(remark, "view_simple_title_lin_right");

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shows(user, "Cousin Yara"));
        assertTrue(shows(user, "昵称: Yara"));
        click(main, "fiml_add_frame");
        clickInDialog("pio_add_frame");
        Activity add = next();
        type(add, "aaf_search_edit", "13722031081");
        click(add, "aaf_search_tv");
        assertTrue(shows(next(), "Cousin Yara"));
        Activity again = switchTo("13721000071");
        click(again, "main_message_rb");
        click(again, "fiml_contact_frame");
        row(view(next(), "acl_listview"), "Cousin Yara");
        assertTrue(shows(openGroupDetails(again, groupId, ""), "Cousin Yara"));
    }

    /** The friend's page recommends them (IMOperateDialog, RecentChatActivity): another friend reads the card with their name and opens their page from it. */
    @Test
    public void theFriendsPageRecommendsThemToAnotherFriend() throws Exception {
        Activity main = messageTab("13721000079");
        click(say(main, friend("13722031095", "Pam"), "hi pam"), "view_simple_title_lin_left");
        click(say(main, friend("13722031096", "Rex"), "hi rex"), "view_simple_title_lin_right");
        click(next(), "apcd_head_igview");
        click(next(), "view_simple_title_lin_right");
        clickInDialog("do_recommend_tv");
        child(row(view(next(), "arc_listview"), "Pam"), "irc_linear").performClick();
        clickInDialog("drf_confirm_btn");
        assertEquals("发送成功!", ShadowToast.getTextOfLatestToast());

        main = switchTo("13722031095");
        click(main, "main_message_rb");
        ListView list = view(main, "conversationlist");
        list.performItemClick(row(list, "[图文] 个人名片"), list.indexOfChild(row(list, "[图文] 个人名片")), 0);
        ((View) find(next().getWindow().getDecorView(), "个人名片\nRex").getParent()).performClick();
        idle();
        Activity rex = next();
        assertTrue(shows(rex, "Rex"));
        assertTrue(view(rex, "aud_add_linear").isShown());
    }

    /** A member of a group who is no friend: VerifyMessageActivity sends the friend request, which the member finds among the new friends. */
    @Test
    public void aMembersPageSendsAFriendRequest() throws Exception {
        Activity main = messageTab("13721000072");
        String groupId = group(main, friend("13722031083", "Cal"), friend("13722031082", "Abe"));
        main = switchTo("13722031083");
        click(openGroupDetails(main, groupId, ""), "agcd_lookall_linear");
        ListView members = view(next(), "agml_listview");
        members.performItemClick(row(members, "Abe"), members.indexOfChild(row(members, "Abe")), 0);
        Activity user = next();
        click(user, "aud_add_linear");
        Activity verify = next();
        type(verify, "avm_verify_edit", "I run too");
        click(verify, "view_simple_title_lin_right");
        assertEquals("发送好友验证成功!", ShadowToast.getTextOfLatestToast());

        click(switchTo("13722031082"), "fiml_contact_frame");
        click(next(), "acl_newfriend_linear");
        row(view(next(), "anf_listview"), "I run too");
    }

    /**
     * The friend's page deletes them (IMOperateDialog, which offers no picture's or upload's choices): they are gone from the contacts, also when the
     * user logs in again.
     */
    @Test
    public void theFriendsPageDeletesThem() throws Exception {
        Activity main = messageTab("13721000073");
        click(say(main, friend("13722031083", "Zed"), "bye zed"), "view_simple_title_lin_right");
        click(next(), "apcd_head_igview");
        Activity user = next();
        click(user, "view_simple_title_lin_right");
        assertFalse(child(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "do_ucamera_tv").isShown());
        clickInDialog("do_delete_tv");
        clickInDialog("dic_confirm_btn");

        assertEquals("删除好友成功", ShadowToast.getTextOfLatestToast());
        Activity again = switchTo("13721000073");
        click(again, "main_message_rb");
        click(again, "fiml_contact_frame");
        assertNull(find(view(next(), "acl_listview"), "Zed"));
    }

    /**
     * The user's own page, from their avatar on their post in the circle feed: 我的小组 shows once they are in a group, with it and its
     * members; it opens TeamDetailActivity.
     */
    @Test
    public void theUsersOwnPageShowsTheGroupsTheyAreIn() throws Exception {
        Activity main = messageTab("13721000074");
        View tab = circleTab(main);
        publish(tab, "First walk");
        newestPost(tab).findViewById(R.id.type1_head_iv).performClick();
        Activity page = next();
        assertTrue(shows(page, "First walk"));
        assertFalse(shows(page, "我的小组"));
        page.finish();

        click(main, "main_message_rb");
        String groupId = group(main, friend("13722031084", "Ivy"), friend("13722031085", "Jon"));
        newestPost(circleTab(main)).findViewById(R.id.type1_head_iv).performClick();
        page = next();
        assertTrue(shows(page, "我的小组"));
        assertTrue(shows(page, groupOnServer(groupId).getString("groupName")));
        assertTrue(shows(page, "3人"));
        rowAt(view(page, "iiud_group_recy"), 0).performClick();
        Activity team = next();
        assertEquals("3人", ((TextView) view(team, "teammember_tv")).getText().toString());
    }

    /**
     * A group made in chat, on its page from its founder's own page: no description, the founder in it; a user not in it joins it from the founder's page,
     * then leaves it there (是否退出该小组?), and the page opened again counts him out.
     */
    @Test
    public void aGroupMadeInChatIsJoinedFromItsPage() throws Exception {
        Activity main = messageTab("13721000076");
        publish(circleTab(main), "Hill run");
        click(main, "main_message_rb");
        group(main, friend("13722031089", "Ned"), friend("13722031090", "Ola"));
        Activity team = groupPage(main);
        assertEquals("", ((TextView) view(team, "describe_tv")).getText().toString());
        assertEquals("退出小组", ((TextView) view(team, "addteam_tv")).getText().toString());

        register("13721000077", "Abc12345");
        main = switchTo("13721000077");
        team = groupPage(main);
        assertEquals("加入小组", ((TextView) view(team, "addteam_tv")).getText().toString());
        click(team, "addteam_tv");
        assertEquals("退出小组", ((TextView) view(team, "addteam_tv")).getText().toString());
        team = groupPage(main);
        assertEquals("4人", ((TextView) view(team, "teammember_tv")).getText().toString());
        assertEquals("退出小组", ((TextView) view(team, "addteam_tv")).getText().toString());

        click(team, "addteam_tv");
        click(ShadowDialog.getLatestDialog(), "yes_tv");
        assertEquals("加入小组", ((TextView) view(team, "addteam_tv")).getText().toString());
        team = groupPage(main);
        assertEquals("3人", ((TextView) view(team, "teammember_tv")).getText().toString());
        assertEquals("加入小组", ((TextView) view(team, "addteam_tv")).getText().toString());
    }

    /** The group page of the first group on the page of the newest post's writer, from their avatar on the post in the circle feed. */
    public static Activity groupPage(Activity main) {
        newestPost(circleTab(main)).findViewById(R.id.type1_head_iv).performClick();
        rowAt(view(next(), "iiud_group_recy"), 0).performClick();
        return next();
    }

    /**
     * A friend's page, from the chat's details: their groups' more button opens TeamListActivity (Ta的小组), which lists the group they are in and not
     * the user's other group.
     */
    @Test
    public void aFriendsGroupsListsOnlyTheGroupsTheyAreIn() throws Exception {
        Activity main = messageTab("13721000075");
        FriendBean kim = friend("13722031086", "Kim"), lee = friend("13722031087", "Lee");
        String theirs = groupOnServer(group(main, kim, lee)).getString("groupName");
        String other = groupOnServer(group(main, kim, friend("13722031088", "Mo"))).getString("groupName");
        click(say(main, lee, "hi lee"), "view_simple_title_lin_right");
        click(next(), "apcd_head_igview");
        click(next(), "iiud_group_more_linear");
        Activity list = next();
        assertTrue(shows(list, "Ta的小组"));
        assertTrue(shows(list, theirs));
        assertFalse(shows(list, other));
    }
}
