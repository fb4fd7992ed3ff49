/*
 * A clerk's work-hours figure for one shop; workHoursTime is a String although the sample shows 0.
 */
package meldaria.aye_aye_paste_android.retail.bean;

/**
 * @desc name: ShopStatisticsRspBean
 */
public class ShopStatisticsRspBean {


    /**
     * workHoursTime : 0
     * clerkId : 268237
     * shopId : 58048
     */
    public String workHoursTime;
    public String realName;
    public int clerkId;
    public int shopId;
}
