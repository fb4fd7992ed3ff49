/*
 * One clerk's monthly schedule in one shop: workDate names the month, dayList holds one
 * WorkDayRspBean per day, and each day lists its assigned shifts as HoursDayRspBean entries with
 * id, name and colour.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

/**
 * @desc name: ShopWorkDayRspBean
 */
public class ShopWorkDayRspBean {

    /**
     * workDate : 2023-07
     * dayList : [{"workDay":"01","isRest":0},{"workDay":"02","isRest":0},{"workDay":"03","isRest":0},{"workDay":"04","isRest":0},{"workDay":"05","isRest":0},{"workDay":"06","isRest":0},{"workDay":"07","isRest":0},{"workDay":"08","isRest":0},{"workDay":"09","isRest":0},{"workDay":"10","isRest":0},{"workDay":"11","isRest":0},{"workDay":"12","isRest":0},{"workDay":"13","isRest":0},{"workDay":"14","isRest":0},{"workDay":"15","isRest":0},{"workDay":"16","isRest":0},{"workDay":"17","isRest":0},{"workDay":"18","isRest":0},{"workDay":"19","isRest":0},{"workDay":"20","isRest":0},{"workDay":"21","isRest":0},{"workDay":"22","isRest":0},{"workDay":"23","isRest":0},{"workDay":"24","isRest":0},{"workDay":"25","isRest":0},{"workDay":"26","isRest":0},{"workDay":"27","isRest":0},{"workDay":"28","isRest":0},{"workDay":"29","isRest":0},{"workDay":"30","isRest":0},{"workDay":"31","isRest":0}]
     * shopId : 21976
     * clerkId : 44261
     */

    public String workDate;
    public int shopId;
    public int clerkId;
    public String realName;
    public List<WorkDayRspBean> dayList;

    /**
     * workDay holds only the day part, such as "09", so a full date needs workDate as well, for
     * example "2023-07" plus "09".
     */
    public static class WorkDayRspBean {
        /**
         * workDay : 09
         * isRest : 0
         */

        public String workDay;
        /**
         * A String although the sample shows 0, so compare it as the text "0" rather than the
         * number 0.
         */
        public String isRest;
        /**
         * Shifts for this day; may be null or empty.
         */
        public List<HoursDayRspBean> workHoursList;

        public static class HoursDayRspBean {
            public int workHoursId;
            public String workHoursName;
            public String workHoursColour;

        }
    }
}
