/*
 * Holds a pull-stream reply: a String code, a message and a nested RtmLiveUrlsBean with one field.
 * Accessors pass values through unchanged.
 */
package meldaria.aye_aye_paste_android.app.bean;

/**
 * 拉流地址
 */
public class PullStreamBean {

    private String code;
    private String msg;
    private RtmLiveUrlsBean rtmLiveUrls;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null until setRtmLiveUrls runs, so getRtmLiveUrls().getORIGIN() needs a null check first.
     */
    public RtmLiveUrlsBean getRtmLiveUrls() {
        return rtmLiveUrls;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRtmLiveUrls(RtmLiveUrlsBean rtmLiveUrls) {
        this.rtmLiveUrls = rtmLiveUrls;
    }

    public static class RtmLiveUrlsBean {

        /**
         * Upper-case field name, so the setter uses this.ORIGIN to tell the field from its
         * same-named parameter.
         */
        private String ORIGIN;

        public String getORIGIN() {
            return ORIGIN;
        }

        public void setORIGIN(String ORIGIN) {
            this.ORIGIN = ORIGIN;
        }
    }
}
