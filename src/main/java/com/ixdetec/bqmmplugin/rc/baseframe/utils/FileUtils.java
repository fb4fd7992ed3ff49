package com.ixdetec.bqmmplugin.rc.baseframe.utils;

import android.content.Context;

import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.FileUtils2;

public final class FileUtils {

    /**
     * Deletes the plug-in's folder of this name, with everything in it.
     */
    public static void deleteDir(Context context, String dirName) {
        FileUtils2.deleteFile(FileUtils2.getFile(context, dirName), true);
    }
}
