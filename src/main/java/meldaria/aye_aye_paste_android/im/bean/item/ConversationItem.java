/*
 * Describes one chat target by conversation type, target id and title, built either from an
 * Intent's data Uri or from an id and a type. getImgPath looks up group or friend data in the
 * local IM database and, as a side effect, replaces the title with the stored name. getTitle then
 * picks a display name: a fixed group label when a group title is empty, a generated guest name
 * for random-chat ids, or the stored title, masked from the target id when Rong holds no user info
 * for it. Lookup failures are swallowed and fall back to defaults.
 */
package meldaria.aye_aye_paste_android.im.bean.item;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.bean.GroupInfoBean;
import meldaria.aye_aye_paste_android.im.utils.im.ImDatabaseOperator;

import dev.utils.common.DevCommonUtils;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.Serializable;
import java.util.Locale;

/**
 * 代表会话参数
 */
public class ConversationItem implements Serializable {

    /**
     * Starts as NONE, but the id/type factory can still assign null, which getConverType turns
     * into an empty string through its catch.
     */
    Conversation.ConversationType conversationType = Conversation.ConversationType.NONE;
    String targetId;
    String title;

    public static ConversationItem getConverItem(Intent intent) {
        if (intent != null) {
            try {
                ConversationItem converData = new ConversationItem();
                // Expects a Uri whose last path segment names the type, upper-cased with Locale.US
                // so the match against the enum constant does not depend on the device locale,
                // with title and targetId as query parameters; a missing Uri, an unknown segment
                // or any other exception makes the method return null.
                Uri uri = intent.getData();
                // 会话身份
                converData.conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
                // 会话标题
                converData.title = uri.getQueryParameter("title");
                // 目标id
                converData.targetId = uri.getQueryParameter("targetId");
                return converData;
            } catch (Exception e) {}
        }
        return null;
    }

    /**
     * Leaves title null, so getTitle falls back to the defaults it applies to an empty title.
     */
    public static ConversationItem getConverItem(String targetId, Conversation.ConversationType conversationType) {
        ConversationItem converData = new ConversationItem();
        converData.targetId = targetId; // id
        converData.conversationType = conversationType; // 类型
        return converData;
    }

    /**
     * 获取随机名字
     *
     * @param name
     * @return
     */
    public static String getRandomNickName(String name) {
        // Takes up to the four characters after the first underscore, so "random_abcd1234" gives
        // "abcd"; with no underscore the index is -1 and the cut starts at 0, and a null or
        // too-short name throws, which is caught and leaves the tag empty.
        String randomTag = "";
        try {
            int index = name.indexOf("_");
            randomTag = name.substring(index + 1, index + 5); // 获取前四位
        } catch (Exception e) {
        }
        return "游客 " + randomTag;
    }

    /**
     * 获得会话类型
     * @return
     */
    public String getConverType() {
        try {
            // A null type throws here and yields "".
            return conversationType.getName().toLowerCase();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获得会话身份
     * @return
     */
    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    /**
     * 获取头像地址
     * @return
     */
    public String getImgPath() {
        // Fallback image address, kept whenever no stored image is found.
        final String defResource = "http://img.app.example/APPFiles/DefaultImg/UserImage.png";
        String imgPath = defResource;
        try {
            // Each stored image goes through toCheckValue with a default, so an empty stored value
            // keeps the default; a null bean throws before anything is set and is caught, leaving
            // both the default image and the title unchanged.
            if (isGroup()) {
                GroupInfoBean gBean = ImDatabaseOperator.selectGroupInfo(getTargetId());

                // Side effect: calling getImgPath rewrites the title that getTitle later returns.
                this.setTitle(gBean.getGroupName());

                imgPath = DevCommonUtils.toCheckValue("https://file.app.example/APPFiles/GroupImg/Group5x.png", gBean.getGroupHeadImg());
            } else if (isPrivate()) {
                FriendBean fBean = ImDatabaseOperator.selectFriend(getTargetId());
                // For a friend the title is then chosen by DevCommonUtils.toCheckValues from
                // remark, nickName and userName, in that order, with "" as the default.
                imgPath = DevCommonUtils.toCheckValue(defResource, fBean.getUserHeadImg());
                // 设置标题
                this.setTitle(DevCommonUtils.toCheckValues("", fBean.getRemark(),
                        fBean.getNickName(), fBean.getUserName()));
            }
        } catch (Exception e) {}
        return imgPath;
    }

    /**
     * 获得目标id
     * @return
     */
    public String getTargetId() {
        return DevCommonUtils.toCheckValue(targetId);
    }

    public String getTitle() {
        // A group shows its stored title, or a fixed group label when that title is empty.
        if (conversationType == Conversation.ConversationType.GROUP) {
            return DevCommonUtils.toCheckValue("群聊", title);
        }
        // Random-chat ids, those starting with "random" in any letter case, never show the stored
        // title.
        if (isRandomChat()) {
            return getRandomNickName(getTargetId());
        } else {
            String tag = DevCommonUtils.toCheckValue(title);
            String id = getTargetId();
            // When the title is just the target id and Rong has no cached user info, the title
            // becomes BarUtils.h of targetId instead.
            if (id.equals(tag) && !TextUtils.isEmpty(id)) {
                try {
                    // Runs only when the title equals the non-empty target id; if Rong's cache
                    // holds no UserInfo for it, the title becomes DevCommonUtils.converHideMobile
                    // of the raw targetId, and an exception keeps the title as it was.
                    UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(this.targetId);
                    if (userInfo == null) {
                        tag = DevCommonUtils.converHideMobile(this.targetId);
                    }
                } catch (Exception e) {

                }
            }
            return tag;
        }
    }

    public boolean isGroup() {
        return conversationType == Conversation.ConversationType.GROUP;
    }

    public boolean isPrivate() {
        return this.conversationType == Conversation.ConversationType.PRIVATE;
    }

    public boolean isRandomChat() {
        return isRandomChat(getTargetId());
    }

    public boolean isSystem() {
        return conversationType == Conversation.ConversationType.SYSTEM;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Case-insensitive prefix test, so "RANDOM_x" and "random_x" both match, while null or empty
     * ids are never random chats.
     */
    public static boolean isRandomChat(String targetId) {
        boolean is = false;
        if (!TextUtils.isEmpty(targetId)) {
            is = targetId.toLowerCase().startsWith("Random".toLowerCase());
        }
        return is;
    }
}
