/*
 * Holds an int code, text msg and one DataBean with NoteText, an isDelivery boolean and a list of
 * records. None of these three classes implements Serializable, so they cannot be written with
 * Java object serialization as they stand. For the same reason they cannot be a field of a
 * Serializable object that gets serialized. Every getter returns the field as stored, lists are
 * kept by reference, and unset fields stay 0, false or null.
 */
package meldaria.aye_aye_paste_android.store.bean.currency;

import java.util.List;

/**
 * 购买币种详情
 */

public class BuyCurDetailBean {

    private DataBean data;
    /**
     * A primitive, so an unset code reads as 0.
     */
    private int code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    public static class DataBean {

        private String NoteText;
        /**
         * Lower-case name unlike its neighbours; its accessors are isIsDelivery and setIsDelivery,
         * so a search for isDelivery() or getIsDelivery() will not find them.
         */
        private boolean isDelivery;
        /**
         * Stored and returned by reference and null until set, so iterate only after a null check.
         */
        private List<SellDetailsModelApiListBean> SellDetailsModelApiList;

        public String getNoteText() {
            return NoteText;
        }

        public void setNoteText(String NoteText) {
            this.NoteText = NoteText;
        }

        public boolean isIsDelivery() {
            return isDelivery;
        }

        public void setIsDelivery(boolean isDelivery) {
            this.isDelivery = isDelivery;
        }

        public List<SellDetailsModelApiListBean> getSellDetailsModelApiList() {
            return SellDetailsModelApiList;
        }

        public void setSellDetailsModelApiList(List<SellDetailsModelApiListBean> SellDetailsModelApiList) {
            this.SellDetailsModelApiList = SellDetailsModelApiList;
        }

        /**
         * Repeats the twelve fields of BuySuccessBean.DataBean and CurBuyListBean's
         * SellDetailsModelApiBean, and adds OrderType, IsPublic, BuyOrderID, sUserID,
         * totalFreightAmount and VoucherArray. The classes are unrelated types, so moving data
         * between them means copying field by field.
         */
        public static class SellDetailsModelApiListBean {

            private int Quantity;
            /**
             * Voucher1, Voucher2 and Voucher3 are separate strings from VoucherArray, and nothing
             * here keeps the single fields and the list in step.
             */
            private String Voucher1;
            private String OrderType;
            private String OrderTime;
            private String BuyOrderNo;
            private String Payee;
            /**
             * An int with no allowed range defined here; any number set is returned unchanged.
             */
            private int OrderState;
            private String Voucher2;
            private String Voucher3;
            private String SellOrderNo;
            private String BankNo;
            private String BankBranchName;
            private String BankName;
            /**
             * An int flag with no 0/1 restriction.
             */
            private int IsPublic;
            /**
             * A long, so values beyond int's 2,147,483,647 fit; the text BuyOrderNo is a separate
             * field and is not derived from it.
             */
            private long BuyOrderID;
            /**
             * Starts lower-case, so its accessors are getSUserID and setSUserID.
             */
            private String sUserID;
            /**
             * The only double in this class; any rounding is left to whoever reads it.
             */
            private double totalFreightAmount;
            /**
             * Returned as stored, without a copy, and null until set.
             */
            private List<String> VoucherArray;

            public int getQuantity() {
                return Quantity;
            }

            public void setQuantity(int Quantity) {
                this.Quantity = Quantity;
            }

            public String getVoucher1() {
                return Voucher1;
            }

            public void setVoucher1(String Voucher1) {
                this.Voucher1 = Voucher1;
            }

            public String getOrderType() {
                return OrderType;
            }

            public void setOrderType(String OrderType) {
                this.OrderType = OrderType;
            }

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

            public int getIsPublic() {
                return IsPublic;
            }

            public void setIsPublic(int IsPublic) {
                this.IsPublic = IsPublic;
            }

            public long getBuyOrderID() {
                return BuyOrderID;
            }

            public void setBuyOrderID(long BuyOrderID) {
                this.BuyOrderID = BuyOrderID;
            }

            public List<String> getVoucherArray() {
                return VoucherArray;
            }

            public void setVoucherArray(List<String> VoucherArray) {
                this.VoucherArray = VoucherArray;
            }

            public String getSUserID() {
                return sUserID;
            }

            public void setSUserID(String sUserID) {
                this.sUserID = sUserID;
            }

            public double getTotalFreightAmount() {
                return totalFreightAmount;
            }

            public void setTotalFreightAmount(double totalFreightAmount) {
                this.totalFreightAmount = totalFreightAmount;
            }
        }
    }
}
