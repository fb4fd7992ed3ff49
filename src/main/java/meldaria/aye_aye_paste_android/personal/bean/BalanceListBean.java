/*
 * Holds the balance detail entries of a response, each with an id, type, creation time and amount.
 */
package meldaria.aye_aye_paste_android.personal.bean;

import java.util.List;

/** 余额明细 */
public class BalanceListBean {
    public List<DataBean> data;

    public static class DataBean {
        /**
         * These fields have getters only and no setters, so they can be filled only by reflection.
         */
        private String id;
        private String type; // 类型
        private long created; // 时间
        private double amount; // 金额

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public long getCreated() {
            return created;
        }

        public double getAmount() {
            return amount;
        }
    }
}
