package meldaria.aye_aye_paste_android.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.im.ImTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class GroupJoinActivityTest extends ImTestBase {

    /** GroupJoinActivity from a scanned group code (the content the group's QR card holds): a user not in the group joins and the group chat opens. */
    @Test
    public void aScannedGroupCodeJoinsTheGroup() throws Exception {
        JSONObject painters = new JSONObject().put("groupName", "Painters").put("founder", "31121").put("laiaiNumbers", "31121").put("state", "0");
        String groupId = keep(ApiEndpoints.CREATE_GROUP_URL, painters.toString()).getJSONObject("data").getString("groupId");
        Activity main = messageTab("13721000111");
        click(main, "fiml_add_frame");
        clickInDialog("pio_qrcode_frame");
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "来艾群聊 " + groupId + ","));
        idle();
        Activity join = next();
        assertEquals("Painters", ((TextView) view(join, "agj_name_tv")).getText().toString());
        assertEquals("确认加入群聊", ((TextView) view(join, "agj_tips_tv")).getText().toString());
        click(join, "agj_confirm_btn");
        Activity chat = next();

        assertSame(ConversationActivity.class, chat.getClass());
        assertEquals("Painters", ((TextView) view(chat, "view_simple_title_txt_title")).getText().toString());
    }

    /**
     * GroupJoinActivity from the code of a group that a user made with a friend: another user sees its two members and is offered to join; joined, a
     * second scan offers the chat.
     */
    @Test
    public void aScannedGroupCodeCountsTheGroupsMembers() throws Exception {
        register("13721000113", "Abc12345");
        String groupId = group(messageTab("13721000112"), friend("13722031112", "Cy"));
        Activity main = switchTo("13721000113");
        click(main, "main_message_rb");
        Activity join = scanned(main, "来艾群聊 " + groupId + ",");

        assertEquals("共2人", ((TextView) view(join, "agj_count_tv")).getText().toString());
        assertEquals("加入该群聊", ((TextView) view(join, "agj_confirm_btn")).getText().toString());
        click(join, "agj_confirm_btn");
        assertSame(ConversationActivity.class, next().getClass());
        join = scanned(main, "来艾群聊 " + groupId + ",");
        assertEquals("您已加入该群", ((TextView) view(join, "agj_tips_tv")).getText().toString());
        assertEquals("进入聊天", ((TextView) view(join, "agj_confirm_btn")).getText().toString());
    }

    /** GroupJoinActivity from the code of a group that no one made: it says so. */
    @Test
    public void aScannedCodeOfNoGroupSaysItIsGone() throws Exception {
        Activity join = scanned(messageTab("13721000114"), "来艾群聊 99999,");

        assertEquals("该群已不存在", ((TextView) view(join, "agj_tips_tv")).getText().toString());
    }

    /** The screen that the message tab's plus menu opens after its scan (扫一扫) read this content. */
    private static Activity scanned(Activity main, String content) {
        click(main, "fiml_add_frame");
        clickInDialog("pio_qrcode_frame");
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", content));
        idle();
        return next();
    }
}
