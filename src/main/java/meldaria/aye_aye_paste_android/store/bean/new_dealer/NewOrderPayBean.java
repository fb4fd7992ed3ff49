/*
 * Wraps an order confirmation before payment: the payable, freight and deduction amounts, exchange
 * figures, the commodity and spec, and one ConfirmOrderDetailBean per delivery address with its
 * quantity, amounts and location. Public fields only, no logic.
 */
package meldaria.aye_aye_paste_android.store.bean.new_dealer;

import java.util.List;

public class NewOrderPayBean {

    /**
     * success : true
     * code : 200
     * msg :
     * data : {"agentType":0,"payAmount":0,"totalFreightAmount":0,"deductAmount":0,"confirmOrderDetail":[{"userAddrId":0,"quantity":0,"commodityAmount":0,"tel":"string","address":"string","freightAmount":0,"areaId":0,"areaType":0,"subTotal":0,"realName":"string","provinceName":"string","cityName":"string","areaName":"string"}],"commodityId":0,"commodityPic":"string","commoditySpec":"string","specId":0}
     */

    public Boolean success;
    /**
     * code is a String ("200" in the sample); success above is a boxed Boolean, so it is null when
     * unset, and using it directly in an if unboxes it and throws NullPointerException.
     */
    public String code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        /**
         * agentType : 0
         * payAmount : 0
         * totalFreightAmount : 0
         * deductAmount : 0
         * confirmOrderDetail : [{"userAddrId":0,"quantity":0,"commodityAmount":0,"tel":"string","address":"string","freightAmount":0,"areaId":0,"areaType":0,"subTotal":0,"realName":"string","provinceName":"string","cityName":"string","areaName":"string"}]
         * commodityId : 0
         * commodityPic : string
         * commoditySpec : string
         * specId : 0
         */

        public int agentType;

        public double payAmount;

        public double deductAmount;

        /**
         * Boxed like success, so it has three states: true, false, and null when absent.
         */
        public Boolean isPersonPay;//是否是个人付款 true 显示 false 隐藏

        public double exchangePayAmount;

        public int userPayType;
        /**
         * With a rate of 1.3, 100 yuan exchanges to 130 units.
         */
        public double exchangeRate;//1元兑换多少数量

        /**
         * The explicit 0 equals the default every double field has anyway.
         */
        public double totalFreightAmount=0;

        public int commodityId;

        public String commodityName;

        public String commodityPic;

        public String commoditySpec;

        public int specId;

        public List<ConfirmOrderDetailBean> confirmOrderDetail;

        public static class ConfirmOrderDetailBean {
            /**
             * userAddrId : 0
             * quantity : 0
             * commodityAmount : 0
             * tel : string
             * address : string
             * freightAmount : 0
             * areaId : 0
             * areaType : 0
             * subTotal : 0
             * realName : string
             * provinceName : string
             * cityName : string
             * areaName : string
             */

            public int userAddrId;

            /**
             * Quantity for this address alone; DataBean keeps no total of these quantities.
             */
            public int quantity;

            public double commodityAmount;

            public String tel;

            public String address;

            public double freightAmount=0;

            public int areaId;

            public int areaType;

            public double subTotal;

            public String realName;

            public String provinceName;

            public String cityName;

            public String areaName;

            public int provinceId;

            public int cityId;
            public String countryCode;
            public String countryName;
            /**
             * provinceId through laiaiUserId have no sample key; as primitives, provinceId, cityId
             * and laiaiUserId read 0 when absent.
             */
            public int laiaiUserId;
        }
    }
}
