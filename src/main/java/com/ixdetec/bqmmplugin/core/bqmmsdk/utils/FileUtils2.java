/*
 * Resolves names against the app's private files directory, creates folders on demand, and deletes
 * or measures files and folder trees by recursion. A short toast helper sits alongside.
 * getCacheDir and getCacheFile return the same folder, and both go through getFile.
 */
package com.ixdetec.bqmmplugin.core.bqmmsdk.utils;

import android.content.Context;
import android.widget.Toast;

import java.io.File;

/**
 * Files of the plug-in live under the app's files folder.
 */
public final class FileUtils2 {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static File getFile(Context context, String path) {
        return new File(context.getFilesDir(), path);
    }

    /**
     * The folder of this name, made when missing.
     */
    public static File getCacheFile(Context context, String path) {
        File dir = getFile(context, path);
        // mkdirs also creates any missing parent folders, so a nested name such as a/b/c works in
        // one call.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getCacheDir(Context context, String path) {
        return getCacheFile(context, path);
    }

    /**
     * Deletes the file, or everything in the folder; the folder itself only when deleteSelf.
     */
    public static void deleteFile(File file, boolean deleteSelf) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            // listFiles returns null for a folder that can't be listed; its contents are then left
            // in place.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Children are removed first because File.delete only removes an empty
                    // directory.
                    deleteFile(child, true);
                }
            }
        }
        // With deleteSelf false a directory is emptied but kept; a plain file is deleted whatever
        // deleteSelf says.
        if (deleteSelf || !file.isDirectory()) {
            file.delete();
        }
    }

    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        // The result is the sum in bytes of the plain file lengths in the whole tree; folders add
        // nothing themselves, and a null or missing file counts as 0.
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }
}
