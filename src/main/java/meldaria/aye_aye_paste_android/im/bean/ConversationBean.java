/*
 * Identifies one conversation by a target id and the IM library's conversation type. Instances
 * come from the static factories: one takes both values, one copies them from a ConversationItem,
 * and two fix the type to GROUP or PRIVATE. The no-argument constructor starts at NONE. The three
 * is-methods compare the stored type, so a bean left at NONE answers false to all of them.
 */
package meldaria.aye_aye_paste_android.im.bean;

import meldaria.aye_aye_paste_android.im.bean.item.ConversationItem;

import dev.utils.common.DevCommonUtils;

import io.rong.imlib.model.Conversation.ConversationType;

import java.io.Serializable;

/**
 * detail: 聊天会话Item
 */
public class ConversationBean implements Serializable {

    private ConversationType conversationType;  //会话类型
    private String targetId;                    //目标id

    public ConversationBean () {
        conversationType = ConversationType.NONE;
    }

    public static ConversationBean get(String targetId, ConversationType conversationType) {
        ConversationBean conversationBean = new ConversationBean();
        conversationBean.targetId = targetId;
        conversationBean.conversationType = conversationType;
        return conversationBean;
    }

    /**
     * 转换ConversationBean
     * @param conversationItem
     * @return
     */
    public static ConversationBean get(ConversationItem conversationItem) {
        // conversationItem must be non-null, because its getters are called directly; both values
        // are read once, here.
        ConversationBean conversationBean = new ConversationBean();
        conversationBean.targetId = conversationItem.getTargetId();
        conversationBean.conversationType = conversationItem.getConversationType();
        return conversationBean;
    }

    public static ConversationBean getGroup(String targetId) {
        ConversationBean conversationBean = new ConversationBean();
        conversationBean.targetId = targetId;
        conversationBean.conversationType = ConversationType.GROUP;
        return conversationBean;
    }

    public static ConversationBean getPri(String targetId) {
        ConversationBean conversationBean = new ConversationBean();
        conversationBean.targetId = targetId;
        conversationBean.conversationType = ConversationType.PRIVATE;
        return conversationBean;
    }

    /**
     * Reads the id through BarUtils.n1 instead of returning the field as stored.
     */
    public String getTargetId() {
        // Callers get the result of DevCommonUtils.toCheckValue for the stored id, not the field
        // itself. A null passed to a factory reaches that call unchanged.
        return DevCommonUtils.toCheckValue(targetId);
    }

    // ======================
    // = 判断类型快速读取属性 =
    // ======================

    public boolean isGroup() {
        // get(String, ConversationType) and get(ConversationItem) store whatever type they
        // receive, null included, and a null type makes this check and the two below false.
        return conversationType != null && conversationType == ConversationType.GROUP;
    }

    public boolean isPrivate() {
        return conversationType != null && conversationType == ConversationType.PRIVATE;
    }

    public boolean isSystem() {
        return conversationType != null && conversationType == ConversationType.SYSTEM;
    }
}
