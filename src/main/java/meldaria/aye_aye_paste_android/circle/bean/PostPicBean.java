/*
 * Carries an int result code and two image URL strings, imgUrl and fileurl, through getters and
 * setters; code reads 0 and the strings read null until they are set.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import java.io.Serializable;

public class PostPicBean implements Serializable {
    private int code;
    private String imgUrl;
    private String fileurl;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }
}
