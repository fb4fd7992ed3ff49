/*
 * Carries the result of placing a sell order: a code and msg plus one DataBean describing the
 * resulting order, holding both the sell and the buy side of the trade. Both classes are
 * Serializable value holders with getters and setters only; data stays null until setData is
 * called, so calling getData().getQuantity() on an unset bean throws NullPointerException.
 */
package meldaria.aye_aye_paste_android.store.bean.currency;

import java.io.Serializable;

public class SellResultBean implements Serializable{

    /**
     * data : {"BuyUserID":10505173002450000,"BankID":10202366099640001,"SellOrderNo":"1FDA7E2DC69344979811879AED487D52","BuyOrderNo":"TBO1582347811975","OrderState":4,"Quantity":100,"OrderType":9,"UserID":10205113006720000,"OrderTime":"2020-02-22 11:03:32","SellOrderID":10202426022210000,"BuyOrderTime":"2020-02-22 11:03:31"}
     * code : 1
     * msg : 失败
     */

    private DataBean data;
    private int code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One order record. In the sample BuyOrderNo is a letter prefix followed by digits, while
     * SellOrderNo is 32 hexadecimal characters, so the two order numbers cannot be assumed to
     * share a format.
     */
    public static class DataBean implements Serializable{
        /**
         * BuyUserID : 10505173002450000
         * BankID : 10202366099640001
         * SellOrderNo : 1FDA7E2DC69344979811879AED487D52
         * BuyOrderNo : TBO1582347811975
         * OrderState : 4
         * Quantity : 100
         * OrderType : 9
         * UserID : 10205113006720000
         * OrderTime : 2020-02-22 11:03:32
         * SellOrderID : 10202426022210000
         * BuyOrderTime : 2020-02-22 11:03:31
         */

        private String BuyUserID;
        /**
         * BankID and SellOrderID are longs and OrderType an int, while the user IDs are Strings.
         * Compare the String IDs with equals, not ==.
         */
        private long BankID;
        private String SellOrderNo;
        private String BuyOrderNo;
        private int OrderState;
        private int Quantity;
        private int OrderType;
        private String UserID;
        /**
         * OrderTime and BuyOrderTime are text in year-month-day hour:minute:second form; in the
         * sample the buy time is one second earlier than the order time, so neither can be assumed
         * to come first.
         */
        private String OrderTime;
        /**
         * A long for the same reason as BankID: sample IDs have 17 digits, beyond int's maximum of
         * 2147483647.
         */
        private long SellOrderID;
        private String BuyOrderTime;

        public String getBuyUserID() {
            return BuyUserID;
        }

        public long getBankID() {
            return BankID;
        }

        public String getSellOrderNo() {
            return SellOrderNo;
        }

        public String getBuyOrderNo() {
            return BuyOrderNo;
        }

        public int getOrderState() {
            return OrderState;
        }

        public int getQuantity() {
            return Quantity;
        }

        public int getOrderType() {
            return OrderType;
        }

        public String getUserID() {
            return UserID;
        }

        public String getOrderTime() {
            return OrderTime;
        }

        public long getSellOrderID() {
            return SellOrderID;
        }

        public String getBuyOrderTime() {
            return BuyOrderTime;
        }

        public void setBuyUserID(String BuyUserID) {
            this.BuyUserID = BuyUserID;
        }

        public void setBankID(long BankID) {
            this.BankID = BankID;
        }

        public void setSellOrderNo(String SellOrderNo) {
            this.SellOrderNo = SellOrderNo;
        }

        public void setBuyOrderNo(String BuyOrderNo) {
            this.BuyOrderNo = BuyOrderNo;
        }

        public void setOrderState(int OrderState) {
            this.OrderState = OrderState;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public void setOrderType(int OrderType) {
            this.OrderType = OrderType;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public void setOrderTime(String OrderTime) {
            this.OrderTime = OrderTime;
        }

        public void setSellOrderID(long SellOrderID) {
            this.SellOrderID = SellOrderID;
        }

        public void setBuyOrderTime(String BuyOrderTime) {
            this.BuyOrderTime = BuyOrderTime;
        }
    }
}
