/*
 * Holds one discount's start and end times as strings, a long count of remaining seconds,
 * marketing text, a tag name and a show flag.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

/**
 * 优惠信息bean
 */

public class DiscountsInfoBean {
    public String startTime;
    public String endTime;
    public long remainingSeconds;
    public String marketingInfo;
    public String courseTagName;
    public boolean isShow;
}
