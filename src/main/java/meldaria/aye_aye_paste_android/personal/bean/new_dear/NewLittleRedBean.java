/*
 * Carries the count of pending stock orders under data, next to a success flag. A caller that
 * skips the isSuccess check gets 0 from an unset count.
 */
package meldaria.aye_aye_paste_android.personal.bean.new_dear;

/** 待处理数量 */
public class NewLittleRedBean {
    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        /**
         * An int that is never assigned reads 0, which a badge cannot tell apart from no pending
         * orders.
         */
        private int inventoryOrderNumber; // 待处理库存订单数

        public int getInventoryOrderNumber() {
            return inventoryOrderNumber;
        }
    }
}
