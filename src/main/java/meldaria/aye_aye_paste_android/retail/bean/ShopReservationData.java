/*
 * Feeds a shop's reservation view: reservation counts, today's work and status figures,
 * reservations grouped by date as ShopReservationDate with TodayReservation entries for each date,
 * and bad-comment data that reuses SupervisorDataRspBean types.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

/**
 * @desc name: ShopReservationData
 */
public class ShopReservationData {
    /**
     * Plain int counters default to 0 when absent.
     */
    public int reservationCount;
    public int todayReservationCount;
    public int todayFinishCount;
    /* orderWorkingHoursStatisticsRspBean */
    public double cashAmount;
    public int successPeopleCount;
    public int totalServicePeopleCountNew;
    public double averageCustomerPriceAmountNew;
    /* todayWorkingHours */
    public int businessIngStatus;
    /**
     * The int status flags default to 0, while businessBeforeStatus below is boxed and can be
     * null.
     */
    public int businessAfterStatus;
    /* todayReservationTimeList */
    public List<ShopReservationDate> todayReservationTimeList;

    /* 服务订单判岗 */
    public int cashOrderCount;
    public Integer badCommentSimpleCount;
    /**
     * The element type is the inner class nested in SupervisorDataRspBean.BadCommentSimpleVO.
     */
    public List<SupervisorDataRspBean.BadCommentSimpleVO.BadCommentSimpleDTO> badCommentSimpleList;
    public double incomeAmount; // 预计之星收入
    public double averageCustomerPriceAmount;// 人均消费(项目/人次)
    public Integer businessBeforeStatus; // 营业前状态 1 已完成, 0 待完成


    public static class ShopReservationDate {

        public String reservationTime; // :   "2023-11-29",
        /**
         * Held as a String here, while the status of each TodayReservation is an int code.
         */
        public String status;//   :   "today",//当前状态：today：今天，unFuture： 以前

        /**
         * Reservations for this date; may be null or empty.
         */
        public List<TodayReservation> subList;//   :   [],
        public static class TodayReservation{
            public int status;//   :   2,//状态：1待上门，2到店接待，3待确认，4订单取消，5已完成
            public String reservationName;//   :   "测试",//客户姓名
            public String reservationPhone;//客户手机号
            public String specName;//   :   "测试",//服务名称
            public String itemsName;//   :   "测试",//预约项目名称
            public String clerkRealName;//员工姓名
             public int duration; // :   30,//所需时间，分钟为单位
            public String reservationTime; // :   "11周一 16:11-17:11",//预约时间
            public int reservationId; // :   14817//预约id

        }
    }

}
