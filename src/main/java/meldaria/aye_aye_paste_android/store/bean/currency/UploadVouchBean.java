/*
 * Holds the reply to an image upload: the uploaded image's location in ImgUrl plus code and msg,
 * with plain accessors and no logic.
 */
package meldaria.aye_aye_paste_android.store.bean.currency;

public class UploadVouchBean {

    /**
     * ImgUrl : 图片地址
     * code : 1
     * msg : 成功
     */

    private String ImgUrl;
    private int code;
    private String msg;

    public String getImgUrl() {
        return ImgUrl;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
