/*
 * Describes one store order, with its amounts, status, payment deadline as text, and a list of
 * per-item details.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

public class StoreOrderVO {

    public int orderId;
    public String orderNo;
    public String cancelReason;
    public int orderType;
    public int orderStatus;
    public double totalFreightAmount;
    public double totalProductAmount;
    public String payExpirationTime;
    public List<StoreOrderDetailVO> orderDetailList;

    /**
     * This is a non-static inner class, so building one outside StoreOrderVO needs an enclosing
     * instance, as in order.new StoreOrderDetailVO().
     */
    public class StoreOrderDetailVO {

        public int commodityId;
        public int specId;
        public int quantity;
        public String commodityName;
        public String specName;
        public int commodityType;
        public String specPic;
    }
}
