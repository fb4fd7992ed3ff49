/*
 * Prepares a background forward of one or more messages to one or more conversations. The
 * constructor copies the message list and the target map, then converDatas expands them into one
 * RecommendItem per message per conversation, in the map's insertion order, and derives the
 * counts, flags, title and head image list. A forwardKey hashed from the current time is set after
 * that. calcAllTime turns the number of RecommendItems into an estimated duration for the whole
 * send. The getters return the internal lists and map themselves, so changes made through them
 * affect this object.
 */
package meldaria.aye_aye_paste_android.im.bean.item;

import android.content.Context;

import meldaria.aye_aye_paste_android.im.bean.ForwardMessageBean;

import dev.utils.common.DevCommonUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import crypto.HashUtils;

/**
 * 后台转发消息使用Bean
 */
public final class BackstageForwardItem {

    /** 是否为多条转发消息 */
    private boolean isMessages = false;

    /** 是否为单条转发消息 */
    private boolean isSingleForward = false;

    /** 会话名称 */
    private String conversationName = null;

    /** 转发之后会话个数 */
    private int conversationsCount;

    /** 转发消息条数(当前是每个会话的消息) */
    private int messageCount;

    /** 转发的ForwardKey */
    private String forwardKey;

    /** 转发标题 - 用于选择会话时 */
    private String forwardTitle = "[转发]共%s条消息";

    /** 会话头像Url - 用于选择会话跳转Recent显示 */
    private List<String> listHeads = new ArrayList<>();

    /** 会话列表 */
    private ArrayList<RecommendItem> listRecommendItems = new ArrayList<>();

    /** 转发的消息列表 */
    private ArrayList<ForwardMessageBean> listForwardMessages;

    /** 将要转发的目标会话 */
    private LinkedHashMap<String, RecentChatEditItem> mapConversations; // 本质上是LinkedHashMap因为有序

    /**
     * Only handed out through getContext; the conversion does not use it.
     */
    private Context mContext;


    public BackstageForwardItem(Context context, ArrayList<ForwardMessageBean> listForwardMessages, LinkedHashMap<String, RecentChatEditItem> mapConversations) {
        this.mContext = context;
        // New list and map objects, so later changes to the caller's collections do not alter the
        // items built below, while the element objects stay shared; a null list or map throws
        // NullPointerException here, before any conversion.
        this.listForwardMessages = new ArrayList<>(listForwardMessages);
        this.mapConversations = new LinkedHashMap<>(mapConversations);
        // 进行转换
        converDatas();
        // 赋值值
        forwardKey = HashUtils.hash(Long.toString(System.currentTimeMillis()));
    }

    /** 解析所需的数据 */
    private void converDatas() {
        // Starts the expansion from an empty item list.
        listRecommendItems.clear();
        messageCount = listForwardMessages.size(); // 获取消息总条数
        this.conversationsCount = mapConversations.size(); // 获取会话总数
        // isMessages is true for two or more messages, and isSingleForward needs exactly one
        // target and one message; for example 1 conversation with 3 messages gives isMessages true
        // and isSingleForward false.
        this.isMessages = this.messageCount >= 2;
        this.isSingleForward = this.conversationsCount == 1 && this.messageCount == 1;
        // Puts the message count into the %s of the title template; after the first call the
        // placeholder is gone, so formatting again leaves the text unchanged.
        this.forwardTitle = String.format(forwardTitle, "" + this.messageCount);

        Set<Map.Entry<String, RecentChatEditItem>> set = this.mapConversations.entrySet();
        Iterator<Map.Entry<String, RecentChatEditItem>> iterator = set.iterator();
        // Walks the targets in LinkedHashMap insertion order, so the items come grouped by
        // conversation, each group in message order: conversations A and B with messages m1 and m2
        // give A-m1, A-m2, B-m1, B-m2.
        while (iterator.hasNext()) {
            Map.Entry<String, RecentChatEditItem> item = null;
            // An exception for one entry, such as a null value, is swallowed so the remaining
            // conversations are still processed; anything already added for that entry stays in
            // the lists.
            try {
                item = iterator.next();
                RecentChatEditItem recentChatEditItem = item.getValue();
                // 会话头像
                listHeads.add(recentChatEditItem.getImgPath());
                // 进行转换
                String targetId = recentChatEditItem.getId(); // 会话id
                Conversation.ConversationType conversationType = recentChatEditItem.getType(); // 会话类型
                // 进行遍历转发
                int messageSize = this.listForwardMessages.size();
                for (int i = 0; i < messageSize; i++) {
                    // 添加到转发列表
                    listRecommendItems.add(new RecommendItem(listForwardMessages.get(i), targetId, conversationType));
                }
                // Overwritten on each pass, so after the loop it holds the name of the last target
                // that reached this line.
                this.conversationName = recentChatEditItem.getName();
            } catch (Exception e) {

            }
        }

        // 如果只有一条消息则显示类型
        if (this.messageCount == 1) {
            // With exactly one message the count title is dropped, and it stays empty unless a
            // type-specific title can be built below.
            this.forwardTitle = ""; // 置空
            // 获取消息
            ForwardMessageBean bean = this.listForwardMessages.get(0);
            MessageContent content = bean.getMessageContent();

            // Both the forward type and the content have to be non-null; otherwise the empty title
            // remains.
            if (bean.getForwardMessageEnum() != null && content != null) {
                this.forwardTitle = ForwardMessageBean.getForwardTitle(content, bean.getForwardMessageEnum());
                // A result that DevCommonUtils.isEmpty reports as empty is replaced with "".
                if (DevCommonUtils.isEmpty(this.forwardTitle)) {
                    this.forwardTitle = "";
                };
            }
        }
    }

    /**
     * 计算花费时间
     * @return
     */
    public int calcAllTime() {
        int allTime; // 总时间
        int size = DevCommonUtils.length(this.listRecommendItems);
        // 250 per item plus 400 for every full group of five, using integer division: 12 items
        // give 12*250 + 2*400 = 3800, while 4 items give 1000 with no group term.
        allTime = size * 250 + (size / 5) * 400; // (条数 * 时间) + 大约为一个单位需要的时间 * 单位算占比
        return allTime;
    }


    // =====================
    // = 对外公布Bean结构 =
    // ===================

    public Context getContext() {
        return mContext;
    }

    public String getConversationName() {
        return conversationName;
    }

    public int getConversationsCount() {
        return conversationsCount;
    }

    public String getForwardKey() {
        return forwardKey;
    }

    public String getForwardTitle() {
        return forwardTitle;
    }

    public ArrayList<ForwardMessageBean> getListForwardMessages() {
        return listForwardMessages;
    }

    public List<String> getListHeads() {
        return listHeads;
    }

    public ArrayList<RecommendItem> getListRecommendItems() {
        return listRecommendItems;
    }

    public LinkedHashMap<String, RecentChatEditItem> getMapConversations() {
        return mapConversations;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public boolean isMessages() {
        return isMessages;
    }

    public boolean isSingleForward() {
        return isSingleForward;
    }

    /**
     * Inner, non-static class, so every instance belongs to a BackstageForwardItem; each one pairs
     * a single message with one target id and conversation type.
     */
    public class RecommendItem {

        ForwardMessageBean forwardMessageBean;
        Conversation.ConversationType conversationType;
        String targetId;

        public RecommendItem(ForwardMessageBean forwardMessageBean, String targetId, Conversation.ConversationType conversationType) {
            this.forwardMessageBean = forwardMessageBean;
            this.targetId = targetId;
            this.conversationType = conversationType;
        }

        public Conversation.ConversationType getConversationType() {
            return conversationType;
        }

        public ForwardMessageBean getForwardMessageBean() {
            return forwardMessageBean;
        }

        public String getTargetId() {
            return targetId;
        }
    }
}
