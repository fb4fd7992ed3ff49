/*
 * Holds the tracking response of one shipment: a code, a message and the list of tracking steps,
 * each with its text and time.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

/**
 * The tracking steps of one shipment, newest first.
 */
public class LogisticDetailBean {

    private int code;
    private String msg;
    /**
     * Stays null when the response has no "data" key, so check it before looping.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The text of one tracking step.
         */
        private String context;
        /**
         * The time of that step, kept as the server's text and not parsed into a date.
         */
        private String ftime;

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getFtime() {
            return ftime;
        }

        public void setFtime(String ftime) {
            this.ftime = ftime;
        }
    }
}
