/*
 * Holds a response of a message and a list of entries, each pairing a Mobile value with a Column1
 * value, both plain Strings behind getters and setters.
 */
package meldaria.aye_aye_paste_android.app.bean;

import java.util.List;

public class HeadImgBean {

    private String msg;
    private List<AllBean> all;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<AllBean> getAll() {
        return all;
    }

    public void setAll(List<AllBean> all) {
        this.all = all;
    }

    public static class AllBean {

        private String Mobile;
        /**
         * Used as named; no method here gives it any meaning beyond storage.
         */
        private String Column1;

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getColumn1() {
            return Column1;
        }

        public void setColumn1(String Column1) {
            this.Column1 = Column1;
        }
    }
}
