/*
 * Holds one order detail response: a string code, a message, a success flag and a DataBean. The
 * DataBean holds order-level ids, times, status ints, amount doubles and a list of per-line
 * entries. Each line entry carries its spec and quantity, its own amounts and status, and address
 * and contact fields. All of these are public fields with no accessors, so defaults apply until
 * assigned: 0 for numbers, false for the flag and null otherwise.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

public class DeliveryOrderDetailInfoBean {

    /**
     * Here code is a String, not an int as in several sibling beans, so it is compared with equals
     * rather than ==.
     */
    public String code;
    public String msg;
    public boolean success;

    public DataBean data;

    public static class DataBean {
        public int orderId;
        public String buyOrderCode;
        public String expireTime;

        public String orderCode;
        public String gmtCreate;
        public String payTime;
        public int deliveryType;
        public int orderStatus;

        /**
         * The amounts are doubles. The totals are stored as given and are not recomputed from
         * orderDetailList.
         */
        public double totalProductAmount;
        public double totalFreightAmount;
        public double totalSubtractAmount;
        public double totalExpandAmount;
        public double deductAmount;
        public int totalQuantity;
        public String cancelReason;

        public int contractButton;
        public String contractButtonText;

        public int userId;
        public int orderType;
        public int payWay;

        public int productId;
        public String productName;
        public String productPic;

        public String operationCenterAgentNumber;
        public String operationCenterName;
        public int addressCount;
        public int voucherCount;

        public int operationCenterHandle;


        /**
         * Null until assigned; iterate it only after a null check.
         */
        public List<OrderDetailListBean> orderDetailList;

        public static class OrderDetailListBean {
            public int id;
            public int orderId;
            public String orderCode;
            public int specId;
            public String specName;
            public int quantity;
            public double productAmount;
            public double freightAmount;
            public int areaType;
            public String address;
            public String phone;
            public String consigneeName;
            public String consigneePhone;
            public String countryName;
            public String provinceName;
            public String cityName;
            public int areaId;
            public String areaName;
            public int provinceId;
            public int cityId;
            public String relationCode;
            public String realName;
            public String laiaiNumber;
            public String agentNumber;

            /**
             * Each line has its own orderStatus, separate from the orderStatus on DataBean.
             */
            public int orderStatus;

            public String gmtCreate;
            public String gmtModified;
        }
    }
}
