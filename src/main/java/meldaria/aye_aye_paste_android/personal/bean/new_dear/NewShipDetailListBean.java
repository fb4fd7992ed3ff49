/*
 * One page of shipment records under data, with the month's box count, next to a success flag and
 * message, all read through getters. monthNumber and total are separate fields, so neither is
 * derived from the list or from the other.
 */
package meldaria.aye_aye_paste_android.personal.bean.new_dear;

import java.util.List;

/** 发货明细 */
public class NewShipDetailListBean {
    private DataBean data;
    private boolean success;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private int monthNumber; // 当月发货箱数
        /**
         * Independent of monthNumber: one counts records, the other, per its own comment, counts
         * boxes.
         */
        private int total;
        private List<ListBean> list;

        public int getMonthNumber() {
            return monthNumber;
        }

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One shipment row with its order ID and code, receiver name, confirm time and number.
         */
        public static class ListBean {
            private int orderId;
            private String orderCode;
            private String receiptName;
            private String confirmTime;
            /**
             * The int here is per row, and the class never sums it into monthNumber.
             */
            private int number;

            public int getOrderId() {
                return orderId;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public String getReceiptName() {
                return receiptName;
            }

            public String getConfirmTime() {
                return confirmTime;
            }

            public int getNumber() {
                return number;
            }
        }
    }
}
