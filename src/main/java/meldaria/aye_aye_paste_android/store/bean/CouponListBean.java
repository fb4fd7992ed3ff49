/*
 * Holds a coupon list response: an int code, a message and a list of DataBean coupons. Each coupon
 * carries an id, a type, a percent discount and an amount discount, an available amount, text
 * fields, start and end times as strings, and Used and Valid as ints. It also has a selected flag
 * that only setSelected changes.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

public class CouponListBean {

    private int code;
    private String msg;
    /**
     * Null until setData is called; the setter keeps the caller's list reference rather than a
     * copy.
     */
    private List<DataBean> data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int CouponID;
        private int Type;
        /**
         * PercentOff is an int while AmountOff and AmountAvailable are doubles. Doubles hold
         * decimal fractions only approximately, so summing amounts can leave tiny rounding
         * differences.
         */
        private int PercentOff;
        private double AmountOff;
        private double AmountAvailable;
        private String Desc;
        private String CouponName;
        /**
         * The start and end times are text, so ordering them or checking for expiry needs parsing
         * first.
         */
        private String TimeStart;
        private String TimeEnd;
        /**
         * Used and Valid are ints, not booleans, so callers compare them against numbers; each
         * defaults to 0.
         */
        private int Used;
        private int Valid;

        /**
         * Defaults to false, so each new DataBean starts unselected until setSelected(true) is
         * called.
         */
        private boolean selected; // attach


        public void setCouponID(int CouponID) {
            this.CouponID = CouponID;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setPercentOff(int PercentOff) {
            this.PercentOff = PercentOff;
        }

        public void setAmountOff(double AmountOff) {
            this.AmountOff = AmountOff;
        }

        public void setAmountAvailable(double AmountAvailable) {
            this.AmountAvailable = AmountAvailable;
        }

        public void setDesc(String Desc) {
            this.Desc = Desc;
        }

        public void setCouponName(String CouponName) {
            this.CouponName = CouponName;
        }

        public void setTimeStart(String TimeStart) {
            this.TimeStart = TimeStart;
        }

        public void setTimeEnd(String TimeEnd) {
            this.TimeEnd = TimeEnd;
        }

        public void setUsed(int Used) {
            this.Used = Used;
        }

        public void setValid(int Valid) {
            this.Valid = Valid;
        }

        public int getCouponID() {
            return CouponID;
        }

        public int getType() {
            return Type;
        }

        public int getPercentOff() {
            return PercentOff;
        }

        public double getAmountOff() {
            return AmountOff;
        }

        public double getAmountAvailable() {
            return AmountAvailable;
        }

        public String getDesc() {
            return Desc;
        }

        public String getCouponName() {
            return CouponName;
        }

        public String getTimeStart() {
            return TimeStart;
        }

        public String getTimeEnd() {
            return TimeEnd;
        }

        public int getUsed() {
            return Used;
        }

        public int getValid() {
            return Valid;
        }

        /**
         * This boolean getter uses the is prefix, while the other accessors use get.
         */
        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
