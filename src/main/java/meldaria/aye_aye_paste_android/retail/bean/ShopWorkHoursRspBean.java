package meldaria.aye_aye_paste_android.retail.bean;

/**
 * @desc name: ShopWorkHoursRspBean
 */
public class ShopWorkHoursRspBean {

    /**
     * gmtCreate : 2021-03-01 07:43:59
     * gmtModified : 2021-03-17 08:30:59
     * workHoursEnd : 23:00
     * workHoursName : 上班
     * workHoursColour : #3AB713
     * workHoursId : 1
     * status : 2
     * workHoursTime : 15:00 - 23:00
     * workHoursStart : 15:00
     */

    public String gmtCreate;
    public String gmtModified;
    /**
     * 时间结束
     */
    public String workHoursEnd;
    public String workHoursName;
    /**
     * Hex colour such as "#3AB713".
     */
    public String workHoursColour;
    public int workHoursId;
    /**
     * 1禁用2启用 NormalStatusEnum
     */
    public String status;
    /**
     * Start and end joined, e.g. "15:00 - 23:00" from workHoursStart 15:00 and workHoursEnd 23:00.
     */
    public String workHoursTime;
    /**
     * 时间开始
     */
    public String workHoursStart;
}
