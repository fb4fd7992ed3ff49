/*
 * Holds the app's naming constants, keys and the folder paths where it stores files. The paths are
 * strings built once when the class loads. DATA_DIR and its subfolders carry no storage root,
 * while APP_ROOT_DIR and the folders below it start from the SD card path that SDCardUtils returns
 * at that moment. downloadFilePath is the one mutable field and starts equal to DOWNLOAD_DIR.
 */
package meldaria.aye_aye_paste_android.app.constants;

import dev.utils.app.SDCardUtils;

import java.io.File;

public class AppPaths {
    /**
     * 名称
     */
    public final static String APP_NAME = "Nimbus";// 应用名称
    public final static String APP_PREFIX = "la";
    public final static String APP_CODE = "LA";
    /**
     * 平台名称
     */
    public final static String PLATFORM_NAME = "Nimbus_Android";

    /**
     * API_KEY
     */
    public final static String API_KEY = "YOUR_API_KEY";
    public final static String XLS_KEY = "YOUR_XLS_KEY";
    /**
     * 签名密钥
     */
    public final static String SIGN_SECRET = "YOUR_SIGN_SECRET";

    /**
     * 根存储路径
     */
    public final static String ROOT_DIR = SDCardUtils.getSDCardPath();
    /**
     * 数据存放路径
     */
    public final static String DATA_DIR = File.separator + "NimbusData" + File.separator; // 数据文件夹路径
    /**
     * Each subfolder ends with File.separator, so a file name can be appended directly.
     */
    public final static String ICACHE_DIR = DATA_DIR + "ICache" + File.separator; // 数据缓存文件夹路径
    public final static String COMMON_DIR = DATA_DIR + "Common" + File.separator; // 通用文件夹路径
    public final static String IM_ERROR_DIR = DATA_DIR + "IMError" + File.separator; // IM上报的错误日志
    public final static String IM_COMPRESS_DIR = DATA_DIR + "IMCompress" + File.separator; // IM 压缩文件
    public final static String IM_VIDEO_DIR = DATA_DIR + "IMVideo" + File.separator; // IM 小视频
    /**
     * Built from IM_VIDEO_DIR, so it must stay declared after it, because static fields initialise
     * in textual order.
     */
    public final static String VIDEO_COVER_DIR = IM_VIDEO_DIR + "vCover" + File.separator; // IM 视频封面
    public final static String FORWARD_DIR = DATA_DIR + "IForward" + File.separator; // IM 转发文件缓存目录

    /**
     * app 数据存放路径
     */
    public final static String APP_ROOT_DIR = ROOT_DIR + File.separator + "Nimbus" + File.separator; // 数据文件夹路径

    /**
     * 缓存存放路径
     */
    public final static String CACHE_DIR = APP_ROOT_DIR + File.separator + "Cache" + File.separator; // 缓存文件夹路径

    /**
     * 下载存放路径
     */
    public final static String DOWNLOAD_DIR = APP_ROOT_DIR + File.separator + "LADownload" + File.separator; // 下载文件夹目录
    /**
     * As a subfolder of DOWNLOAD_DIR, it inherits the SD card root read at class load.
     */
    public final static String DOWNLOAD_VIDEO_DIR = DOWNLOAD_DIR + "Video" + File.separator; // 下载文件夹视频文件的目录

    /**
     * Folder the update service saves installer packages in (the download folder).
     */
    public static String downloadFilePath = DOWNLOAD_DIR;


}
