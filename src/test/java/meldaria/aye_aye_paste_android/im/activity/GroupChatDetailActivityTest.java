package meldaria.aye_aye_paste_android.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.im.widget.wheelpicker.WheelPicker;

import meldaria.aye_aye_paste_android.im.ImTestBase;
import meldaria.aye_aye_paste_android.im.utils.im.ImDatabaseOperator;
import meldaria.aye_aye_paste_android.im.utils.im.RongImQuickUtils;

import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GroupChatDetailActivityTest extends ImTestBase {

    /** A group the server holds with the user in it (state 1) as its founder, opened from the message tab the way the group list opens it. */
    private static Activity groupDetails(String mobile, String name) throws Exception {
        Activity main = messageTab(mobile);
        String groupId = group(name, me());
        Activity details = openGroupDetails(main, groupId, name);
        assertEquals(groupId, text(details, "agcd_gid_tv"));
        return details;
    }

    private static String text(Activity activity, String idName) {
        return ((TextView) view(activity, idName)).getText().toString();
    }

    /** GroupChatDetailActivity and SetGroupNameActivity. */
    @Test
    public void theDetailsShowTheGroupAndRenameIt() throws Exception {
        Activity details = groupDetails("13721000011", "Rowers");
        assertEquals("Rowers", text(details, "agcd_gname_tv"));
        click(details, "agcd_gname_rela");
        Activity rename = next();
        type(rename, "asgn_name_edit", "Rowing club");
        click(rename, "view_simple_title_lin_right");

        assertTrue(rename.isFinishing());
        assertEquals("Rowing club", text(details, "agcd_gname_tv"));
        assertEquals("Rowing club", groupOnServer(text(details, "agcd_gid_tv")).optString("groupName"));
    }

    /** SetGroupRemarkActivity: the user's name in the group. */
    @Test
    public void theUsersNameInTheGroupIsKept() throws Exception {
        Activity details = groupDetails("13721000015", "Anglers");
        click(details, "agcd_gremark_rela");
        Activity remark = next();
        type(remark, "asgr_remark_edit", "Bait master");
        click(remark, "view_simple_title_lin_right");

        assertTrue(remark.isFinishing());
        assertEquals("Bait master", text(details, "agcd_gremark_tv"));
        JSONObject kept = groupOnServer(text(details, "agcd_gid_tv")).getJSONArray("groupuserremarks").getJSONObject(0);
        assertEquals(me() + " Bait master", kept.getString("laiaiNumber") + " " + kept.getString("groupUserRemark"));
    }

    /** ManageGroupActivity. */
    @Test
    public void theFounderDissolvesTheGroupFromItsManagement() throws Exception {
        Activity details = groupDetails("13721000012", "Skaters");
        String groupId = text(details, "agcd_gid_tv");
        click(details, "agcd_gmanage_rela");
        Activity manage = next();
        click(manage, "amg_exit_btn");
        clickInDialog("dic_confirm_btn");

        assertEquals("解散群成功", ShadowToast.getTextOfLatestToast());
        assertTrue(manage.isFinishing());
        assertEquals("", groupOnServer(groupId).optString("groupName"));
    }

    /** GroupNoticeActivity. */
    @Test
    public void theFounderPostsANoticeThatTheGroupKeepsAndReads() throws Exception {
        Activity details = groupDetails("13721000013", "Divers");
        String groupId = text(details, "agcd_gid_tv");
        click(details, "agcd_gannouncement_linear");
        Activity notice = next();
        click(notice, "view_simple_title_lin_right");
        type(notice, "agn_notice_edit", "Dive at dawn");
        click(notice, "view_simple_title_lin_right");
        clickInDialog("dic_confirm_btn");

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Dive at dawn", groupOnServer(groupId).optString("announcement"));
        RongImQuickUtils.startGroupChat2(details, groupId, "Divers");
        assertTrue(shown(next().getWindow().getDecorView()).contains("更新群公告\r\nDive at dawn"));
    }

    /** GroupMemberListGagActivity lists the gagged member; SetGroupMemberGagTimeActivity keeps them gagged and gags one more for the time its GagTimePopup and IMGagTimeDialog set. */
    @Test
    public void theFounderGagsMembersForTheChosenTime() throws Exception {
        Activity details = groupDetails("13721000014", "Sailors");
        String groupId = text(details, "agcd_gid_tv");
        member(groupId, "31071", "Wes");
        member(groupId, "31072", "Xan");
        keep(ApiEndpoints.ADD_GROUP_GAG_USER_URL, new JSONObject().put("groupId", groupId).put("laiaiNumber", "31071").put("nickName", "Wes").toString());
        click(details, "agcd_gmanage_rela");
        Activity manage = next();
        click(manage, "amg_gaglist_rela");
        row(view(next(), "agml_listview"), "Wes");
        click(manage, "amg_setgag_rela");
        Activity gag = next();
        ListView members = view(gag, "asgmgt_listview");
        members.performItemClick(row(members, "Xan"), members.indexOfChild(row(members, "Xan")), 0);
        click(gag, "asgmgt_time_linear");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dgt_four_rela).performClick();
        ((WheelPicker) child(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "dgts_hour_wpicker")).setSelectedItemPosition(2);
        clickInDialog("dgts_right_tv");
        assertEquals("0天2小时0分钟", text(gag, "asgmgt_time_tv"));
        click(gag, "view_simple_title_lin_right");

        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        JSONObject kept = keep(ApiEndpoints.GET_GROUP_GAG_USER_URL, new JSONObject().put("groupId", groupId).put("minute", "120").toString()).getJSONArray("data").getJSONObject(0);
        assertEquals(new HashSet<>(Arrays.asList("31071", "31072")), new HashSet<>(Arrays.asList(kept.getString("laiaiNumbers").split(","))));
    }

    /** GroupAssignmentActivity: the founder hands the group to a member from its management. */
    @Test
    public void theFounderHandsTheGroupToAMember() throws Exception {
        Activity details = groupDetails("13721000016", "Climbers");
        String groupId = text(details, "agcd_gid_tv");
        member(groupId, "31073", "Yan");
        click(details, "agcd_gmanage_rela");
        Activity manage = next();
        click(manage, "amg_assignment_rela");
        Activity assign = next();
        ListView members = view(assign, "aga_listview");
        members.performItemClick(row(members, "Yan"), members.indexOfChild(row(members, "Yan")), 0);
        clickInDialog("dic_confirm_btn");

        assertTrue(assign.isFinishing() && manage.isFinishing());
        assertEquals("31073", ImDatabaseOperator.selectGroupInfo(groupId).getFounder());
    }
}
