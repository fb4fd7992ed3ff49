/*
 * Appends timestamped text records to one file per LogType in an error_record folder under the
 * app's cache directory. writeLog hands a record to writeLogRecord. That method appends to the
 * existing file or, on first use, writes a header through writeFile and then calls itself to
 * append. The header holds the static Build fields and the app version. init must run first,
 * because the paths and version lookup use appContext. Device info is built once and kept in
 * static fields. Failures are swallowed or only printed.
 */
package meldaria.aye_aye_paste_android.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import meldaria.aye_aye_paste_android.app.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ErrorLogger {
    /**
     * Set by init. While it is null, getLogCacheDir catches the failure and returns "", so the
     * folder path becomes "/error_record/".
     */
    static Context appContext;
    public static HashMap<String, String> deviceInfoMap = new HashMap<String, String>();

    public static String deviceInfo;
    //换行

    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    private static final String DOUBLE_NEWLINE = LINE_SEPARATOR + LINE_SEPARATOR;

    private ErrorLogger() {

    }

    public static enum LogType {
        IM, IM_CALLBACK, STORE, CIRCLE, XG, DB;
    }

    public static void writeLog(String msg, LogType type) {
        // Each case forwards the same constant. A null type throws NullPointerException from the
        // switch itself.
        switch (type) {
            case IM:
                writeLogRecord(LogType.IM, msg);
                break;
            case IM_CALLBACK:
                writeLogRecord(LogType.IM_CALLBACK, msg);
                break;
            case STORE:
                writeLogRecord(LogType.STORE, msg);
                break;
            case CIRCLE:
                writeLogRecord(LogType.CIRCLE, msg);
                break;
            case XG:
                writeLogRecord(LogType.XG, msg);
                break;
            case DB:
                writeLogRecord(LogType.DB, msg);
                break;
        }
    }

    static void appendToFile(String path, String content) {
        // Writes only to a file that already exists, which writeLogRecord creates first.
        if (path == null || content == null) {
            return;
        }
        File f = new File(path);
        if (!f.exists()) {
            return;
        }

        FileWriter fileWriter = null;
        try {
            // The true argument opens the file in append mode, keeping the header and earlier
            // records.
            fileWriter = new FileWriter(f, true);
            fileWriter.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 根据文件路径，得到文件
     *
     * @param path
     * @return 如果文件创建错误，则返回null
     */
    static File ensureDirectory(String path) {
        try {
            File f = new File(path);
            // The result of mkdirs is not checked, so the returned File may name a directory that
            // was not created. null comes only from an exception.
            if (!f.exists()) {
                f.mkdirs();
            }
            return f;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 得到app的版本信息
     */
    static String getAppVersionInfo() {
        String versionInfo = null;
        try {
            PackageInfo pinfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (null != pinfo) {
                String versionName = pinfo.versionName;

                if (versionName == null) {
                    versionName = "null";
                }

                // The result is two lines, "VersionName:" and "VersionCode:" each followed by its
                // value. A missing name becomes the text "null". Any failure, including a null
                // appContext, returns null.
                String versionCode = "" + pinfo.versionCode;
                versionInfo = "VersionName:" + versionName + "\nVersionCode:" + versionCode;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return versionInfo;
    }

    /**
     * 得到设备信息
     *
     * @return
     */
    static String getDeviceInfo() {
        // Cached after the first successful build, so Build is read by reflection once per
        // process.
        if (deviceInfo != null) {
            return deviceInfo;
        }

        collectDeviceInfo(deviceInfoMap);

        getDeviceInfoString("获取设备信息失败");
        return deviceInfo;
    }

    /**
     * 收集设备参数信息
     *
     * @param deviceInfoMap
     */
    static void collectDeviceInfo(HashMap<String, String> deviceInfoMap) {
        // Each static field is read with get(null) and stored under its field name. A field whose
        // read or toString throws, such as one holding null, is skipped by the empty catch.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                deviceInfoMap.put(field.getName(), field.get(null).toString());
            } catch (Exception e) {
            }
        }
    }

    /**
     * 文件目录；
     *
     * @return
     */
    static String getLogCacheDir() {
        String errorRecordDir = "";
        try {
            // Prefers the external cache directory when storage is mounted. It falls back to the
            // internal cache directory when getExternalCacheDir returns null or storage is not
            // mounted.
            if (isSdCardMounted()) {
                File externalCacheDir = appContext.getExternalCacheDir();
                errorRecordDir = externalCacheDir != null ? externalCacheDir.getPath() : appContext.getCacheDir().getPath();
            } else {
                errorRecordDir = appContext.getCacheDir().getPath();
            }
            //保证文件存在
            ensureDirectory(errorRecordDir);
        } catch (Exception e) {
        }
        return errorRecordDir;
    }

    /**
     * 错误日志存放的目录
     *
     * @return
     */
    static String getErrorRecordDir() {
        // The trailing slash lets a file name be appended directly. For example, a cache directory
        // "/c" gives "/c/error_record/IM.txt".
        return getLogCacheDir() + "/error_record/";
    }

    /**
     * 得到对应log type存放的文件名
     *
     * @param logType
     * @return
     */
    static String getLogFileName(LogType logType) {
        // Each of the six constants has a case, so the final return null is not reached by any
        // current value.
        switch (logType) {
            case IM: {
                return "IM.txt";
            }
            case IM_CALLBACK: {
                return "IM_CALLBACK.txt";
            }
            case STORE: {
                return "Store.txt";
            }
            case CIRCLE: {
                return "Circle.txt";
            }
            case XG: {
                return "XG.txt";
            }
            case DB: {
                return "DB.txt";
            }
        }
        return null;
    }

    /**
     * 日志内容，添加时间
     *
     * @param content 添加
     * @return
     */
    static String appendTimestamp(String content) {
        // The leading newline puts the record on its own line after the header, which ends without
        // one. The save time follows on the next line as 14 digits in yyyyMMddHHmmss form.
        return "\n" + content + "\n【日志保存时间:】" + getCurrentTime();
    }

    /**
     * 得到保存的日志文件
     *
     * @param logType
     * @return
     */
    public static String getLogFilePath(String logType) {
        // Names match case-sensitively and mirror the file names without ".txt", for example
        // "Store" for Store.txt. Any other string gives "".
        if ("Circle".equals(logType)) {
            return getErrorRecordDir() + getLogFileName(LogType.CIRCLE);
        } else if ("Store".equals(logType)) {
            return getErrorRecordDir() + getLogFileName(LogType.STORE);
        } else if ("IM".equals(logType)) {
            return getErrorRecordDir() + getLogFileName(LogType.IM);
        } else if ("XG".equals(logType)) {
            return getErrorRecordDir() + getLogFileName(LogType.XG);
        } else if ("IM_CALLBACK".equals(logType)) {
            return getErrorRecordDir() + getLogFileName(LogType.IM_CALLBACK);
        } else if ("DB".equals(logType)) {
            return getErrorRecordDir() + getLogFileName(LogType.DB);
        }
        return "";
    }

    /**
     * 得到当前时间，年月日时分秒
     */
    @SuppressLint("SimpleDateFormat")
    public static String getCurrentTime() {
        // A new formatter is created on each call because SimpleDateFormat instances are not
        // thread-safe. The time is in the device's default time zone.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    /**
     * 设备信息
     *
     * @return
     */
    static String getDeviceInfoString(String noDeviceInfoTip) {
        try {
            // A string from an earlier successful build is reused. An empty one is rebuilt from
            // the map.
            if (!TextUtils.isEmpty(deviceInfo)) {
                return deviceInfo;
            }
            StringBuilder sb = new StringBuilder();
            // HashMap iteration order is unspecified, so the "NAME = value" header lines can
            // appear in any order.
            for (Map.Entry<String, String> entry : deviceInfoMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                sb.append(key);
                sb.append(" = ");
                sb.append(value);
                sb.append(LINE_SEPARATOR);
            }
            deviceInfo = sb.toString();
            return deviceInfo;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The tip is returned only when building throws. getDeviceInfo ignores this return value
        // and reads the field instead.
        return noDeviceInfoTip;
    }

    public static void init(Context context) {
        // Only the first call takes effect. The application context is kept rather than the passed
        // context, so an Activity passed in is not retained.
        if (appContext == null) {
            if (context != null) {
                appContext = context.getApplicationContext();
            } else {
                appContext = BaseApplication.getAppContext();
            }
        }
    }

    /**
     * 判断 SD Card是否mounted
     *
     * @return
     */
    static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /***
     *  保存错误日志
     * */
    static void writeLogRecord(LogType logType, String log) {
        String logFileName = getLogFileName(logType);
        File f = new File(getErrorRecordDir() + logFileName);
        if (f.exists()) {
            appendToFile(f.getAbsolutePath(), appendTimestamp(log));
        } else {
            StringBuilder firstLine = new StringBuilder();
            firstLine.append(getDeviceInfo());
            firstLine.append(getAppVersionInfo());
            firstLine.append("\n");
            firstLine.append("--------------------------------------------------------------------");
            // The recursive call runs only after the header was written, and the file then exists,
            // so it takes the append branch. If writeFile fails, the record is dropped rather than
            // retried. For example, the first IM record creates IM.txt with the header, then
            // appends itself.
            if (writeFile(firstLine.toString(), getErrorRecordDir(), logFileName)) {
                writeLogRecord(logType, log);
            }
        }
    }

    static boolean writeFile(String content, String path, String fileName) {
        try {
            ensureDirectory(path);
            File file = new File(path, fileName);
            // Without append mode this replaces any existing file, which is why writeLogRecord
            // calls it only when the file is missing. Bytes use the platform default charset.
            FileOutputStream outStream = new FileOutputStream(file);
            try {
                outStream.write(content.getBytes());
            } finally {
                outStream.close();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
