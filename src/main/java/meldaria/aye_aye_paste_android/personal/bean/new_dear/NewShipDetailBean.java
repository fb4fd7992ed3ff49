/*
 * Holds a nested order-shipment result. The outer envelope has a success flag, a message and a
 * String code, and wraps a DataBean. DataBean carries the order and receiver details, a total
 * count and a list of per-item logistics entries. Every member is a plain field with a getter and
 * a setter that do no checks or conversion, so unset objects read as null, unset ints as 0 and
 * unset booleans as false. Anyone reading it must null-check data and logisticsOrderList, since
 * nothing here creates them.
 */
package meldaria.aye_aye_paste_android.personal.bean.new_dear;

import java.util.List;

public class NewShipDetailBean {

    /**
     * Stays null until setData is called; the class never builds a default DataBean.
     */
    private DataBean data;
    /**
     * Defaults to false, so an envelope whose flag was never set reads as a failure.
     */
    private boolean success;
    private String msg;
    /**
     * Held as a String rather than a number, so comparisons need equals instead of ==.
     */
    private String code;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Order-level part of the result: identifiers, status, time, receiver fields and the list of
     * logistics entries.
     */
    public static class DataBean {

        private String orderCode;
        /**
         * Raw int status; this class maps it to no names and checks no range.
         */
        private int orderStatus;
        /**
         * Kept as text; nothing here parses it into a date.
         */
        private String orderTime;
        private String realName;
        private String receiptAddress;
        private String receiptName;
        private String receiptPhone;
        /**
         * Stored on its own; nothing keeps it equal to the list size or to the sum of the entries'
         * number fields.
         */
        private int totalNumber;
        /**
         * Null by default; the setter keeps the reference it is given without copying it.
         */
        private List<LogisticsOrderListBean> logisticsOrderList;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getReceiptAddress() {
            return receiptAddress;
        }

        public void setReceiptAddress(String receiptAddress) {
            this.receiptAddress = receiptAddress;
        }

        public String getReceiptName() {
            return receiptName;
        }

        public void setReceiptName(String receiptName) {
            this.receiptName = receiptName;
        }

        public String getReceiptPhone() {
            return receiptPhone;
        }

        public void setReceiptPhone(String receiptPhone) {
            this.receiptPhone = receiptPhone;
        }

        public int getTotalNumber() {
            return totalNumber;
        }

        public void setTotalNumber(int totalNumber) {
            this.totalNumber = totalNumber;
        }

        /**
         * Returns the stored list itself, so a caller's changes to it show up in this bean.
         */
        public List<LogisticsOrderListBean> getLogisticsOrderList() {
            return logisticsOrderList;
        }

        public void setLogisticsOrderList(List<LogisticsOrderListBean> logisticsOrderList) {
            this.logisticsOrderList = logisticsOrderList;
        }

        /**
         * One logistics entry of the order: a commodity with its picture, spec, quantity, shipment
         * number and codes.
         */
        public static class LogisticsOrderListBean {

            private String commodityName;
            private String commodityPic;
            /**
             * Raw int taken as given; this class assigns it no meaning.
             */
            private int expressType;
            private String gmtCreate;
            /**
             * An int flag, not a boolean, so any value can be stored; no mapping is done here.
             */
            private int isShip;
            private String logisticsOrderCode;
            private int number;
            /**
             * Numeric id, while the order and logistics codes above are Strings.
             */
            private int orderId;
            private String shipNo;
            private String specName;

            public String getCommodityName() {
                return commodityName;
            }

            public void setCommodityName(String commodityName) {
                this.commodityName = commodityName;
            }

            public String getCommodityPic() {
                return commodityPic;
            }

            public void setCommodityPic(String commodityPic) {
                this.commodityPic = commodityPic;
            }

            public int getExpressType() {
                return expressType;
            }

            public void setExpressType(int expressType) {
                this.expressType = expressType;
            }

            public String getGmtCreate() {
                return gmtCreate;
            }

            public void setGmtCreate(String gmtCreate) {
                this.gmtCreate = gmtCreate;
            }

            public int getIsShip() {
                return isShip;
            }

            public void setIsShip(int isShip) {
                this.isShip = isShip;
            }

            public String getLogisticsOrderCode() {
                return logisticsOrderCode;
            }

            public void setLogisticsOrderCode(String logisticsOrderCode) {
                this.logisticsOrderCode = logisticsOrderCode;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public String getShipNo() {
                return shipNo;
            }

            public void setShipNo(String shipNo) {
                this.shipNo = shipNo;
            }

            public String getSpecName() {
                return specName;
            }

            public void setSpecName(String specName) {
                this.specName = specName;
            }
        }
    }
}
