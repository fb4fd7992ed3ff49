/*
 * Holds a response with a success flag, code, message and two card image urls: a mini one and a QR
 * one.
 */
package meldaria.aye_aye_paste_android.personal.bean;

public class BusinessCardPictureBean {

    public boolean success;
    public String code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public String miniCardUrl;
        public String qrCardUrl;
    }
}
