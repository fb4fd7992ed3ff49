/*
 * Holds a response with a success flag, code, message and one user's business card. The card has
 * contact details, a profile, card image urls, a visitor count, three integer open flags and a
 * background id. Both classes are Serializable, so the nested data serializes along with the
 * response.
 */
package meldaria.aye_aye_paste_android.personal.bean;

import java.io.Serializable;

public class MyBusinessCardInfoBean implements Serializable{

    public boolean success;
    public String code;
    public DataBean data;
    public String msg;

    public static class DataBean implements Serializable{

        public String phoneMobile;
        public String name;
        public String title;
        public int visitorsCount;
        public String wechat;
        public String wechatQr;
        public String qq;
        public String personalProfile;
        public int isOpenCircle;
        public int isOpenYs;
        public int isOpenAat;
        public int id;
        public String miniCardUrl;
        public String qrCardUrl;
        public int userId;
        public String smallProgramQrPic;
        public int businessCardBgId;
        public int apiAction;
    }
}
