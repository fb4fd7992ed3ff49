/*
 * Singleton that must be given a context through init before use. It builds local video and cover
 * paths under the app's external files directory, falling back to internal files, and rewrites
 * video network addresses between folders. It also hands captured media to the video or image
 * sender and keeps a local cover path per message in SharedPreferencesUtils.
 */
package meldaria.aye_aye_paste_android.im.utils.dev;

import android.content.Context;
import android.text.TextUtils;

import meldaria.aye_aye_paste_android.app.constants.AppPaths;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.im.bean.MediaInfoBean;
import meldaria.aye_aye_paste_android.im.bean.item.ConversationItem;
import meldaria.aye_aye_paste_android.im.bean.item.media.VideoInfoItem;
import meldaria.aye_aye_paste_android.im.utils.im.IMImageUtils;
import meldaria.aye_aye_paste_android.im.utils.im.VideoUploadUtils;

import io.rong.imlib.model.Message;

import java.io.File;
import java.util.Collections;

/**
 * detail: IM 媒体 (视频及封面) 本地路径、网络地址转换及发送
 */
public final class ImDevTools {

    /** 媒体地址类型: 视频、视频封面、处理后的视频封面 */
    public enum MediaType2 {
        VIDEO("Video"), VIDEO_COVER("VideoCover"), VIDEO_COVER_2("VideoCover2");

        final String folder;

        MediaType2(String folder) {
            this.folder = folder;
        }
    }

    private static ImDevTools instance;

    private Context context;

    private ImDevTools() {
    }

    public static synchronized ImDevTools getInstance() {
        if (instance == null) instance = new ImDevTools();
        return instance;
    }

    public void init(Context context) {
        // The application context is kept when available so the singleton does not hold an
        // activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private String dir(String relative) {
        // External files are preferred, and internal files are used only when external storage
        // returns null; each path ends with a separator so names can be appended.
        File base = context == null ? null : context.getExternalFilesDir(null);
        if (base == null && context != null) base = context.getFilesDir();
        return new File(base, relative).getAbsolutePath() + File.separator;
    }

    /** 本地视频文件路径 */
    public String getVideoPath(String name, String suffix) {
        return dir(AppPaths.IM_VIDEO_DIR) + name + suffix;
    }

    /** 本地视频封面路径 */
    public String getCoverPath(String name, String suffix) {
        return dir(AppPaths.VIDEO_COVER_DIR) + name + suffix;
    }

    /**
     * 由视频 (封面) 的网络地址得到同一视频的其他网络地址, 如 .../Video/VideoCover/a.jpg
     * VIDEO -> .../Video/a.mp4, VIDEO_COVER_2 -> .../Video/VideoCover2/a.jpg
     */
    public String convertUrl(MediaType2 type, String url) {
        // Empty input, or a URL with no slash or with its only slash at index 0, comes back
        // unchanged.
        if (TextUtils.isEmpty(url) || url.lastIndexOf('/') <= 0) return url;
        int nameIndex = url.lastIndexOf('/');
        String folder = url.substring(0, nameIndex);
        String name = url.substring(nameIndex + 1);
        for (MediaType2 each : MediaType2.values()) {
            // VIDEO is skipped because its folder is the base the cover folders sit under, and the
            // leading slash means only a whole folder name matches. E.g.
            // .../Video/VideoCover2/b.jpg with VIDEO_COVER becomes .../Video/VideoCover/b.jpg.
            if (each != MediaType2.VIDEO && folder.endsWith("/" + each.folder)) {
                folder = folder.substring(0, folder.length() - each.folder.length() - 1);
                break;
            }
        }
        if (type == MediaType2.VIDEO) {
            int dot = name.lastIndexOf('.');
            return folder + "/" + (dot > 0 ? name.substring(0, dot) : name) + ".mp4";
        }
        return folder + "/" + type.folder + "/" + name;
    }

    /** 发送拍摄的视频或图片 */
    public void sendMedia(ConversationItem conversationItem, MediaInfoBean media) {
        if (conversationItem == null || media == null) return;
        if (media instanceof VideoInfoItem) {
            VideoUploadUtils.INSTANCE.dealUploadVideo(conversationItem, media, null);
        } else {
            IMImageUtils.INSTANCE.startImageProcessing(conversationItem, Collections.singletonList(media.getMediaUri()));
        }
    }

    static String bindKey(Message message) {
        // Conversation type name, target id and message id together make one key per message.
        return "im_cover_" + message.getConversationType().getName() + "_" + message.getTargetId() + "_" + message.getMessageId();
    }

    /** 记录上传中的视频消息对应的本地封面 */
    public static void bindCoverPath(Message message, String coverPath) {
        if (message == null || coverPath == null) return;
        SharedPreferencesUtils.putNoClearString(bindKey(message), coverPath);
    }

    public static void unbindMessage(Message message) {
        if (message == null) return;
        SharedPreferencesUtils.removeNoClearKey(bindKey(message));
    }

    public static void onMessageDeleted(Message message) {
        unbindMessage(message);
    }

    /** 上传中 (或上传失败) 的视频消息使用本地封面, 其他返回原地址 */
    public static String getLocalPath(Message message, String url) {
        if (message == null) return url;
        String coverPath = SharedPreferencesUtils.getNoClearString(bindKey(message), "");
        // The stored cover is used only while its file still exists; a missing or deleted file
        // falls back to the given url.
        return !TextUtils.isEmpty(coverPath) && new File(coverPath).exists() ? coverPath : url;
    }
}
