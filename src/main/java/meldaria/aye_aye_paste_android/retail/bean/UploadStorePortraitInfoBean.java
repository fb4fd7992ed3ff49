/*
 * Same upload state as UoloadStorePortraitBean without the banner path: status, file, loading flag
 * and file path, all set by the constructor.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.io.File;

public class UploadStorePortraitInfoBean {
    public int uploadStatus;
    public File file;
    public boolean isShowLoading;
    public String filePath;

    public UploadStorePortraitInfoBean(int uploadStatus, File file, boolean isShowLoading, String filePath) {
        this.uploadStatus = uploadStatus;
        this.file = file;
        this.isShowLoading = isShowLoading;
        this.filePath = filePath;
    }
}
