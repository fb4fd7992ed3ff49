/*
 * Chat message content for BQMM stickers and emoji text: bqmmContent holds the text form and
 * bqmmExtra a JSON string with the message type and data. encode writes these fields, plus user
 * and mention info, as a UTF-8 JSON object, and the byte[] constructor reads them back.
 * writeToParcel and the Parcel constructor move the same four fields in the same order. The tag
 * marks the type as counted and persisted under the name RCBQMM:EmojiMsg.
 */
package com.ixdetec.bqmmplugin.emoji;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED, value = "RCBQMM:EmojiMsg")
public class EmojiMessage extends MessageContent {

    private static final String TAG = "EmojiMessage";
    /**
     * Android looks up this field by name when unparceling; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<EmojiMessage> CREATOR = new EmojiMessageCreator();
    private String bqmmContent;
    protected String bqmmExtra;

    /**
     * Builds a message with content only; senders set the extra afterwards.
     */
    public static EmojiMessage obtain(String content) {
        EmojiMessage emojiMessage = new EmojiMessage(content);
        emojiMessage.setBqmmContent(content);
        return emojiMessage;
    }

    public EmojiMessage(String content) {
        this.setBqmmContent(content);
    }

    public EmojiMessage(Parcel in) {
        setBqmmExtra(ParcelUtils.<String>readFromParcel(in));
        setBqmmContent(ParcelUtils.<String>readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }


    /**
     * Absent keys leave their fields unset. Malformed JSON is logged, and the message keeps
     * whatever fields were read before the error.
     */
    public EmojiMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("bqmmContent")) {
                setBqmmContent(jsonObj.optString("bqmmContent"));
            }


            if (jsonObj.has("bqmmExtra")) {
                setBqmmExtra(jsonObj.optString("bqmmExtra"));
            }

            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

            if (jsonObj.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            }

        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }


    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * bqmmExtra is written only when it is non-empty, and user and mention info only when present.
     * The method returns null only if UTF-8 encoding is unavailable.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {

            jsonObj.put("bqmmContent", getBqmmContent());
            if (!TextUtils.isEmpty(getBqmmExtra())) {
                jsonObj.put("bqmmExtra", getBqmmExtra());
            }

            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }

            if (getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getBqmmContent() {
        return bqmmContent;
    }


    public String getBqmmExtra() {
        return bqmmExtra;
    }


    public void setBqmmContent(String content) {
        this.bqmmContent = content;
    }


    public void setBqmmExtra(String extra) {
        this.bqmmExtra = extra;
    }


    /**
     * The write order (extra, content, user, mention) must match the read order in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        ParcelUtils.writeToParcel(dest, getBqmmExtra());
        ParcelUtils.writeToParcel(dest, bqmmContent);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }
}
