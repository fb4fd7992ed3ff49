/*
 * Holds the response listing a dealer's stock delivery orders. It has a code, a message and one
 * entry per order with the order number, the real name on it, the quantity sent and the
 * confirmation time as text.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

/**
 * The stock delivery orders of a dealer, each with the boxes sent and when it was confirmed.
 */
public class RepertoryDeliverBean {

    private int code;
    private String msg;
    /**
     * Stays null when the response has no "data" key, so check it before use.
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

    public static class DataBean {
        /**
         * The field names start with capitals to match the response keys, which are read by field
         * name.
         */
        private String AOrderNo;
        private String RealName;
        /**
         * The number sent, as an int here, while RepertoryOrderDetailBean keeps its quantity as
         * text.
         */
        private int DeliveryQuantity;
        /**
         * Kept as the server's text and not parsed into a date.
         */
        private String TotalAgentDeliveryTime;

        public String getAOrderNo() {
            return AOrderNo;
        }

        public void setAOrderNo(String AOrderNo) {
            this.AOrderNo = AOrderNo;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public int getDeliveryQuantity() {
            return DeliveryQuantity;
        }

        public void setDeliveryQuantity(int DeliveryQuantity) {
            this.DeliveryQuantity = DeliveryQuantity;
        }

        public String getTotalAgentDeliveryTime() {
            return TotalAgentDeliveryTime;
        }

        public void setTotalAgentDeliveryTime(String TotalAgentDeliveryTime) {
            this.TotalAgentDeliveryTime = TotalAgentDeliveryTime;
        }
    }
}
