/*
 * Upload response whose data.url carries the address of the stored picture.
 */
package meldaria.aye_aye_paste_android.store_share.model.bean;

public class UploadPic {

    public String code;
    public DataBean data;
    public boolean success;

    public static class DataBean {

        public String url;
    }
}
