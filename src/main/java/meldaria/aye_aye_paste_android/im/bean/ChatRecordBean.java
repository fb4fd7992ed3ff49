package meldaria.aye_aye_paste_android.im.bean;

/**
 * detail: 查找聊天记录结果界面Bean
 */
public class ChatRecordBean {

    public String headImg; // 头像
    public String name;    // 标题
    public String content; // 内容
    public String time;    // 消息发送时间
    /**
     * Starts as an empty string rather than null, so it can be shown or joined before it is set.
     */
    public String dealTime = "";
}
