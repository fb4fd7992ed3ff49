/*
 * Carries a group's announcement details to the group-notice screen. analyGroupDetails fills an
 * item from a JSON response, and the static getIntent writes its fields as extras for
 * GroupNoticeActivity. getGroupDetailsItem reads the same keys back on the other side, so the key
 * names must match in both places. Getters replace null or empty values with fallbacks.
 */
package meldaria.aye_aye_paste_android.im.bean.item;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import meldaria.aye_aye_paste_android.im.activity.GroupNoticeActivity;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;

import dev.utils.common.DevCommonUtils;

import org.json.JSONObject;

public class GroupDetailsItem {
    String groupId;
    String groupAnnouncement;
    String groupUpdateTime;
    String groupUserName;
    String groupUserHead;
    /**
     * Set by analyGroupDetails once it has tried to parse, whether or not parsing succeeded.
     */
    boolean isResult = false;
    boolean isCreate = false;

    /**
     * detailsItem is dereferenced and must not be null; the "flag" extra carries isCreate.
     */
    public static Intent getIntent(Context context, String groupId, boolean isCreate, GroupDetailsItem detailsItem) {
        Intent intent = new Intent(context, GroupNoticeActivity.class)
                .putExtra("flag", isCreate)
                .putExtra("groupid", groupId)
                .putExtra("content", detailsItem.groupAnnouncement)
                .putExtra("NickName", detailsItem.groupUserName)
                .putExtra("time", detailsItem.groupUpdateTime)
                .putExtra("user_Head_Img", detailsItem.groupUserHead);
        return intent;
    }

    /**
     * Reads the "data" object and copies only the keys it contains, so absent keys keep the item's
     * earlier values. A malformed JSON string or a missing "data" object is swallowed and leaves
     * the fields unchanged. A null item throws inside the try, the exception is caught, and the
     * check below then skips it.
     */
    public static void analyGroupDetails(GroupDetailsItem item, String json) {
        try {
            JSONObject data = new JSONObject(json).getJSONObject("data");

            if (data.has("announcement")) {
                item.groupAnnouncement = data.getString("announcement");
            }

            if (data.has("updateTime")) {
                item.groupUpdateTime = data.getString("updateTime");
            }

            if (data.has("name")) {
                item.groupUserName = data.getString("name");
            }

            if (data.has("userHeadImg")) {
                item.groupUserHead = data.getString("userHeadImg");
            }
        } catch (Exception e) {

        }
        if (item != null) {
            item.isResult = true;
        }
    }

    public static GroupDetailsItem getGroupDetailsItem(Intent intent) {
        if (intent != null) {
            GroupDetailsItem item = new GroupDetailsItem();
            item.isCreate = intent.getBooleanExtra("flag", false);
            item.groupId = intent.getStringExtra("groupid");
            item.groupAnnouncement = intent.getStringExtra("content");
            item.groupUserName = intent.getStringExtra("NickName");
            item.groupUpdateTime = intent.getStringExtra("time");
            item.groupUserHead = intent.getStringExtra("user_Head_Img");
            return item;
        } else {
            return null;
        }
    }

    public String getGroupId() {
        return DevCommonUtils.toCheckValue(groupId);
    }

    public String getGroupAnnouncement() {
        try {
            // Uri.decode reverses percent-encoding, e.g. "a%20b" becomes "a b"; any failure yields
            // "".
            return DevCommonUtils.toCheckValue(Uri.decode(groupAnnouncement));
        } catch (Exception e) {
            return "";
        }
    }

    public String getGroupUserName() {
        return DevCommonUtils.toCheckValue(groupUserName);
    }

    public String getGroupUpdateTime() {
        return DevCommonUtils.toCheckValue(groupUpdateTime);
    }

    public String getGroupUserHead() {
        return PreDealUtils.getUserHeadImgOrDefault(groupUserHead);
    }

    public boolean isCreate() {
        return isCreate;
    }

    public boolean isResult() {
        return isResult;
    }
}
