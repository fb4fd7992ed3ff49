/*
 * Clerk list response. Both the wrapper and DataBean are Serializable so the list or a single
 * clerk can be put in a Bundle or Intent.
 */
package meldaria.aye_aye_paste_android.store_share.model.bean;

import java.io.Serializable;
import java.util.List;

public class StoreClerk implements Serializable {


    public String code;
    public String msg;
    public boolean success;
    /**
     * One entry per clerk, holding duty state, bookable count, level and whether the clerk has a
     * reservation.
     */
    public List<DataBean> data;



    public static class DataBean implements Serializable{
        public int id;
        /**
         * 用户表id
         */
        public int userId;
        /**
         * 员工姓名
         */
        public String realName;
        /**
         * 值班状态
         */
        public int dutyState;
        /**
         * 此员工对应的头像
         */
        public String logoPath;
        /**
         * 可预约单数
         */
        public int reservationCount;
        /**
         * 技师级别id
         */
        public int technicianLevel;

        /**
         * 是否有预约
         */
        public boolean isReservation;
    }
}
