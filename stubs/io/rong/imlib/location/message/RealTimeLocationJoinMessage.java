// Stand-in for RongCloud's RealTimeLocationJoinMessage: a notice that shared location was joined.
package io.rong.imlib.location.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Unlike the library class, this stub has no byte[] constructor or CREATOR.
 */
@MessageTag(value = "RC:RLJoin", flag = MessageTag.ISPERSISTED)
public class RealTimeLocationJoinMessage extends MessageContent {
    private String content;

    public RealTimeLocationJoinMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public byte[] encode() {
        return content == null ? new byte[0] : content.getBytes();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
    }
}
