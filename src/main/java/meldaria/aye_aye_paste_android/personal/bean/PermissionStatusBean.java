/*
 * Holds a response with a success flag, code, message, and a commodity id and shop id.
 */
package meldaria.aye_aye_paste_android.personal.bean;

public class PermissionStatusBean {

    public boolean success;
    public String code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public int commodityId;
        public int shopId;
    }
}
