/*
 * Wraps a response listing shipments: each DataBean holds one logistics order code, carrier name,
 * quantity shipped, express type and shipment number.
 */
package meldaria.aye_aye_paste_android.store.bean.new_dealer;

import java.util.List;

public class NewDeliveryListBean {
    /**
     * success : true
     * code : 200
     * msg : null
     * data : [{"logisticsOrderCode":"LOC20210908133612776465","expressCompanyName":"顺丰快递","shipQuantity":1,"expressType":2,"shipNo":"DF098990654T"}]
     */

    public boolean success;
    public String code;
    public String msg;
    /**
     * Null when unset, so check it before iterating.
     */
    public List<DataBean> data;


    public static class DataBean {
        /**
         * logisticsOrderCode : LOC20210908133612776465
         * expressCompanyName : 顺丰快递
         * shipQuantity : 1
         * expressType : 2
         * shipNo : DF098990654T
         */

        public String logisticsOrderCode;
        public String expressCompanyName;
        public int shipQuantity;
        public int expressType;
        public String shipNo;

    }
}
