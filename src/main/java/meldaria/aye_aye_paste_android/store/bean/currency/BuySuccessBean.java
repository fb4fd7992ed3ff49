/*
 * Holds an int code, text msg and a list of records, each a flat set of twelve text and int fields
 * with get/set pairs. Both classes implement Serializable, but the list is typed as the List
 * interface, so serialization works only when the stored list is serializable too. Nothing here
 * computes or checks values: unset ints read 0 and strings read null.
 */
package meldaria.aye_aye_paste_android.store.bean.currency;

import java.io.Serializable;
import java.util.List;

public class BuySuccessBean implements Serializable {

    /**
     * A primitive, so an unset code reads as 0.
     */
    private int code;
    private String msg;
    /**
     * Kept by reference: getData returns this same list, so changes made through it alter the
     * bean.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has the same twelve fields as CurBuyListBean.DataBean.SellDetailsModelApiBean, but is a
     * distinct type and, unlike that one, implements Serializable; instances cannot be cast
     * between the two.
     */
    public static class DataBean implements Serializable {

        private String OrderTime;
        private String BuyOrderNo;
        private String Payee;
        /**
         * An int with no range check; its meaning is not fixed in this code.
         */
        private int OrderState;
        private String Voucher2;
        private String Voucher3;
        private String SellOrderNo;
        private String BankNo;
        private String BankBranchName;
        private String BankName;
        /**
         * Voucher1, Voucher2 and Voucher3 are independent strings, each null until set.
         */
        private String Voucher1;
        /**
         * No check against zero or negative counts.
         */
        private int Quantity;

        public String getOrderTime() {
            return OrderTime;
        }

        public void setOrderTime(String OrderTime) {
            this.OrderTime = OrderTime;
        }

        public String getBuyOrderNo() {
            return BuyOrderNo;
        }

        public void setBuyOrderNo(String BuyOrderNo) {
            this.BuyOrderNo = BuyOrderNo;
        }

        public String getPayee() {
            return Payee;
        }

        public void setPayee(String Payee) {
            this.Payee = Payee;
        }

        public int getOrderState() {
            return OrderState;
        }

        public void setOrderState(int OrderState) {
            this.OrderState = OrderState;
        }

        public String getVoucher2() {
            return Voucher2;
        }

        public void setVoucher2(String Voucher2) {
            this.Voucher2 = Voucher2;
        }

        public String getVoucher3() {
            return Voucher3;
        }

        public void setVoucher3(String Voucher3) {
            this.Voucher3 = Voucher3;
        }

        public String getSellOrderNo() {
            return SellOrderNo;
        }

        public void setSellOrderNo(String SellOrderNo) {
            this.SellOrderNo = SellOrderNo;
        }

        public String getBankNo() {
            return BankNo;
        }

        public void setBankNo(String BankNo) {
            this.BankNo = BankNo;
        }

        public String getBankBranchName() {
            return BankBranchName;
        }

        public void setBankBranchName(String BankBranchName) {
            this.BankBranchName = BankBranchName;
        }

        public String getBankName() {
            return BankName;
        }

        public void setBankName(String BankName) {
            this.BankName = BankName;
        }

        public String getVoucher1() {
            return Voucher1;
        }

        public void setVoucher1(String Voucher1) {
            this.Voucher1 = Voucher1;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }
    }
}
