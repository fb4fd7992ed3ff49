/*
 * Holds a notice's cover, link and end time plus the id and send time copied from a message.
 */
package meldaria.aye_aye_paste_android.im.bean;

import io.rong.imlib.model.Message;

public class NotifyBean {
    public String coverPic;
    public String url;
    public String endTime;
    public int messageId;
    public long sendTime;

    public void setMessage(Message message) {
        // A null message leaves messageId and sendTime as they were, 0 on a new bean.
        if (message != null) {
            messageId = message.getMessageId();
            sendTime = message.getSentTime();
        }
    }
}
