/*
 * Holds one ticket's order number, status, price and paid amount, holder name and phone, two code
 * strings, camp name, schedule and venue. It is Serializable and adds status to
 * EntranceTicketInfo's fields.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

import java.io.Serializable;

public class TicketInfo implements Serializable {

    public String orderNo;
    public int status;
    public int productId;
    public double price;
    public double payMoney;
    public String userName;
    public String countryCode;
    public String mobile;
    public String verificationCode;
    public String trainingCampName;
    public String curriculumStartTime;
    public String curriculumEndTime;
    public String address;
    public String longitude;
    public String latitude;
    public String site;
    public String rqCode;
}
