// Stands in for PictureSelector 2.x (com.luck.picture): media kinds and MIME types.
package com.luck.picture.lib.config;

/**
 * isPictureType here sorts by the "video" or "audio" prefix and treats null or anything else as an
 * image, unlike PictureSelector, which matches a fixed list of MIME types.
 */
public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    public static int ofVideo() {
        return PictureConfig.TYPE_VIDEO;
    }

    public static int ofAudio() {
        return PictureConfig.TYPE_AUDIO;
    }

    /** The media kind (ofImage, ofVideo, ofAudio) of a MIME type such as "image/jpeg". */
    public static int isPictureType(String mimeType) {
        if (mimeType == null) {
            return PictureConfig.TYPE_IMAGE;
        }
        if (mimeType.startsWith("video")) {
            return PictureConfig.TYPE_VIDEO;
        }
        if (mimeType.startsWith("audio")) {
            return PictureConfig.TYPE_AUDIO;
        }
        return PictureConfig.TYPE_IMAGE;
    }

    public static int getMimeType(String mimeType) {
        return isPictureType(mimeType);
    }

    public static String intentType(int chooseMode) {
        switch (chooseMode) {
            case PictureConfig.TYPE_IMAGE:
                return "image/*";
            case PictureConfig.TYPE_VIDEO:
                return "video/*";
            case PictureConfig.TYPE_AUDIO:
                return "audio/*";
            default:
                return "*/*";
        }
    }
}
