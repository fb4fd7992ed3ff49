/*
 * Carries one store portrait upload's status, local file, loading flag, file path and banner path;
 * the constructor sets all of them, and they stay public afterwards.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.io.File;

public class UoloadStorePortraitBean {
    public int uploadStatus;
    public File file;
    public boolean isShowLoading;
    public String filePath;
    public String bannerPath;

    public UoloadStorePortraitBean(int uploadStatus, File file, boolean isShowLoading, String filePath, String bannerPath) {
        this.uploadStatus = uploadStatus;
        this.file = file;
        this.isShowLoading = isShowLoading;
        this.filePath = filePath;
        this.bannerPath = bannerPath;
    }
}
