/*
 * Appends SDK log lines to rong_sdk.log in the directory given by LogEntity and rolls the file
 * over once it grows past LogEntity's maximum size. write appends a line and flushes, then checks
 * the size, and past the limit calls the no-argument flush, which reads version, app key, user id
 * and token from LogEntity and hands them to the synchronized flush. That method closes the
 * writer, gzips the log to a start_lastModified.gz archive, records the archive with its
 * identifiers in LogEntity's upload cache list, deletes the log and reopens a fresh writer; if
 * gzipping fails it only reopens the writer.
 */
package io.rong.common.fwlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * LogWriter 把日志写进文件
 */
class LogWriter {

    /**
     * Holder-class idiom: the instance, and with it the opened log file, is created on the first
     * call, and class initialization makes that creation happen once.
     */
    static LogWriter getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        public static LogWriter instance = new LogWriter();
    }

    public static LogWriter instance = null;
    private File logFile;
    private FileWriter fileWriter;
    private static final String LOG_FILENAME = "rong_sdk.log";

    private LogWriter() {
        openLogFile();
    }

    private void openLogFile() {
        // The path is rebuilt from LogEntity on every open, so a changed log directory takes
        // effect at the next open.
        logFile = new File(LogEntity.getInstance().getLogDir() + File.separator + LOG_FILENAME);
        try {
            // Append mode keeps existing content across restarts; if opening throws, the stack
            // trace is printed and fileWriter is not replaced.
            fileWriter = new FileWriter(logFile, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void closeLogFile() {
        try {
            if (fileWriter != null)
                fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    void flush() {
        flush(LogEntity.getInstance().getSdkVer(),
                LogEntity.getInstance().getAppKey(),
                LogEntity.getInstance().getUserId(),
                LogEntity.getInstance().getToken()
        );
    }

    /**
     * 把日志写入文件
     *
     * @param content 要写入文件的内容
     */
    void write(String content) {
        try {
            if (fileWriter != null) {
                fileWriter.write(content + "\n");
                fileWriter.flush();
            }
            //当文件大小达到预设值时，压缩当前日志文件，并重启文件流
            if (logFile.length() > LogEntity.getInstance().getFileMaxSize()) {
                flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 压缩当前日志文件，并把相应的文件信息状态到状态实体
     */
    synchronized void flush(final String sdkVer, final String appKey, final String userId, final String token) {
        // Rebuilt from LogEntity instead of reusing the field; a missing or empty file returns
        // early, so no empty archive is produced and the open writer is left alone.
        logFile = new File(LogEntity.getInstance().getLogDir() + File.separator + LOG_FILENAME);
        if (!logFile.exists() || logFile.length() == 0) {
            return;
        }
        closeLogFile();

        final long start = LogEntity.getInstance().getStartLogTime();
        // lastModified returns 0 when the time cannot be read, so the current time is used
        // instead; for example a start of 1000 and a ValueAt of 2000 give the name 1000_2000.gz.
        long ValueAt = logFile.lastModified();
        if (ValueAt == 0) {
            ValueAt = System.currentTimeMillis();
        }
        final String zipFilename = start + "_" + ValueAt + ".gz";
        String zipPath = LogEntity.getInstance().getLogDir() + File.separator + zipFilename;
        if (LogZipper.gzipFile(logFile.getAbsolutePath(), zipPath)) {
            // The handler appends one JSON object for this archive to the cached list, creating
            // the list if none is cached, and returns it; on a JSONException the error is logged
            // through FwLog and the list comes back without the new entry.
            LogEntity.getInstance().handleUploadCacheList(new LogEntity.IUploadCacheListHandler() {
                @Override
                public JSONArray process(JSONArray uploadCacheList) {
                    if (uploadCacheList == null) {
                        uploadCacheList = new JSONArray();
                    }
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("filename", zipFilename);
                        jsonObject.put("sdkVer", sdkVer);
                        jsonObject.put("appKey", appKey);
                        jsonObject.put("userId", userId);
                        jsonObject.put("token", token);
                        uploadCacheList.put(jsonObject);
                    } catch (JSONException e) {
                        FwLog.write(
                                1,
                                512,
                                "G-crash-E",
                                "stacks", FwLog.stackToString(e)
                        );
                        e.printStackTrace();
                    }
                    return uploadCacheList;
                }
            });
            // Only after the archive has been recorded is the raw log deleted and reopened empty,
            // and the start time is reset so the next archive name begins at this roll-over.
            logFile.delete();
            openLogFile();
            LogEntity.getInstance().setStartLogTime(System.currentTimeMillis());
        } else {
            // When compression fails the original file is kept and reopened in append mode, so
            // lines keep accumulating and the next write past the limit tries the roll-over again.
            openLogFile();
        }


    }

}
