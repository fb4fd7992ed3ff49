/*
 * Serializable search-hit record with public fields; dealTime starts empty and conversationType
 * starts as NONE, so neither is null unless reassigned.
 */
package meldaria.aye_aye_paste_android.im.bean;

import io.rong.imlib.model.Conversation;

import java.io.Serializable;

public class SearchRecordBean implements Serializable {
    public String name;//会话名称
    public String content;//会话内容
    public String headImg;//头像地址
    public String tagId;//targetId
    public String time;//消息发送时间
    public String dealTime = "";//转换后发送时间
    public int rCount;
    public Conversation.ConversationType conversationType = Conversation.ConversationType.NONE;

    public String dfName;//默认依赖名字
}
