/*
 * Holds one notification record in seven fields, each with a getter that returns the field
 * unchanged and a setter that overwrites it; there is no other logic.
 */
package meldaria.aye_aye_paste_android.app.bean;

public class MessageNotifyRspBean {

    private String content;
    private String gmtCreate;
    /**
     * id, isRead and messageType are boxed types, so they are null when never set, and unboxing
     * them into long or int would throw NullPointerException.
     */
    private Long id;
    private Integer isRead;
    private String jumpLink;
    private Integer messageType;
    private String title;

    public String getContent() {
        return content;
    }

    public String getGmtCreate() {
        // gmtCreate is returned as the raw String; no date parsing happens here.
        return gmtCreate;
    }

    public Long getId() {
        return id;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public String getJumpLink() {
        return jumpLink;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public void setJumpLink(String jumpLink) {
        this.jumpLink = jumpLink;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
