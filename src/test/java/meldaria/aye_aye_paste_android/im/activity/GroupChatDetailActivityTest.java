package meldaria.aye_aye_paste_android.im.activity;

import static meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest.circleTab;
import static meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest.publish;
import static meldaria.aye_aye_paste_android.im.activity.UserDetailsActivityTest.groupPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.utils.aliyun.OssUploader;
import meldaria.aye_aye_paste_android.app.utils.db.DbSchema;
import meldaria.aye_aye_paste_android.im.widget.wheelpicker.WheelPicker;

import meldaria.aye_aye_paste_android.im.ImTestBase;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.utils.im.ImDatabaseOperator;
import meldaria.aye_aye_paste_android.im.utils.im.RongImQuickUtils;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GroupChatDetailActivityTest extends ImTestBase {

    /**
     * A group that the user creates with friends of these names from the message tab's plus menu (so as its founder), its details opened the way the group
     * list opens its chat.
     */
    private static Activity groupDetails(String mobile, String... names) throws Exception {
        Activity main = messageTab(mobile);
        FriendBean[] friends = new FriendBean[names.length];
        for (int i = 0; i < names.length; i++) {
            friends[i] = friend("137220" + i + mobile.substring(7), names[i]);
        }
        String groupId = group(main, friends);
        Activity details = openGroupDetails(main, groupId, "");
        assertEquals(groupId, text(details, "agcd_gid_tv"));
        return details;
    }

    private static String text(Activity activity, String idName) {
        return ((TextView) view(activity, idName)).getText().toString();
    }

    /** GroupChatDetailActivity and SetGroupNameActivity; the details' rows read what they open, not their ids. */
    @Test
    public void theDetailsShowTheGroupAndRenameIt() throws Exception {
        Activity details = groupDetails("13721000011", "Rowan");
        assertEquals("13721000011、Rowan", text(details, "agcd_gname_tv"));
        assertEquals("群二维码 群管理 查找聊天记录 聊天文件", shown(view(details, "agcd_gqrcode_rela")).trim() + " " + shown(view(details, "agcd_gmanage_rela")).trim()
                + " " + shown(view(details, "agcd_charrecord_rela")).trim() + " " + shown(view(details, "agcd_talkfile_rela")).trim());
        click(details, "agcd_gname_rela");
        Activity rename = next();
        type(rename, "asgn_name_edit", "Rowing club");
        click(rename, "view_simple_title_lin_right");

        assertTrue(rename.isFinishing());
        assertEquals("Rowing club", text(details, "agcd_gname_tv"));
        assertEquals("Rowing club", groupOnServer(text(details, "agcd_gid_tv")).optString("groupName"));
    }

    /**
     * SetGroupRemarkActivity: the user's name in the group, which a member who names themselves too sees on the members page, and the user's details
     * at the next login. The member's notice row, with no notice posted, names the founder as the one who alone sets it.
     */
    @Test
    public void theUsersNameInTheGroupIsKept() throws Exception {
        Activity details = groupDetails("13721000015", "Angus");
        click(details, "agcd_gremark_rela");
        Activity remark = next();
        type(remark, "asgr_remark_edit", "Bait master");
        click(remark, "view_simple_title_lin_right");

        assertTrue(remark.isFinishing());
        assertEquals("Bait master", text(details, "agcd_gremark_tv"));
        JSONObject kept = groupOnServer(text(details, "agcd_gid_tv")).getJSONArray("groupuserremarks").getJSONObject(0);
        assertEquals(me() + " Bait master", kept.getString("laiaiNumber") + " " + kept.getString("groupUserRemark"));
        Activity angus = openGroupDetails(switchTo("13722000015"), text(details, "agcd_gid_tv"), "");
        click(angus, "agcd_gannouncement_linear");
        assertEquals("只有群主13721000015才能修改群公告\n我知道了\n", shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        clickInDialog("dic_confirm_btn");
        click(angus, "agcd_gremark_rela");
        remark = next();
        type(remark, "asgr_remark_edit", "Deckhand");
        click(remark, "view_simple_title_lin_right");
        click(angus, "agcd_lookall_linear");
        ListView members = view(next(), "agml_listview");
        row(members, "Bait master");
        row(members, "Deckhand");
        Activity founder = switchTo("13721000015");
        assertEquals("Bait master", text(openGroupDetails(founder, text(details, "agcd_gid_tv"), ""), "agcd_gremark_tv"));
    }

    /** The member row, which reads the group's member total, opens GroupMemberListActivity as the look-all row does. */
    @Test
    public void theMemberRowOpensTheMemberList() throws Exception {
        Activity details = groupDetails("13721000020", "Moira");
        click(details, "agcd_groupmember_rela");
        row(view(next(), "agml_listview"), "Moira");
    }

    /** ManageGroupActivity; the notice that the founder dissolved it is in the group's conversation, the founder's and a member's at their sign-in. */
    @Test
    public void theFounderDissolvesTheGroupFromItsManagement() throws Exception {
        Activity main = messageTab("13721000012");
        String groupId = group(main, friend("13722000012", "Skye"));
        click(openGroupDetails(main, groupId, ""), "agcd_gmanage_rela");
        Activity manage = next();
        click(manage, "amg_exit_btn");
        clickInDialog("dic_confirm_btn");

        assertEquals("解散群成功", ShadowToast.getTextOfLatestToast());
        assertTrue(manage.isFinishing());
        assertNull(groupOnServer(groupId));
        click(main, "main_message_rb");
        assertTrue(shown(row(view(main, "conversationlist"), "13721000012 已经将该群解散")).startsWith("13721000012、Skye\n"));
        main = switchTo("13722000012");
        click(main, "main_message_rb");
        assertTrue(shown(row(view(main, "conversationlist"), "13721000012 已经将该群解散")).startsWith("13721000012、Skye\n"));
    }

    /** GroupNoticeActivity: the founder's notice, which a member reads with who posted it and when, and as the 公告 of the group's page. */
    @Test
    public void theFounderPostsANoticeThatTheGroupKeepsAndReads() throws Exception {
        Activity details = groupDetails("13721000013", "Dina");
        String groupId = text(details, "agcd_gid_tv");
        click(details, "agcd_gannouncement_linear");
        Activity notice = next();
        click(notice, "view_simple_title_lin_right");
        type(notice, "agn_notice_edit", "Dive at dawn");
        click(notice, "view_simple_title_lin_right");
        clickInDialog("dic_confirm_btn");

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Dive at dawn", groupOnServer(groupId).optString("announcement"));
        RongImQuickUtils.startGroupChat(details, groupId, "Divers");
        assertTrue(shown(next().getWindow().getDecorView()).contains("更新群公告\r\nDive at dawn"));

        Activity dina = switchTo("13722000013");
        click(openGroupDetails(dina, groupId, ""), "agcd_gannouncement_linear");
        Activity read = next();
        assertEquals("Dive at dawn", text(read, "agn_notice_edit"));
        assertEquals("13721000013", text(read, "agn_nickname_tv"));
        assertFalse(text(read, "agn_time_tv").isEmpty());
        publish(circleTab(dina), "Fins ready");
        click(groupPage(dina), "notice_tv");
        String page = shown(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(page, page.contains("Dive at dawn"));
    }

    /** The founder's new head of the group, picked from the details' head row and uploaded, is the group's: a member's details give it to its QR code. */
    @Test
    public void theFounderSetsTheGroupsHead() throws Exception {
        Activity details = groupDetails("13721000018", "Hana");
        // The file host, which the app reaches through its OSS client, answers that the picture is stored.
        OssUploader.setClient(new OSSClient(RuntimeEnvironment.getApplication(), OssUploader.ENDPOINT, new OSSPlainTextAKSKCredentialProvider("", "")) {
            @Override
            public OSSAsyncTask<PutObjectResult> asyncPutObject(PutObjectRequest put, OSSCompletedCallback<PutObjectRequest, PutObjectResult> done) {
                done.onSuccess(put, new PutObjectResult());
                return null;
            }
        });
        try {
            click(details, "agcd_ghead_rela");
            clickInDialog("do_ualbum_tv");
            Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            pickPicture(details, picker, "group-head.png");
            idle();
        } finally {
            OssUploader.setClient(null);
        }

        assertEquals("上传群头像成功", ShadowToast.getTextOfLatestToast());
        click(openGroupDetails(switchTo("13722000018"), text(details, "agcd_gid_tv"), ""), "agcd_gqrcode_rela");
        String head = next().getIntent().getStringExtra("head_img");
        assertTrue(head, head.startsWith("http://img.app.example/APPFiles/Upload/"));
    }

    /**
     * SetGroupMemberGagTimeActivity gags two members for the time its GagTimePopup and IMGagTimeDialog set; GroupMemberListGagActivity names them
     * and takes one off. The chat refuses a text of the member still gagged.
     */
    @Test
    public void theFounderGagsMembersForTheChosenTimeAndTakesOneOff() throws Exception {
        Activity details = groupDetails("13721000014", "Wes", "Xan");
        String groupId = text(details, "agcd_gid_tv");
        click(details, "agcd_gmanage_rela");
        Activity manage = next();
        click(manage, "amg_setgag_rela");
        Activity gag = next();
        ListView members = view(gag, "asgmgt_listview");
        members.performItemClick(row(members, "Wes"), members.indexOfChild(row(members, "Wes")), 0);
        members.performItemClick(row(members, "Xan"), members.indexOfChild(row(members, "Xan")), 0);
        click(gag, "asgmgt_time_linear");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dgt_four_rela).performClick();
        ((WheelPicker) child(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "dgts_hour_wpicker")).setSelectedItemPosition(2);
        clickInDialog("dgts_right_tv");
        assertEquals("0天2小时0分钟", text(gag, "asgmgt_time_tv"));
        click(gag, "view_simple_title_lin_right");
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        click(manage, "amg_gaglist_rela");
        ListView gagged = view(next(), "agml_listview");
        child(row(gagged, "Wes"), "igmlg_remove_tv").performClick();
        idle();
        click(manage, "amg_gaglist_rela");
        gagged = view(next(), "agml_listview");
        assertNull(find(gagged, "Wes"));
        assertEquals("120", keep(ApiEndpoints.GET_GROUP_GAG_USER_URL, new JSONObject().put("groupId", groupId).toString())
                .getJSONArray("data").getJSONObject(0).getString("minute"));
        row(gagged, "Xan");
        assertTrue(refused(switchTo("13722010014"), groupId, "can I talk"));
    }

    /**
     * The all-gag box of ManageGroupActivity: the group is gagged on the server, and the management opens again ticked until it is cleared. Ticked again,
     * the chat refuses a member's text.
     */
    @Test
    public void theFounderGagsTheWholeGroup() throws Exception {
        Activity details = groupDetails("13721000017", "Gil");
        click(details, "agcd_gmanage_rela");
        Activity manage = next();
        click(manage, "amg_allgag_cbox");
        assertTrue(((CheckBox) view(management(details), "amg_allgag_cbox")).isChecked());
        click(manage, "amg_allgag_cbox");
        assertFalse(((CheckBox) view(management(details), "amg_allgag_cbox")).isChecked());
        click(manage, "amg_allgag_cbox");
        assertTrue(refused(switchTo("13722000017"), text(details, "agcd_gid_tv"), "anyone here"));
    }

    /** Whether the group's chat, opened the way the group list opens it, marks the text sent from its input bar as failed. */
    private static boolean refused(Activity main, String groupId, String text) {
        RongImQuickUtils.startGroupChat(main, groupId, "");
        Activity chat = next();
        type(chat, "rc_edit_text", text);
        click(chat, "rc_send_toggle");
        return child(row(chat.getWindow().getDecorView(), text), "rc_warning").isShown();
    }

    /** The management that the details open. */
    private static Activity management(Activity details) {
        click(details, "agcd_gmanage_rela");
        return next();
    }

    /**
     * GroupAssignmentActivity: the founder hands the group to a member from its management; the details opened again show them as a member, whose
     * exit button, below the rows, scrolls into sight.
     */
    @Test
    public void theFounderHandsTheGroupToAMember() throws Exception {
        Activity details = groupDetails("13721000016", "Yan");
        String groupId = text(details, "agcd_gid_tv");
        click(details, "agcd_gmanage_rela");
        Activity manage = next();
        click(manage, "amg_assignment_rela");
        Activity assign = next();
        ListView members = view(assign, "aga_listview");
        members.performItemClick(row(members, "Yan"), members.indexOfChild(row(members, "Yan")), 0);
        clickInDialog("dic_confirm_btn");

        assertTrue(assign.isFinishing() && manage.isFinishing());
        String yan = ImDatabaseOperator.selectFriendList().get(0).getLaiaiNumber();
        assertEquals(yan, ImDatabaseOperator.selectGroupInfo(groupId).getFounder());
        Activity again = openGroupDetails(details, groupId, "");
        assertEquals(yan, groupOnServer(groupId).optString("founder"));
        assertFalse(view(again, "agcd_gmanage_rela").isShown());
        assertTrue(view(again, "agcd_exit_btn").isShown() && onScreen(view(again, "agcd_exit_btn")));
    }

    /**
     * The invite box of ManageGroupActivity: ticked, the group keeps it, and the management opens ticked at the founder's next login; a member's details end
     * with the add cell, which opens GroupMemberListAddActivity.
     */
    @Test
    public void theFounderLetsMembersInviteAndTheGroupKeepsIt() throws Exception {
        Activity details = groupDetails("13721000019", "Opal");
        String groupId = text(details, "agcd_gid_tv");
        click(management(details), "amg_group_control_cbox");
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        Activity again = openGroupDetails(switchTo("13721000019"), groupId, "");
        assertTrue(((CheckBox) view(management(again), "amg_group_control_cbox")).isChecked());
        GridView members = view(openGroupDetails(switchTo("13722000019"), groupId, ""), "agcd_gridview");
        child(members.getChildAt(members.getChildCount() - 1), "iv_gridview_head").performClick();
        assertSame(GroupMemberListAddActivity.class, next().getClass());
    }

    /** A database that the app's version 19 kept is upgraded when opened, so a group created then keeps its info in it. */
    @Test
    public void aDatabaseOfVersion19IsUpgradedAndKeepsTheGroupsInfo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImDatabaseOperator.INSTANCE.close();
        app.deleteDatabase(DbSchema.DATABASE_NAME);
        SQLiteDatabase old = app.openOrCreateDatabase(DbSchema.DATABASE_NAME, 0, null);
        old.execSQL("create table _friend(id integer primary key autoincrement,mobile text,userHeadImg text,nickName text,remark text,userName text,agentLevel text,provinceId text,laiaiNumber text)");
        old.execSQL("create table _groupMembers(id integer primary key autoincrement,mobile text,userHeadImg text,nickName text,remark text,userName text,u_remark text,groupId text,state text,provinceId text,laiaiNumber text,agentLevel text)");
        old.execSQL("create table _groupInfos(id integer primary key autoincrement,groupId text,count text,groupName text,groupFounder text,groupRemark text,laiaiNumber text,groupHead text)");
        old.execSQL("create table _phone_contacts(id integer primary key autoincrement,mobile text,state text,userHeadImg text,nickName text,contactName text,provinceId text,laiaiNumber text,pinyinSort integer)");
        old.execSQL("create table _circleDraft(id integer primary key autoincrement,userId text,textContent text,picContent text, circlePermission text,topicId text,filePath text)");
        old.setVersion(19);
        old.close();
        ImDatabaseOperator.INSTANCE.open(app);

        Activity details = groupDetails("13721000029", "Nia");
        assertEquals(text(details, "agcd_gname_tv"), ImDatabaseOperator.selectGroupInfo(text(details, "agcd_gid_tv")).getGroupName());
    }
}
