package meldaria.aye_aye_paste_android.store.bean.currency;

/**
 * An uploaded voucher picture: the address on the server and the local file it came from.
 */
public class VoucherPicBean {

    private String imagePath;
    private String fileName;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
