/*
 * Holds a code, a msg and a list of records, each with ExchangeTime, ExchangeCount, ID,
 * ExchangeState and OrderNo. Both classes implement Serializable, so the whole object serializes
 * only if the stored list is serializable too.
 */
package meldaria.aye_aye_paste_android.store.bean.currency;

import java.io.Serializable;
import java.util.List;

public class ConvertRecordBean implements Serializable {

    private int code;
    private String msg;
    /**
     * Returned by reference and null until set.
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

    public static class DataBean implements Serializable {

        private String ExchangeTime;
        /**
         * The only numeric field in a record; an int with no range check.
         */
        private int ExchangeCount;
        /**
         * ID is text here, and ExchangeState is also text, rather than an int like OrderState in
         * the order beans.
         */
        private String ID;
        private String ExchangeState;
        private String OrderNo;

        public String getExchangeTime() {
            return ExchangeTime;
        }

        public void setExchangeTime(String ExchangeTime) {
            this.ExchangeTime = ExchangeTime;
        }

        public int getExchangeCount() {
            return ExchangeCount;
        }

        public void setExchangeCount(int ExchangeCount) {
            this.ExchangeCount = ExchangeCount;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getExchangeState() {
            return ExchangeState;
        }

        public void setExchangeState(String ExchangeState) {
            this.ExchangeState = ExchangeState;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }
    }
}
