/*
 * Holds one learning card's detail: product, gift count, the giver's and receiver's names and
 * mobiles, share, give and past times, and int status and type codes.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

/**
 * 学习卡详情
 */

public class LcDetailBean {

    public int id;
    public int giftNum;
    public String gmtCreate;
    public int productId;
    public String productName;
    public String productPic;
    public String mobile;
    public String nickName;
    public String receiveMobile;
    public String receiveNickName;
    public String shareTime;
    public String giveTime;
    public String pastTime;
    public int status;
    public int type;
}
