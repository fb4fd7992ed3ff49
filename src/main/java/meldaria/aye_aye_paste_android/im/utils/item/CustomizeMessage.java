/*
 * Rong IM message content whose whole body is one string. It travels as UTF-8 JSON with a single
 * "content" field, and through a Parcel as that string alone. obtain builds outgoing messages, the
 * byte[] constructor decodes received data, and encode is its inverse.
 */
package meldaria.aye_aye_paste_android.im.utils.item;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * detail: 自定义指令消息 (更改群名称、好友头像、加入/退出群 ...), 内容为指令 + 参数
 */
@MessageTag(value = "app:custom", flag = MessageTag.NONE)
public class CustomizeMessage extends MessageContent {

    public static final Parcelable.Creator<CustomizeMessage> CREATOR = new Parcelable.Creator<CustomizeMessage>() {
        @Override
        public CustomizeMessage createFromParcel(Parcel source) {
            // The Parcel holds only the string written by writeToParcel.
            return obtain(source.readString());
        }

        @Override
        public CustomizeMessage[] newArray(int size) {
            return new CustomizeMessage[size];
        }
    };

    private String content;

    public static CustomizeMessage obtain(String content) {
        CustomizeMessage message = new CustomizeMessage();
        message.content = content;
        return message;
    }

    private CustomizeMessage() {
    }

    public CustomizeMessage(byte[] data) {
        try {
            // A missing key yields null and a non-string value is converted to text; bytes that
            // are not valid JSON also leave content null.
            content = new JSONObject(new String(data, "UTF-8")).optString("content", null);
        } catch (JSONException | UnsupportedEncodingException e) {
            content = null;
        }
    }

    public String getContent() {
        return content;
    }

    @Override
    public byte[] encode() {
        try {
            // JSONObject.put with a null value removes the key, so null content encodes as an
            // empty object, which decodes back to null.
            return new JSONObject().put("content", content).toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
    }
}
