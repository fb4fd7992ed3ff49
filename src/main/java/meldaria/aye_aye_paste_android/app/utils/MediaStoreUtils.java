/*
 * Creates MediaStore records for images and videos and copies a local file's bytes into them
 * through the ContentResolver. copyFileToImages and copyFileToVideos insert a timestamp-named row:
 * buildMediaUri picks the Video or Images collection by MIME prefix, and insertMediaRecord adds
 * RELATIVE_PATH on Android 10 and up. They then turn the source file into a FileProvider or file
 * Uri and copy with copyUri, which opens both streams and hands them to copyStream. A failed copy
 * makes these public callers delete the inserted row. Failures are logged under TAG and reported
 * as null, false or NONE rather than thrown.
 */
package meldaria.aye_aye_paste_android.app.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import dev.utils.app.UriUtils;
import dev.utils.app.ResourceUtils;
import dev.utils.common.CloseUtils;
import dev.utils.common.DateUtils;
import dev.utils.common.FileUtils;


import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 多媒体 相关操作工具类
 */
public final class MediaStoreUtils {
    public static final String TAG = "m";
    /**
     * Returned by copyStream on failure; writeStream compares the result with -1, so the two
     * values must match.
     */
    private static final int NONE = -1;
    private static final String PROVIDER_NAME = "FileProvider";
    private static final String MIME_PNG = "image/png";
    private static final String MIME_PNG_DEFAULT = MIME_PNG;
    private static final String DIR_PICTURES = Environment.DIRECTORY_PICTURES;
    private static final String DATE_PATTERN = "yyyyMMdd_HHmmss";

    /**
     * Size of the chunk copyStream reads per call; a larger buffer means fewer read and write
     * calls.
     */
    private static int BUFFER_SIZE = 8192;

    private MediaStoreUtils() {

    }

    /**
     * 获取 ContentResolver
     */
    private static ContentResolver resolveContentResolver(Context context) {
        // A null context, or a getContentResolver call that throws, yields null; the stream
        // openers then fail on that null resolver and also report null.
        if (context == null) return null;
        try {
            return context.getContentResolver();
        } catch (Exception e) {
            dev.utils.app.logger.DevLogger.eTag(TAG, e, "staticContentResolver");
        }
        return null;
    }

    /**
     * 将某个文件复制到Images Uri
     *
     * @param filePath 文件路径
     */
    public static void copyFileToImages(String filePath) {
        Uri uri = newPngUri();
        // The destination comes first in copyUri. When the copy fails but a row was inserted, the
        // row is deleted so no empty media entry remains; if the insert itself failed, uri is null
        // and there is nothing to delete.
        if (!copyUri(uri, getFileUri(new File(filePath))) && uri != null) {
            ResourceUtils.getContentResolver().delete(uri, null, null);
        }
    }

    /**
     * 将某个文件复制到Videos Uri
     *
     * @param filePath 文件路径
     */
    public static void copyFileToVideos(String filePath) {
        Uri uri = newVideoUri();
        // Same as copyFileToImages, but into the Video collection under the Movies directory with
        // MIME type video/mp4.
        if (!copyUri(uri, getFileUri(new File(filePath))) && uri != null) {
            ResourceUtils.getContentResolver().delete(uri, null, null);
        }
    }

    /**
     * copy InputStream to OutputStream over specific buffer size
     *
     * @param ips input stream
     * @param ops output stream
     * @return negative value is error otherwise is normal
     */
    private static long copyStream(InputStream ips, OutputStream ops) {
        //copy large
        if (ips != null && ops != null) {
            try {
                byte[] buffer = new byte[BUFFER_SIZE];
                long count = 0L;
                int read = 0;
                // read returns -1 only at end of stream, and each chunk may be shorter than the
                // buffer, so only the bytes read are written. A 20000-byte source copied in chunks
                // of 8192, 8192 and 3616 returns 20000, and an empty source returns 0, which
                // counts as success.
                while (-1 != (read = ips.read(buffer))) {
                    ops.write(buffer, 0, read);
                    count += read;
                }
                return count;
            } catch (Exception e) {
                dev.utils.app.logger.DevLogger.eTag(TAG, e, "copyLarge");
                return NONE;
            } finally {
                // Runs on success and on failure, so both streams reach CloseUtils.closeIOQuietly once the null check
                // has passed.
                CloseUtils.closeIOQuietly(ips, ops);
            }
        }
        // Reached when either stream is null; the try and its finally are skipped.
        return NONE;
    }

    /**
     * 新建一个UriPNG,并命名
     */
    private static Uri newPngUri() {
        // Always a PNG in the Pictures directory, named by newImageName.
        return buildMediaUri(newImageName(), System.currentTimeMillis(), MIME_PNG_DEFAULT, DIR_PICTURES);
    }

    /**
     * 按指定 MIME 类型新建 Uri
     */
    private static Uri newMediaUri(String mimeType) {
        return buildMediaUri(
                newImageName(),
                System.currentTimeMillis(),
                mimeType,
                DIR_PICTURES
        );
    }

    /**
     * 新建 Image 或 Video 的 Media Uri
     */
    private static Uri buildMediaUri(String displayName, long takenMillis, String mimeType, String dirName) {
        // Any MIME type not starting with "video" goes to the Images collection: "video/mp4"
        // selects Video, while "image/png" selects Images.
        boolean isVideo = mimeType.startsWith("video");
        Uri storageUri;
        if (isVideo) {
            storageUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            storageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        return insertMediaRecord(
                storageUri,
                displayName,
                takenMillis,
                mimeType,
                dirName
        );
    }

    /**
     * 新建Image Uri到目录
     */
    private static Uri newMediaUriInDir(String mimeType, String dirName) {
        return buildMediaUri(
                newImageName(),
                System.currentTimeMillis(),
                mimeType,
                dirName
        );
    }

    /**
     * 新建一个Uri,并添加进Media Storage
     */
    private static Uri insertMediaRecord(Uri storageUri,
                                        String displayName,
                                        long takenMillis,
                                        String mimeType,
                                        String dirName) {
        boolean scopeStorageModel = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        // RELATIVE_PATH exists only from Android 10 (API 29), so older versions get three values
        // and no directory; the capacity argument is only a size hint.
        ContentValues contentValues = new ContentValues(scopeStorageModel ? 4 : 3);
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        contentValues.put(MediaStore.Images.Media.DATE_TAKEN, takenMillis);
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
        if (scopeStorageModel) {
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, dirName);
        }
        try {
            // insert returns the content Uri of the new row that the copy then writes into; an
            // exception is logged and turned into null.
            return ResourceUtils.getContentResolver().insert(storageUri, contentValues);
        } catch (Exception e) {
            dev.utils.app.logger.DevLogger.eTag(TAG, e, "createMediaUri");
        }
        return null;
    }

    /**
     * 自定义Uri并传入
     */
    private static Uri insertMediaRecordNow(Uri storageUri,
                                           String displayName,
                                           String mimeType,
                                           String dirName) {

        // Stamps DATE_TAKEN with the current time.
        return insertMediaRecord(storageUri, displayName, System.currentTimeMillis(), mimeType, dirName);
    }

    /**
     * 新建视频Uri,并命名
     *
     * @return 文件Uri
     */
    private static Uri newVideoUri() {
        // Also uses the "IMG" name prefix, with MIME type video/mp4 in the Movies directory.
        return buildMediaUri(newImageName(), System.currentTimeMillis(), "video/mp4", Environment.DIRECTORY_MOVIES);
    }

    /**
     * getUriForFile的authority
     */
    private static String getAuthority() {
        try {
            String packName = dev.DevUtils.getContext().getPackageName() ;
            // The authority is the package name plus ".FileProvider" and must match a FileProvider
            // declared for the app; otherwise FileProvider.getUriForFile throws and getUriForFile
            // returns null.
            return packName + "." + PROVIDER_NAME;
        } catch (Exception e) {
            dev.utils.app.logger.DevLogger.eTag(TAG, e, "getAuthority");
        }
        return null;
    }

    /**
     * 结合时间命名
     */
    private static String buildTimestampName(String prefix) {
        String now = DateUtils.getDateNow(DATE_PATTERN);
        // The name is the prefix, an underscore and the time in yyyyMMdd_HHmmss, so names have
        // one-second resolution and two calls within the same second produce the same display
        // name.
        return prefix + "_" + now;
    }

    /**
     * 命名
     */
    private static String newImageName() {
        return buildTimestampName("IMG");
    }

    /**
     * 通过 File 获取 Uri
     *
     * @param file File
     * @return Uri
     */
    private static Uri getFileUri(File file) {
        String authority = getAuthority();
        return getUriForFile(file, authority);

    }

    /**
     * 通过 File 获取 Uri
     *
     * @param file      文件
     * @param authority authority
     * @return Uri
     */
    private static Uri getUriForFile(File file, String authority) {
        if (file == null || authority == null) return null;
        try {
            // From Android 7 (API 24) a content Uri is built through FileProvider, while earlier
            // versions use a plain file Uri. A null file or authority returns null before either.
            return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N ?
                    FileProvider.getUriForFile(
                            dev.DevUtils.getContext(),
                            authority,
                            file
                    ) :
                    Uri.fromFile(file);
        } catch (Exception e) {
            dev.utils.app.logger.DevLogger.eTag(TAG, e, "getUriForFile");
        }
        return null;
    }

    /**
     * 通过 name 获取 Uri
     *
     * @param file 文件
     * @param name authority
     * @return Uri
     */
    private static Uri getUriForFileWithSuffix(File file, String name) {
        if (file == null || name == null) return null;
        try {
            // Builds the authority from the package name and the given suffix instead of the fixed
            // FileProvider suffix.
            return getUriForFile(
                    file,
                    dev.DevUtils.getContext().getPackageName() + "." + name
            );
        } catch (Exception e) {
            dev.utils.app.logger.DevLogger.eTag(TAG, e, "getUriForFileToName");
        }
        return null;
    }

    /**
     * 通过文件路径获取Uri
     *
     * @param path 文件路径
     * @return Uri
     */
    private static Uri getUriForPath(String path) {
        return getUriForFile(
                FileUtils.getFileByPath(path),
                getAuthority()
        );
    }

    /**
     * 通过文件路径 复制this及添加至系统Gallery
     */
    private static Uri insertImageToGallery(String path, String displayName, boolean updata) {
        if (path == null || displayName == null) return null;
        try {
            // insertImage returns the new row's Uri as a string, or null; a null makes Uri.parse
            // throw, and the catch returns null. When updata is true, the file path behind the new
            // Uri is passed to scanPath.
            Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(
                    ResourceUtils.getContentResolver(),
                    path,
                    displayName,
                    null)
            );
            if (updata) {
                scanPath(UriUtils.getFilePathByUri(uri));
            }
            return uri;
        } catch (Exception e) {
            dev.utils.app.logger.DevLogger.eTag(TAG, e, "insertImage");
        }
        return null;
    }

    /**
     * 复制文件到其他Uri
     *
     * @param fromUri 来源Uri
     * @param toUri   目标Uri
     */
    private static boolean copyUri(Uri toUri, Uri fromUri) {
        if (toUri == null || fromUri == null) return false;
        // The input is opened first, so a source that cannot be opened returns false without
        // opening the destination. A null output stream makes copyStream return NONE, which also
        // gives false.
        InputStream inputStream = openUriInputStream(fromUri);
        if (inputStream == null) return false;
        OutputStream outputStream = openUriOutputStream(toUri);
        return writeStream(outputStream, inputStream);
    }

    /**
     * 将流写到指定Uri
     *
     * @param toUri 输出位置
     * @param is    流
     */
    private static boolean copyStreamToUri(Uri toUri, InputStream is) {
        // Same as copyUri, but the caller supplies the source stream; copyStream closes it once
        // both streams are non-null.
        if (toUri == null || is == null) return false;
        OutputStream outputStream = openUriOutputStream(toUri);
        return writeStream(outputStream, is);
    }

    /**
     * 将输入流写到输出流
     */
    private static boolean writeStream(OutputStream outputStream, InputStream inputStream) {
        long len = copyStream(inputStream, outputStream);
        // Any byte count, including 0, counts as success; only NONE is failure.
        return len != -1;
    }

    /**
     * 通知媒体商店包含已保存的文件
     */
    private static boolean notifyMediaScanner(File file) {
        // True means only that the scan broadcast was sent; a null file returns false.
        if (file == null) return false;
        try {
            // The broadcast carries a file Uri on every API level.
            dev.DevUtils.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            return true;
        } catch (Exception e) {
            dev.utils.app.logger.DevLogger.eTag(TAG, e, "notifyMediaStore");
        }
        return false;
    }

    /**
     * 通知媒体商店包含已保存的文件 - 通过文件路径形式
     */
    public static boolean scanPath(String dstPath) {
        return notifyMediaScanner(FileUtils.getFile(dstPath));
    }

    /**
     * 获取Uri Input流
     *
     * @param uri Uri地址
     */
    private static InputStream openUriInputStream(Uri uri) {
        // Resolves through the application context from DevUtils rather than a caller's context.
        return openInputStreamWith(uri, getAppContentResolver());
    }

    /**
     * 获取 uri 的 Input流
     */
    private static InputStream openInputStreamWith(Uri uri, ContentResolver resolver) {
        if (uri == null) return null;
        try {
            // A null resolver makes this call throw, which the catch logs and turns into null, as
            // happens for a Uri that cannot be opened.
            return resolver.openInputStream(uri);
        } catch (Exception e) {
            dev.utils.app.logger.DevLogger.eTag(TAG, e, "openInputStream %s", uri.toString());
        }
        return null;
    }

    /**
     * 获取Uri Output流
     *
     * @param uri Uri地址
     */
    private static OutputStream openUriOutputStream(Uri uri) {
        return openOutputStreamWith(uri, getAppContentResolver());
    }

    /**
     * 获取 uri 的 Output流
     */
    private static OutputStream openOutputStreamWith(Uri uri, ContentResolver resolver) {
        if (uri == null) return null;
        try {
            // Same pattern as openInputStreamWith, for writing.
            return resolver.openOutputStream(uri);
        } catch (Exception e) {
            dev.utils.app.logger.DevLogger.eTag(TAG, e, "openOutputStream %s", uri.toString());
        }
        return null;
    }

    /**
     * 获取应用的 ContentResolver
     */
    private static ContentResolver getAppContentResolver() {
        return resolveContentResolver(dev.DevUtils.getContext());
    }

}
