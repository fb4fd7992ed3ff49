/*
 * Holds the notification payload fields that Gson fills from the pushed JSON. PushHandlerActivity
 * reads code and targetType to pick a screen, and showUrl and jumpUrl for paths and query
 * parameters.
 */
package meldaria.aye_aye_paste_android.app.receiver.push;

public class PushInfoBean {

    private String code;          // 通知类型
    private String jumpUrl;       // 跳转地址
    private String remark;
    private String showUrl;
    private String targetType;

    public String getCode() {
        return code;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getShowUrl() {
        // Escaped slashes are turned into plain ones so prefix checks match; for example,
        // "\/web?url=x" becomes "/web?url=x", and null stays null.
        return showUrl == null ? null : showUrl.replace("\\/", "/");
    }

    public String getTargetType() {
        return targetType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

}
