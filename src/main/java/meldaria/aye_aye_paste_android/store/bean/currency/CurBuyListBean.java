/*
 * Holds a code, a msg and a list of orders. Each order has its own BuyOrderNo, OrderTime, Quantity
 * and OrderState, plus a nested list of records with the same twelve fields as
 * BuySuccessBean.DataBean. Nothing here links an order to its nested records: the order's Quantity
 * is not summed from theirs, and its OrderState is not derived from theirs. None of the three
 * classes implements Serializable.
 */
package meldaria.aye_aye_paste_android.store.bean.currency;

import java.util.List;

/**
 * 查看买入超现金的订单
 */

public class CurBuyListBean {

    private int code;
    private String msg;
    /**
     * Null until set; getData hands back this same list, not a copy.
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
     * The order's BuyOrderNo and each nested record's BuyOrderNo are separate strings, so matching
     * them is the reader's job.
     */
    public static class DataBean {

        private String BuyOrderNo;
        private String OrderTime;
        /**
         * Not checked against the nested records: an order of 10 with two records of 4 and 5 is
         * stored as is, and any sum (4 + 5 = 9) must be computed by the reader.
         */
        private int Quantity;
        /**
         * Same name as the nested records' OrderState, but held independently.
         */
        private int OrderState;
        /**
         * Null until set; an empty list and null are different values, and a reader must allow for
         * both.
         */
        private List<SellDetailsModelApiBean> SellDetailsModelApi;

        public String getBuyOrderNo() {
            return BuyOrderNo;
        }

        public void setBuyOrderNo(String BuyOrderNo) {
            this.BuyOrderNo = BuyOrderNo;
        }

        public String getOrderTime() {
            return OrderTime;
        }

        public void setOrderTime(String OrderTime) {
            this.OrderTime = OrderTime;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public int getOrderState() {
            return OrderState;
        }

        public void setOrderState(int OrderState) {
            this.OrderState = OrderState;
        }

        public List<SellDetailsModelApiBean> getSellDetailsModelApi() {
            return SellDetailsModelApi;
        }

        public void setSellDetailsModelApi(List<SellDetailsModelApiBean> SellDetailsModelApi) {
            this.SellDetailsModelApi = SellDetailsModelApi;
        }

        /**
         * Shares field names with BuySuccessBean.DataBean and BuyCurDetailBean's record type but
         * is a distinct type, so objects cannot be cast between them.
         */
        public static class SellDetailsModelApiBean {

            private String OrderTime;
            private String BuyOrderNo;
            private String Payee;
            /**
             * An int with no range defined here.
             */
            private int OrderState;
            private String Voucher2;
            private String Voucher3;
            private String SellOrderNo;
            /**
             * The bank text fields are stored as given, each null until set.
             */
            private String BankNo;
            private String BankBranchName;
            private String BankName;
            /**
             * Separate from Voucher2 and Voucher3; this type keeps no list form of the vouchers.
             */
            private String Voucher1;
            /**
             * No check against zero or negative values.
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
}
