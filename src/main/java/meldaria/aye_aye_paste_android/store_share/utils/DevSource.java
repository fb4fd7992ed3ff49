/*
 * Names a resource source as either a URL or a local file, built only through the two factories so
 * that at most one of them is set.
 */
package meldaria.aye_aye_paste_android.store_share.utils;

import java.io.File;

/**
 * detail: 资源来源 ( 网络地址或本地文件 )
 */
public final class DevSource {

    /** 网络地址 */
    public final String mUrl;
    /** 本地文件 */
    public final File mFile;

    private DevSource(String url, File file) {
        this.mUrl = url;
        this.mFile = file;
    }

    /** 通过地址创建 */
    public static DevSource create(String url) {
        return new DevSource(url, null);
    }

    /** 通过本地路径创建 */
    public static DevSource createWithPath(String path) {
        return new DevSource(null, path == null ? null : new File(path));
    }

    /** 加载用的数据模型 ( 文件或地址 ) */
    public Object getModel() {
        // The file wins when set; a null path leaves both fields null and this returns null.
        return mFile != null ? mFile : mUrl;
    }
}
