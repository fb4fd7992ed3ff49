/*
 * Wraps a time configuration response: code, msg and success around one DataBean that holds a
 * shop's time slot, interval, per-weekday int switches and limit number.
 */
package meldaria.aye_aye_paste_android.retail.bean;

/**
 * 描述：
 */
public class TimeDetailBean {

    /**
     * code : 200
     * data : {"configId":2,"shopId":1918,"timeSlot":"09:00-22:00","timeType":2,"intervalTime":60,"monday":0,"tuesday":0,"wednesday":1,"thursday":1,"friday":1,"saturday":1,"sunday":1,"limitNumber":5,"gmtCreate":"2019-12-30 16:25:36","gmtModified":"2020-01-02 16:10:03"}
     * success : true
     */

    public String code;
    public DataBean data;
    public String msg;
    public boolean success;


    /**
     * Its field names equal WebUrls.QueryKeys values such as TIME_SLOT, INTERVAL_TIME, TIME_TYPE,
     * CONFIG_ID and MONDAY to SUNDAY, so renaming either side leaves the two out of step.
     */
    public static class DataBean {
        /**
         * configId : 2
         * shopId : 1918
         * timeSlot : 09:00-22:00
         * timeType : 2
         * intervalTime : 60
         * monday : 0
         * tuesday : 0
         * wednesday : 1
         * thursday : 1
         * friday : 1
         * saturday : 1
         * sunday : 1
         * limitNumber : 5
         * gmtCreate : 2019-12-30 16:25:36
         * gmtModified : 2020-01-02 16:10:03
         */

        public int configId;
        public int shopId;
        public String timeSlot;
        public int timeType;
        public int intervalTime;
        public int monday;
        public int tuesday;
        public int wednesday;
        public int thursday;
        public int friday;
        public int saturday;
        public int sunday;
        public int limitNumber;
        public String gmtCreate;
        public String gmtModified;

    }
}
