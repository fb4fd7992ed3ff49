/*
 * Holds a response with an int code, a message and a list of LogisticsDataBean entries. Each entry
 * gives a type int, a ship name and a ship number. Every field is private, with a getter and
 * setter that store and return values unchanged.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

public class DepponListBean {

    private int code;
    private String msg;
    /**
     * Null until set; setLogisticsData keeps the list reference passed in rather than a copy.
     */
    private List<LogisticsDataBean> logisticsData;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setLogisticsData(List<LogisticsDataBean> logisticsData) {
        this.logisticsData = logisticsData;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<LogisticsDataBean> getLogisticsData() {
        return logisticsData;
    }

    public static class LogisticsDataBean {

        private int LogisticsType;
        private String ShipName;
        /**
         * ShipNo is a String, so any leading zeros in the number are kept.
         */
        private String ShipNo;

        public void setLogisticsType(int LogisticsType) {
            this.LogisticsType = LogisticsType;
        }

        public void setShipName(String ShipName) {
            this.ShipName = ShipName;
        }

        public void setShipNo(String ShipNo) {
            this.ShipNo = ShipNo;
        }

        public int getLogisticsType() {
            return LogisticsType;
        }

        public String getShipName() {
            return ShipName;
        }

        public String getShipNo() {
            return ShipNo;
        }
    }
}
