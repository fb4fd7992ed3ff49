// Stand-in for RongCloud's FileMessage: a file, with its name, size, type and address.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:FileMsg", flag = MessageTag.ISCOUNTED)
public class FileMessage extends MessageContent {
    private String name;
    private long size;
    private String type;
    private Uri localPath;
    private Uri fileUrl;

    public static FileMessage obtain(Uri localUrl) {
        FileMessage message = new FileMessage();
        message.localPath = localUrl;
        if (localUrl != null) {
            message.name = localUrl.getLastPathSegment();
            String file = message.name == null ? "" : message.name;
            int dot = file.lastIndexOf('.');
            message.type = dot >= 0 ? file.substring(dot + 1) : "";
            if ("file".equals(localUrl.getScheme()) && localUrl.getPath() != null) {
                message.size = new java.io.File(localUrl.getPath()).length();
            }
        }
        return message;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Uri getLocalPath() {
        return localPath;
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }

    public Uri getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(Uri fileUrl) {
        this.fileUrl = fileUrl;
    }

    /**
     * This stub's JSON leaves out the sender's user info, which the library's FileMessage adds
     * when it is set.
     */
    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("name", name);
            json.put("size", size);
            json.putOpt("type", type);
            json.putOpt("fileUrl", fileUrl == null ? null : fileUrl.toString());
        } catch (JSONException e) {
            return null;
        }
        return json.toString().getBytes();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeLong(size);
        dest.writeString(type);
        dest.writeParcelable(localPath, 0);
        dest.writeParcelable(fileUrl, 0);
    }
}
