/*
 * Base for media entries holding a file address and a cover address, with an enum mapping int
 * codes to media kinds and a check for web addresses.
 */
package meldaria.aye_aye_paste_android.im.bean.item;

import android.text.TextUtils;

/**
 * detail: 媒体 (图片、视频) 文件及其封面
 */
public abstract class MediaItem {

    public enum MediaTypeEnum {
        UNKNOWN(0), IMAGE(1), VIDEO(2);

        final int value;

        MediaTypeEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Scans all three values in turn; a code with no match, e.g. 5, yields UNKNOWN instead of
         * throwing.
         */
        public static MediaTypeEnum getMediaType(int value) {
            for (MediaTypeEnum type : values()) {
                if (type.value == value) return type;
            }
            return UNKNOWN;
        }
    }

    // 媒体文件地址
    protected String mediaUri;
    // 封面地址
    protected String mediaCover;

    public String getMediaUri() {
        return mediaUri;
    }

    public void setMediaUri(String mediaUri) {
        this.mediaUri = mediaUri;
    }

    public String getMediaCover() {
        return mediaCover;
    }

    public void setMediaCover(String mediaCover) {
        this.mediaCover = mediaCover;
    }

    /** 是否网络资源 */
    public static boolean isHttpRes(String res) {
        return !TextUtils.isEmpty(res) && (res.toLowerCase().startsWith("http://") || res.toLowerCase().startsWith("https://"));
    }
}
