/*
 * Wraps an order's logistics view: the order's status, code, total quantity and receiver, plus a
 * list of logistics orders, each naming a commodity, spec and count, and whether and how it
 * shipped. Plain public fields with no logic.
 */
package meldaria.aye_aye_paste_android.store.bean.new_dealer;

import java.util.List;

public class NewOrderDetailBean {

    /**
     * success : true
     * code : 200
     * msg :
     * data : {"orderStatus":0,"orderCode":"string","totalNumber":1,"receiptName":"string","receiptPhone":"string","receiptAddress":"string","logisticsOrderList":[{"logisticsOrderCode":"string","isShip":0,"expressType":0,"shipNo":"string","orderId":0,"commodityName":"string","specName":"string","number":0,"commodityPic":"string","gmtCreate":"string"}]}
     */

    public boolean success;
    public String code;
    public String msg;
    public DataBean data;

    /**
     * totalAgentName, realName and orderTime are fields with no key in the sample above.
     */
    public static class DataBean {
        /**
         * orderStatus : 0
         * orderCode : string
         * totalNumber : 1
         * receiptName : string
         * receiptPhone : string
         * receiptAddress : string
         * logisticsOrderList : [{"logisticsOrderCode":"string","isShip":0,"expressType":0,"shipNo":"string","orderId":0,"commodityName":"string","specName":"string","number":0,"commodityPic":"string","gmtCreate":"string"}]
         */

        public String totalAgentName;
        public int orderStatus;
        public String orderCode;
        public int totalNumber;
        public String receiptName;
        public String receiptPhone;
        public String receiptAddress;
        /**
         * Null when unset; totalNumber is a separate field and is not computed here from the
         * number values of these entries.
         */
        public List<LogisticsOrderListBean> logisticsOrderList;
        public String realName;
        public String orderTime;

        public static class LogisticsOrderListBean {
            /**
             * logisticsOrderCode : string
             * isShip : 0
             * expressType : 0
             * shipNo : string
             * orderId : 0
             * commodityName : string
             * specName : string
             * number : 0
             * commodityPic : string
             * gmtCreate : string
             */

            public String logisticsOrderCode;
            /**
             * An int flag, 0 in the sample and 0 when unset.
             */
            public int isShip;
            public int expressType;
            public String shipNo;
            public int orderId;
            public String commodityName;
            public String specName;
            public int number;
            public String commodityPic;
            public String gmtCreate;

        }
    }
}
