/*
 * Holds a success flag, code and message with a list of shipment rows, each giving a logistics
 * code, ship number, express company, express type and shipped quantity.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

public class AATDeliveryListBean {

    public boolean success;
    public String code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String logisticsOrderCode;
        public String shipNo;
        public String expressCompanyName;
        public int expressType;
        public int shipQuantity;
    }
}
