/*
 * Appends timestamped lines to a separate file for each OperateLogType, under an "ImLog"
 * directory. init must run first; until then log silently does nothing. Types with an interval
 * pattern get a date prefix on the file name, which rolls them over to a new file each period.
 */
package meldaria.aye_aye_paste_android.im.utils.im;

import android.content.Context;

import meldaria.aye_aye_paste_android.im.utils.constants.OperateLogType;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * detail: IM 操作日志, 每种 OperateLogType 写入各自的文件 (间隔为 HH 的按小时分文件)
 */
public final class ImLogger {

    private ImLogger() {
    }

    static File logDir;

    public static void init(Context context) {
        File base = context.getExternalFilesDir(null);
        // Falls back to internal storage when getExternalFilesDir returns null, e.g. when external
        // storage is unavailable.
        logDir = new File(base != null ? base : context.getFilesDir(), "ImLog");
        logDir.mkdirs();
    }

    /**
     * Synchronized so concurrent callers do not interleave lines in the same file; IO failures
     * drop the line.
     */
    public static synchronized void log(OperateLogType type, String msg) {
        if (logDir == null || type == null || msg == null) return;
        Date now = new Date();
        String fileName = type.getFileName();
        if (type.getIntervalTime() != null) {
            // The interval pattern is appended to the date pattern, so with "HH" the prefix holds
            // date plus hour and each hour's entries share one file.
            fileName = new SimpleDateFormat("yyyyMMdd" + type.getIntervalTime(), Locale.US).format(now) + "_" + fileName;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now);
        try (FileWriter writer = new FileWriter(new File(logDir, fileName), true)) {
            writer.write(time + " [" + type.getHint() + "] " + msg + "\n");
        } catch (IOException e) {
        }
    }
}
