/*
 * Wraps the order code for a stock purchase; getData returns null when data was never assigned.
 */
package meldaria.aye_aye_paste_android.personal.bean.new_dear;

/** 购买库存下单 */
public class NewBuyInventoryBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderCode;

        public String getOrderCode() {
            return orderCode;
        }
    }
}
