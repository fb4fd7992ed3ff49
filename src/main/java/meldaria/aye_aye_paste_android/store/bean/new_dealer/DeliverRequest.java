/*
 * Request naming an order and, for each commodity and spec, its chosen delivery type and series.
 */
package meldaria.aye_aye_paste_android.store.bean.new_dealer;

import java.util.ArrayList;
import java.util.List;

public class DeliverRequest {

    public int orderId;
    /**
     * Starts as an empty list, so entries can be added without a null check.
     */
    public List<DeliveryTypeListBean> deliveryTypeList = new ArrayList<>();

    public static class DeliveryTypeListBean {
        public int deliveryType;

        public int specId;

        public int commodityId;

        public int seriesType;
    }
}
