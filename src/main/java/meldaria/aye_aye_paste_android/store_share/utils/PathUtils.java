/*
 * Resolves file paths in the app's external storage folder, falling back to internal files
 * storage, through one shared AppExternal instance.
 */
package meldaria.aye_aye_paste_android.store_share.utils;

import android.content.Context;

import meldaria.aye_aye_paste_android.app.base.BaseApplication;

import java.io.File;

/**
 * detail: 路径工具类
 */
public final class PathUtils {

    private static final AppExternal APP_EXTERNAL = new AppExternal();

    private PathUtils() {
    }

    /** 应用外部存储路径 ( Android/data/包名 ) */
    public static AppExternal getAppExternal() {
        return APP_EXTERNAL;
    }

    /**
     * detail: 应用外部存储路径
     */
    public static final class AppExternal {

        /** 应用外部存储 data 目录下的文件路径 */
        public String getAppDataPath(String fileName) {
            Context context = BaseApplication.getAppContext();
            File dir = context.getExternalFilesDir(null);
            // Takes the parent of the external files dir, so the file sits beside files rather
            // than inside it; with no external storage the internal files dir is used.
            File base = dir != null && dir.getParentFile() != null ? dir.getParentFile() : context.getFilesDir();
            if (!base.exists()) {
                base.mkdirs();
            }
            return new File(base, fileName).getAbsolutePath();
        }
    }
}
