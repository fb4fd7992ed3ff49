/*
 * Holds one ticket's order number, price and paid amount, two code strings, holder name and phone,
 * camp name, schedule and venue. It has the same fields as TicketInfo except status, but it is not
 * Serializable.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

/**
 * Description :入场卷 信息
 */

public class EntranceTicketInfo {

    public String orderNo;
    public int productId;
    public double price;
    public double payMoney;
    public String rqCode;
    public String verificationCode;
    public String userName;
    public String countryCode;
    public String mobile;
    public String trainingCampName;
    public String curriculumStartTime;
    public String curriculumEndTime;
    public String address;
    public String latitude;
    public String longitude;
    public String site;
}
