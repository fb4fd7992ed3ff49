package meldaria.aye_aye_paste_android.circle.bean;

/**
 * Posted when a circle message is opened, so the list of that page marks it read.
 */
public class MessageReadEvent {
    private final int messageId;
    private final int page;

    public MessageReadEvent(int messageId, int page) {
        this.messageId = messageId;
        this.page = page;
    }

    public int getMessageId() {
        return messageId;
    }

    public int getPage() {
        return page;
    }
}
