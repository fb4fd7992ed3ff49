/*
 * Models a response listing sell orders and the buy orders matched to them: code and msg at the
 * top plus a list of DataBean rows, each one buy placed against a sell order. Both classes are
 * Serializable holders with plain accessors and no logic, so a bean can go through Java
 * serialization provided the List stored in data is itself serializable. Rows can repeat a
 * SellOrderNo, as the sample's first three rows share one.
 */
package meldaria.aye_aye_paste_android.store.bean.currency;

import java.io.Serializable;
import java.util.List;

public class MySellListBean implements Serializable{

    /**
     * data : [{"BankId":10202366099640001,"Voucher1":null,"Voucher2":null,"Voucher3":null,"SellOrderNo":"29B580EA50464431960183BEC6688682","BuyOrderID":10202426011280088,"BugOrderNo":"CB08B9F7E32C4192A5B6ABD9D8A0349D","Quantity":100,"OrderState":5,"OrderTime":"2020-02-12 10:35:35","BuyOrderTime":"2020-02-12 14:03:31","BuyUserID":10505173002450000},{"BankId":10202366099640001,"Voucher1":null,"Voucher2":null,"Voucher3":null,"SellOrderNo":"29B580EA50464431960183BEC6688682","BuyOrderID":10202426011280087,"BugOrderNo":"E46DFA05432A4E68A66F8310AA51E878","Quantity":100,"OrderState":5,"OrderTime":"2020-02-12 10:35:35","BuyOrderTime":"2020-02-12 14:03:30","BuyUserID":10505173002450000},{"BankId":10202366099640001,"Voucher1":null,"Voucher2":null,"Voucher3":null,"SellOrderNo":"29B580EA50464431960183BEC6688682","BuyOrderID":10202426011280086,"BugOrderNo":"74213E9C7BAB41DBB74D4E4A3CA27A25","Quantity":200,"OrderState":5,"OrderTime":"2020-02-12 10:35:35","BuyOrderTime":"2020-02-12 14:03:33","BuyUserID":10505173002450000},{"BankId":10202366099640001,"Voucher1":null,"Voucher2":null,"Voucher3":null,"SellOrderNo":"21D3301EA7FF4BB69057ED9114DBD46B","BuyOrderID":10202426011310081,"BugOrderNo":"5FE72E9A9E874603801F40BF9CEAEC26","Quantity":5,"OrderState":4,"OrderTime":"2020-02-12 11:47:20","BuyOrderTime":"2020-02-12 14:04:04","BuyUserID":10505173002450000}]
     * code : 1
     * msg : 成功
     */

    private int code;
    private String msg;
    /**
     * Null until setData is called; iterating it without a null check then throws
     * NullPointerException.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Sample keys BankId and BuyUserID have no matching field here, and BuyName and VoucherArray
     * have no sample key.
     */
    public static class DataBean implements Serializable{
        /**
         * BankId : 10202366099640001
         * Voucher1 : null
         * Voucher2 : null
         * Voucher3 : null
         * SellOrderNo : 29B580EA50464431960183BEC6688682
         * BuyOrderID : 10202426011280088
         * BugOrderNo : CB08B9F7E32C4192A5B6ABD9D8A0349D
         * Quantity : 100
         * OrderState : 5
         * OrderTime : 2020-02-12 10:35:35
         * BuyOrderTime : 2020-02-12 14:03:31
         * BuyUserID : 10505173002450000
         */

        private String BugOrderNo;
        private String BuyName;
        /**
         * A long, since sample IDs have 17 digits, far past int's maximum of 2147483647.
         */
        private long BuyOrderID;
        /**
         * Plain text in year-month-day hour:minute:second form, as is OrderTime; neither is
         * parsed, and comparing them as strings orders them correctly only while that fixed-width
         * form holds.
         */
        private String BuyOrderTime;
        /**
         * Sample rows carry 4 and 5; an unset state reads as 0.
         */
        private int OrderState;
        private String OrderTime;
        /**
         * Sample rows hold 100, 100, 200 and 5; summing the three rows that share a SellOrderNo
         * gives 400 for that sell order.
         */
        private int Quantity;
        private String SellOrderNo;
        /**
         * Voucher1 to Voucher3 are separate slots, null in the sample, held beside VoucherArray;
         * nothing here keeps the slots and the list in step.
         */
        private String Voucher1;
        private String Voucher2;
        private String Voucher3;

        private List<String> VoucherArray;

        public String getBugOrderNo() {
            return BugOrderNo;
        }

        public String getBuyName() {
            return BuyName;
        }

        public long getBuyOrderID() {
            return BuyOrderID;
        }

        public String getBuyOrderTime() {
            return BuyOrderTime;
        }

        public int getOrderState() {
            return OrderState;
        }

        public String getOrderTime() {
            return OrderTime;
        }

        public int getQuantity() {
            return Quantity;
        }

        public String getSellOrderNo() {
            return SellOrderNo;
        }

        public String getVoucher1() {
            return Voucher1;
        }

        public String getVoucher2() {
            return Voucher2;
        }

        public String getVoucher3() {
            return Voucher3;
        }

        public void setBugOrderNo(String BugOrderNo) {
            this.BugOrderNo = BugOrderNo;
        }

        public void setBuyName(String BuyName) {
            this.BuyName = BuyName;
        }

        public void setBuyOrderID(long BuyOrderID) {
            this.BuyOrderID = BuyOrderID;
        }

        public void setBuyOrderTime(String BuyOrderTime) {
            this.BuyOrderTime = BuyOrderTime;
        }

        public void setOrderState(int OrderState) {
            this.OrderState = OrderState;
        }

        public void setOrderTime(String OrderTime) {
            this.OrderTime = OrderTime;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public void setSellOrderNo(String SellOrderNo) {
            this.SellOrderNo = SellOrderNo;
        }

        public void setVoucher1(String Voucher1) {
            this.Voucher1 = Voucher1;
        }

        public void setVoucher2(String Voucher2) {
            this.Voucher2 = Voucher2;
        }

        public void setVoucher3(String Voucher3) {
            this.Voucher3 = Voucher3;
        }

        public List<String> getVoucherArray() {
            return VoucherArray;
        }

        /**
         * The parameter's lower-case name differs from the field's, so the bare assignment reaches
         * the field without this.
         */
        public void setVoucherArray(List<String> voucherArray) {
            VoucherArray = voucherArray;
        }
    }
}
