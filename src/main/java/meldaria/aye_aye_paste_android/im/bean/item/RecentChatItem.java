/*
 * Resolves the display name and avatar of a recent conversation through RongUserInfoManager and
 * keeps the first non-empty result. Each getter asks for user info in a private chat and group
 * info otherwise, stores a value it finds in a field, and returns that field on later calls.
 * Fallbacks are returned without being stored, so the next call looks the target up again.
 * conversation must be set before any getter is used.
 */
package meldaria.aye_aye_paste_android.im.bean.item;

import android.text.TextUtils;

import dev.utils.common.DevCommonUtils;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class RecentChatItem {
    public Conversation conversation;
    private String rcName;
    private String rcImgPath;
    private String targetId;

    public String getTargetId() {
        return conversation.getTargetId();
    }

    /**
     * For example, in a private chat whose user info is not available, this returns the target id
     * passed through converHideMobile and leaves rcName empty, so the lookup repeats on the next
     * call; once a name is found it stays cached.
     */
    public String getRcName() {
        if (TextUtils.isEmpty(rcName)) {
            if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {//为私聊，则显示用户名称
                UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
                if (userInfo == null) {
                    return DevCommonUtils.converHideMobile(conversation.getTargetId());
                } else {
                    String name = userInfo.getName();
                    if (TextUtils.isEmpty(name)) {
                        return DevCommonUtils.converHideMobile(conversation.getTargetId());
                    } else {
                        rcName = name;
                    }
                }
            } else {
                Group groupInfo = RongUserInfoManager.getInstance().getGroupInfo(conversation.getTargetId());
                if (groupInfo == null) {
                    return "群聊";
                } else {
                    String name = groupInfo.getName();
                    if (TextUtils.isEmpty(name)) {
                        return "群聊";
                    } else {
                        rcName = name;
                    }
                }
            }
        }
        return rcName;
    }

    public String getRcImgPath() {
        if (TextUtils.isEmpty(rcImgPath)) {
            if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {//为私聊，则显示用户头像
                UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
                if (userInfo == null) {
                    return "http://img.app.example/APPFiles/DefaultImg/UserImage.png";
                } else {
                    // A null portrait URI becomes null here so that the empty check below covers
                    // both cases.
                    String imgPath = userInfo.getPortraitUri() == null ? null : userInfo.getPortraitUri().toString();
                    if (TextUtils.isEmpty(imgPath)) {
                        return "http://img.app.example/APPFiles/DefaultImg/UserImage.png";
                    } else {
                        rcImgPath = imgPath;
                    }
                }
            } else {
                Group groupInfo = RongUserInfoManager.getInstance().getGroupInfo(conversation.getTargetId());
                if (groupInfo == null) {
                    return "https://file.app.example/APPFiles/GroupImg/Group5x.png";
                } else {
                    String imgPath = groupInfo.getPortraitUri() == null ? null : groupInfo.getPortraitUri().toString();
                    if (TextUtils.isEmpty(imgPath)) {
                        return "https://file.app.example/APPFiles/GroupImg/Group5x.png";
                    } else {
                        rcImgPath = imgPath;
                    }
                }
            }
        }
        return rcImgPath;
    }

    /**
     * True only after a name was found and cached, not when a fallback was returned.
     */
    public boolean isRcName() {
        return !TextUtils.isEmpty(rcName);
    }

    public boolean isRcImgPath() {
        return !TextUtils.isEmpty(rcImgPath);
    }
}
