package com.ixdetec.bqmmplugin.rc.baseframe.utils;

import android.content.Context;

import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.FileUtils2;

import java.io.File;

/**
 * Where a downloaded package keeps its files: type 0 is the keyboard icon, 1 an emoji's thumbnail
 * and 2 its full image, all in the package's folder.
 */
public final class MediaUtils {

    public static String getFilePath(Context context, String packageId, String emojiId, int type) {
        File dir = FileUtils2.getCacheFile(context, "mmemoji_cache" + File.separator + packageId);
        String fileName;
        if (type == 1) {
            fileName = "THUMB_" + emojiId + ".png";
        } else if (type == 2) {
            fileName = "IMAGE_" + emojiId + ".gif";
        } else {
            fileName = "title_keyboard_icon.png";
        }
        return new File(dir, fileName).getAbsolutePath();
    }
}
